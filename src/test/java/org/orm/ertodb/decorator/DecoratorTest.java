/*
 * Checks the statements each database decorator produces for stored procedures, functions and
 * triggers. The standard decorator passes scripts through and drops by name. The SQL Server, MySQL
 * and PostgreSQL decorators put a conditional drop ahead of the create script, and the Oracle
 * decorator turns the script into create or replace.
 */
package org.orm.ertodb.decorator;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.junit.Test;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;
import org.orm.ermodel.ERTrigger;

public class DecoratorTest {

	private static final String FUNCTION = "create function f() returns int return 1";

	/**
	 * Builds one routine named p with either the function script or a procedure script; an empty
	 * parameter list is passed as null rather than as an empty list.
	 */
	private static ERProcedure[] procedures(boolean function, ERProcedureParameter... parameters) {
		return new ERProcedure[] { new ERProcedure("p", function ? FUNCTION : "create procedure p() begin end", function, parameters.length == 0 ? null : Arrays.asList(parameters)) };
	}

	/**
	 * One trigger named t, built from only its name and script, so its table emp appears only
	 * inside the script.
	 */
	private static final ERTrigger[] TRIGGERS = { new ERTrigger("t", "create trigger t after insert on emp for each row call x") };

	@Test
	public void standardPassesScriptsAndDropsByName() {
		StandardDecorator decorator = new StandardDecorator(false);
		HSQLDialect dialect = new HSQLDialect();
		assertArrayEquals(new String[] { FUNCTION }, decorator.decorateAlterSQL(procedures(true), dialect, 0));
		assertArrayEquals(new String[] { "drop procedure p" }, decorator.decorateDropSQL(procedures(false), dialect, 0));
		// The HSQLDB trigger drop quotes the name and ends with if exists.
		assertArrayEquals(new String[] { "drop trigger \"t\" if exists" }, decorator.decorateDropSQL(TRIGGERS, dialect, 2));
	}

	@Test
	public void mssqlDropsTheObjectKindTheScriptCreates() {
		MSSQLDecorator decorator = new MSSQLDecorator(true);
		SQLServerDialect dialect = new SQLServerDialect();
		// For a function, the existence check against sys.objects is limited to the listed type
		// codes, and the DROP FUNCTION comes before the unchanged script.
		assertArrayEquals(new String[] { "IF EXISTS (SELECT * FROM sys.objects WHERE object_id = OBJECT_ID(N'p') AND type in (N'FN', N'IF', N'TF', N'FS', N'FT')) DROP FUNCTION p", FUNCTION }, decorator.decorateCreateSQL(procedures(true), dialect, 0));
		// Altering a trigger uses the same drop-then-create pair, with the check run against
		// sys.triggers instead.
		assertArrayEquals(new String[] { "IF EXISTS (SELECT * FROM sys.triggers WHERE object_id = OBJECT_ID(N't')) DROP TRIGGER t", TRIGGERS[0].getStatements() }, decorator.decorateAlterSQL(TRIGGERS, dialect, 0));
	}

	@Test
	public void mysqlDropsIfExistsBeforeCreating() {
		MySQLDecorator decorator = new MySQLDecorator(false);
		MySQLDialect dialect = new MySQLDialect();
		// MySQL writes this function name between backquotes, but the procedure and trigger drops
		// below leave their names bare.
		assertArrayEquals(new String[] { "drop function if exists `p`", FUNCTION }, decorator.decorateCreateSQL(procedures(true), dialect, 2));
		assertArrayEquals(new String[] { "drop procedure if exists p" }, decorator.decorateDropSQL(procedures(false), dialect, 0));
		assertArrayEquals(new String[] { "drop trigger if exists t" }, decorator.decorateDropSQL(TRIGGERS, dialect, 0));
	}

	@Test
	public void oracleCreatesOrReplaces() {
		OracleDecorator decorator = new OracleDecorator(true);
		Oracle10gDialect dialect = new Oracle10gDialect();
		// The leading create of the trigger script becomes CREATE OR REPLACE, and the rest is kept
		// as written.
		assertArrayEquals(new String[] { "CREATE OR REPLACE trigger t after insert on emp for each row call x" }, decorator.decorateCreateSQL(TRIGGERS, dialect, 0));
		// A script that already says create or replace is left as it is, not prefixed a second
		// time.
		assertArrayEquals(new String[] { "create or replace function f" }, decorator.decorateCreateSQL(new ERProcedure[] { new ERProcedure("f", "create or replace function f", true, null) }, dialect, 0));
	}

	@Test
	public void postgresqlDropsFunctionsBySignatureAndTriggersOnTheirTable() {
		PostgreSQLDecorator decorator = new PostgreSQLDecorator(true);
		PostgreSQLDialect dialect = new PostgreSQLDialect();
		// The drop names the signature from the parameter types in order, so in int and out text
		// give p(int,out text): out parameters get the prefix out and in parameters stay unmarked.
		assertArrayEquals(new String[] { "DROP FUNCTION IF EXISTS p(int,out text) CASCADE" }, decorator.decorateDropSQL(procedures(true, new ERProcedureParameter("in", "int"), new ERProcedureParameter("out", "text")), dialect, 0));
		// With no parameters the signature is an empty pair of parentheses.
		assertArrayEquals(new String[] { "DROP FUNCTION IF EXISTS p() CASCADE", FUNCTION }, decorator.decorateCreateSQL(procedures(true), dialect, 0));
		// The table in ON emp can only come from the trigger script.
		assertArrayEquals(new String[] { "DROP TRIGGER IF EXISTS t ON emp CASCADE" }, decorator.decorateDropSQL(TRIGGERS, dialect, 0));
	}
}
