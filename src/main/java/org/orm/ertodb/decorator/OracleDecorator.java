/*
 * Rewrites each procedure or trigger statement into a CREATE OR REPLACE form rather than emitting
 * separate drops, one output entry per object. Drops and alters come from StandardDecorator, where
 * alter reuses this create output.
 */
package org.orm.ertodb.decorator;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERTrigger;

public class OracleDecorator extends StandardDecorator {

	public OracleDecorator(boolean upperCaseSQL){
		super(upperCaseSQL);
	}

	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode) {
		Vector vector = new Vector(procedures.length);
		for (int i=0; i < procedures.length; i++) {
			vector.add(toCreateOrReplaceStatement(procedures[i].getStatements()));
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode) {
		Vector vector = new Vector(triggers.length);
		for (int i=0; i < triggers.length; i++) {
			vector.add(toCreateOrReplaceStatement(triggers[i].getStatements()));
		}
		return (String[]) vector.toArray(new String[vector.size()]);
	}

	public String toCreateOrReplaceStatement(String stmt) {
		if (stmt != null) {
			StringTokenizer tokenizer = new StringTokenizer(stmt);
			// Splits on whitespace and compares the first two tokens in lowercase. Example: create
			// procedure p as ... becomes CREATE OR REPLACE procedure p as ... in upper case. Text
			// already starting with create or, a lone create, any other first word, or null comes
			// back unchanged. Because the first token is create, the first regex match is that
			// token.
			if (tokenizer.hasMoreTokens() && tokenizer.nextToken().toLowerCase().equals("create")) {
				if(tokenizer.hasMoreTokens() && !tokenizer.nextToken().toLowerCase().equals("or")){
					Pattern pattern = Pattern.compile("create", Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(stmt);
					return matcher.replaceFirst(convertKeywordCase("CREATE OR REPLACE"));
				}
			}
		}
		return stmt;
	}
}
