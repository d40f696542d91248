/*
 * Checks the SQL that ViewDDLGenerator writes to drop plain and materialized views on several
 * dialects, and runs the HSQLDB form against an in-memory database. Also checks that
 * ViewDependencyAnalyzer orders views so that each comes after the views its create statement
 * names.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.Test;
import org.orm.ermodel.ERElement;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERView;

public class ViewTest
{
	private final ERModel model = new ERModel(0);

	/**
	 * Builds a plain view in the shared model, with false as the last argument, unlike the true
	 * used for the materialized view mv below.
	 */
	private ERView view(String schema, String name, String createStmt)
	{
		return new ERView(model, schema, name, createStmt, false);
	}

	@Test
	public void dropsAViewOnHsqldb() throws SQLException
	{
		String drop = new ViewDDLGenerator(new DDLGenerator(false)).generateDropSQL(view(null, "v_emp", null), new HSQLDialect());
		assertEquals("drop view v_emp if exists", drop);
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:view", "sa", "");
		connection.createStatement().execute("create view v_emp as select * from information_schema.tables");
		// The second run of the same statement succeeds because of the if exists clause, even
		// though the view is already gone.
		connection.createStatement().execute(drop);
		connection.createStatement().execute(drop);
		connection.close();
	}

	@Test
	public void onlyOracleDropsAMaterializedView()
	{
		ViewDDLGenerator generator = new ViewDDLGenerator(new DDLGenerator(true));
		ERView view = new ERView(model, "app", "mv", null, true);
		assertEquals("DROP MATERIALIZED VIEW app.mv", generator.generateDropSQL(view, new Oracle10gDialect()));
		// For the same materialized view, PostgreSQL gets a plain drop view with if exists and the
		// schema-qualified name.
		assertEquals("DROP VIEW IF EXISTS app.mv", generator.generateDropSQL(view, new PostgreSQLDialect()));
	}

	private static List<ERElement> reorder(ERView... views)
	{
		// Copied into an ArrayList because reorder changes the list in place, and Arrays.asList
		// gives a fixed-size list.
		List<ERElement> list = new ArrayList<ERElement>(Arrays.asList(views));
		ViewDependencyAnalyzer.reorder(list, new HSQLDialect());
		return list;
	}

	@Test
	public void viewComesAfterTheViewsItUses()
	{
		ERView total = view(null, "total", "create view total as select sum(x) from base");
		ERView base = view(null, "base", "create view base as select 1 x from t");
		assertEquals(Arrays.asList(base, total), reorder(total, base));
		ERView report = view(null, "report", "create view report as select * from total");
		// A chain is followed through: report uses total, which uses base, so the input order
		// report, base, total becomes base, total, report.
		assertEquals(Arrays.asList(base, total, report), reorder(report, base, total));
	}

	@Test
	public void everyOccurrenceOfANameIsTested()
	{
		ERView customers = view(null, "customers", "create view customers as select * from customer");
		ERView customer = view(null, "customer", "create view customer as select * from t");
		// In the customers statement, the text customer first appears inside the word customers.
		// Only its later standalone occurrence after from ties the two views together, and that
		// puts customer first.
		assertEquals(Arrays.asList(customer, customers), reorder(customers, customer));
	}

	@Test
	public void onlyAStandaloneNameOrQuotedQualifiedNameCounts()
	{
		ERView report = view(null, "report", "create view report as select * from employee");
		ERView emp = view("app", "emp", "create view emp as select * from t");
		// The word employee only begins with emp and is not a standalone name, so no dependency is
		// seen and the input order stays.
		assertEquals(Arrays.asList(report, emp), reorder(report, emp));
		ERView quoted = view(null, "report", "create view report as select * from \"app\".\"emp\"");
		// A quoted, schema-qualified reference to app.emp counts as a use, so emp moves ahead.
		assertEquals(Arrays.asList(emp, quoted), reorder(quoted, emp));
	}
}
