/*
 * Builds drop statements that name a function by its parameter signature and a trigger by its
 * table, always with IF EXISTS and CASCADE. The create methods place each drop before the object's
 * own statement text, two entries per object, while the drop methods return the drop alone.
 * Trigger tables come from scanning the trigger's create text with
 * extraTableNameFromCreateStatement, so both trigger paths depend on that text.
 */
package org.orm.ertodb.decorator;

import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;
import org.orm.ermodel.ERTrigger;
import org.orm.ertodb.DDLGeneratorUtil;

public class PostgreSQLDecorator extends StandardDecorator {

	public PostgreSQLDecorator(boolean upperCaseSQL){
		super(upperCaseSQL);
	}

	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length * 2);
		for (int i=0; i < procedures.length; i++) {
			StringBuffer buffer = new StringBuffer(convertKeywordCase("DROP FUNCTION IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(procedures[i].getName(), dialect, mode));
			buffer.append("(");
			// The signature lists each parameter type in order, separated by commas. A type is
			// prefixed by out only when the direction equals out exactly, and a null iterator
			// gives empty parentheses. Example: parameters in integer and out text on f give DROP
			// FUNCTION IF EXISTS f(integer,out text) CASCADE, with f as quoteName renders it.
			Iterator params = procedures[i].parameterIterator();
			if (params != null) {
				boolean firstParam = true;
				while (params.hasNext()) {
					ERProcedureParameter param = (ERProcedureParameter) params.next();
					if (!firstParam)
						buffer.append(",");
					else
						firstParam = false;
					if ("out".equals(param.getDirection())) {
						buffer.append(param.getDirection()).append(' ');
					}
					buffer.append(param.getType());
				}
			}
			buffer.append(")");
			buffer.append(convertKeywordCase(" CASCADE"));
			vector.add(buffer.toString());
			vector.add(procedures[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length);
		for (int i=0; i < procedures.length; i++) {
			StringBuffer buffer = new StringBuffer(convertKeywordCase("DROP FUNCTION IF EXISTS ") + DDLGeneratorUtil.quoteName(procedures[i].getName(), dialect, mode));
			buffer.append("(");
			// Builds the same signature text as decorateCreateSQL does for the same procedure.
			Iterator params = procedures[i].parameterIterator();
			if (params != null) {
				boolean firstParam = true;
				while (params.hasNext()) {
					ERProcedureParameter param = (ERProcedureParameter) params.next();
					if (!firstParam)
						buffer.append(",");
					else
						firstParam = false;
					if ("out".equals(param.getDirection())) {
						buffer.append(param.getDirection()).append(' ');
					}
					buffer.append(param.getType());
				}
			}
			buffer.append(")");
			buffer.append(convertKeywordCase(" CASCADE"));
			vector.add(buffer.toString());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length * 2);
		for (int i=0; i < triggers.length; i++) {
			StringBuffer buffer = new StringBuffer(convertKeywordCase("DROP TRIGGER IF EXISTS "));
			buffer.append(DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, mode));
			buffer.append(convertKeywordCase(" ON "));
			// The table name is quoted exactly as captured from the trigger text, so any schema
			// prefix or quotes written there stay part of it.
			buffer.append(DDLGeneratorUtil.quoteName(extraTableNameFromCreateStatement(triggers[i].getStatements()), dialect, mode));
			buffer.append(convertKeywordCase(" CASCADE"));

			vector.add(buffer.toString());
			vector.add(triggers[i].getStatements());
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateDropSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length);
		for (int i=0; i < triggers.length; i++) {
			vector.add(convertKeywordCase("DROP TRIGGER IF EXISTS ") + DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, mode) + convertKeywordCase(" ON ") + DDLGeneratorUtil.quoteName(extraTableNameFromCreateStatement(triggers[i].getStatements()), dialect, mode) + convertKeywordCase(" CASCADE"));
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public static String extraTableNameFromCreateStatement(String str) {
		// Finds the first on that has whitespace on both sides, ignoring case, and captures the
		// shortest run up to the next whitespace. Example: create trigger t before insert on
		// orders for each row gives orders. Returns null when there is no such match, including
		// when the name ends the text with no whitespace after it.
		Pattern pattern = Pattern.compile("\\son\\s(.+?)\\s", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			return matcher.group(1);
		} else {
			return null;
		}
	}
}
