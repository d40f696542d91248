/*
 * Produces drop statements of the form DROP FUNCTION, PROCEDURE or TRIGGER IF EXISTS name, with
 * the name quoted through DDLGeneratorUtil using the given mode. The create methods pair each drop
 * with the object's statement text, giving two entries per object in input order, so each create
 * follows a drop of any existing object with that name. The drop methods return only the drop
 * entries.
 */
package org.orm.ertodb.decorator;

import java.util.Vector;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERTrigger;
import org.orm.ertodb.DDLGeneratorUtil;

public class MySQLDecorator extends StandardDecorator {

	public MySQLDecorator(boolean upperCaseSQL){
		super(upperCaseSQL);
	}

	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length * 2);
		for (int i=0; i < procedures.length; i++) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(convertKeywordCase("DROP "));
			// isFunction alone picks the keyword; no text scan is done. Example in upper case: a
			// function f gives DROP FUNCTION IF EXISTS followed by f as quoteName renders it.
			buffer.append(convertKeywordCase(procedures[i].isFunction() ? "FUNCTION " : "PROCEDURE "));
			buffer.append(convertKeywordCase("IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(procedures[i].getName(), dialect, mode));

			// The drop entry goes in before the statement it guards, which matters when the array
			// is run in sequence.
			vector.add(buffer.toString());
			vector.add(procedures[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length * 2);
		for (int i=0; i < triggers.length; i++) {
			StringBuffer buffer = new StringBuffer();
			// A trigger drop names only the trigger, with no table clause.
			buffer.append(convertKeywordCase("DROP TRIGGER "));
			buffer.append(convertKeywordCase("IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, mode));

			vector.add(buffer.toString());
			vector.add(triggers[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length);
		for (int i=0; i < procedures.length; i++) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(convertKeywordCase("DROP "));
			buffer.append(convertKeywordCase(procedures[i].isFunction() ? "FUNCTION " : "PROCEDURE "));
			buffer.append(convertKeywordCase("IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(procedures[i].getName(), dialect, mode));

			vector.add(buffer.toString());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length);
		for (int i=0; i < triggers.length; i++) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(convertKeywordCase("DROP TRIGGER "));
			buffer.append(convertKeywordCase("IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, mode));

			vector.add(buffer.toString());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}
}
