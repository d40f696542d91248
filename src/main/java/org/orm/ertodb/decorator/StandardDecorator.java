/*
 * By default, create output is each object's own statement text unchanged, one entry per object,
 * and drops are built from keywords plus a quoted name. decorateAlterSQL calls decorateCreateSQL,
 * which dispatches to any subclass override, so each subclass's alter output equals its create
 * output. Fixed keywords pass through convertKeywordCase, which the subclasses also use.
 */
package org.orm.ertodb.decorator;

import java.util.Vector;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERTrigger;
import org.orm.ertodb.DDLGeneratorUtil;

public class StandardDecorator implements Decorator {
	/**
	 * Set once at construction: true upper-cases keyword fragments, false lower-cases them.
	 */
	private final boolean _upperCaseSQL;

	public StandardDecorator(boolean upperCaseSQL){
		_upperCaseSQL = upperCaseSQL;
	}

	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length);
		for (int i=0; i < procedures.length; i++) {
			vector.add(procedures[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length);
		for (int i=0; i < triggers.length; i++) {
			vector.add(triggers[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length);
		for (int i=0; i < procedures.length; i++) {
			// The space before the name is added outside convertKeywordCase. Example in upper
			// case: a procedure p gives DROP PROCEDURE p, with p as quoteName renders it.
			vector.add(convertKeywordCase("drop ") + convertKeywordCase(procedures[i].isFunction() ? "function" : "procedure") + " " + DDLGeneratorUtil.quoteName(procedures[i].getName(), dialect, mode));
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length);
		for (int i=0; i < triggers.length; i++) {
			StringBuffer w = new StringBuffer(convertKeywordCase("drop trigger "));
			// Each if-exists flag is checked on its own, so a dialect supporting neither gets a
			// bare drop trigger.
			if(dialect.supportsIfExistsBeforeTableName()){
				w.append(convertKeywordCase("if exists "));
			}
			w.append(DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, mode));
			if(dialect.supportsIfExistsAfterTableName()){
				w.append(convertKeywordCase(" if exists"));
			}
			vector.add(w.toString());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateAlterSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		return decorateCreateSQL(procedures, dialect, mode);
	}

	public String[] decorateAlterSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		return decorateCreateSQL(triggers, dialect, mode);
	}

	/**
	 * Converts the whole argument using the default locale. Callers here pass only fixed keyword
	 * text, so names keep their case.
	 */
	public String convertKeywordCase(String str){
		if(_upperCaseSQL){
			return str.toUpperCase();
		}
		return str.toLowerCase();
	}

}
