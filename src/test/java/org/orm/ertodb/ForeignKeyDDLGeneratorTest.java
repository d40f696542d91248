/*
 * Tests the SQL that adds and drops a foreign key for several dialects, and runs the HSQLDB
 * statements to show that the constraint acts and then goes away.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.dialect.FrontBaseDialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.MySQLDialect;
import org.junit.Test;
import org.orm.ermodel.ERForeignKey;
import org.orm.ermodel.ERModel;

public class ForeignKeyDDLGeneratorTest
{
	/**
	 * Uses the schema for both tables and the one column pair ref_id to id, under the name fk_emp.
	 */
	private static ERForeignKey foreignKey(int quoteIdentifier, String schema, String table, String referencedTable, String onUpdate, String onDelete)
	{
		return new ERForeignKey(new ERModel(quoteIdentifier), "fk_emp", schema, table, new String[] { "ref_id" }, schema, referencedTable, new String[] { "id" }, onUpdate, onDelete);
	}

	@Test
	public void addsAndDropsAForeignKeyOnHsqldb() throws SQLException
	{
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:fk", "sa", "");
		Statement statement = connection.createStatement();
		// user is reserved, so it is created quoted; at level 1 the generator must quote it too,
		// while emp stays plain.
		statement.execute("create table \"user\" (id int primary key)");
		statement.execute("create table emp (id int primary key, ref_id int)");
		ERForeignKey foreignKey = foreignKey(1, null, "emp", "user", null, "cascade");
		ForeignKeyDDLGenerator generator = new ForeignKeyDDLGenerator(new DDLGenerator(false));

		String add = generator.generateDDL(foreignKey, new HSQLDialect());
		assertEquals("alter table emp add constraint fk_emp foreign key (ref_id) references \"user\" (id) on delete cascade", add);
		statement.execute(add);
		statement.execute("insert into \"user\" values (1)");
		statement.execute("insert into emp values (10, 1)");
		// The cascade removes the row in emp, hence the count of 0.
		statement.execute("delete from \"user\"");
		ResultSet left = statement.executeQuery("select count(*) from emp");
		left.next();
		assertEquals(0, left.getInt(1));

		String drop = generator.generateDropSQL(foreignKey, new HSQLDialect(), "fk_emp");
		assertEquals("alter table emp drop constraint fk_emp", drop);
		statement.execute(drop);
		// No user row has id 2, so this insert passes only because the constraint is gone.
		statement.execute("insert into emp values (11, 2)");
		connection.close();
	}

	@Test
	public void upperCaseConvertsWholeKeywordsOnly()
	{
		ForeignKeyDDLGenerator generator = new ForeignKeyDDLGenerator(new DDLGenerator(true));
		ERForeignKey foreignKey = foreignKey(0, null, "page", "page_index", "set null", "cascade");
		// Keywords become upper case, but the action words and names such as page_index stay as
		// given; MySQL drops with drop foreign key rather than drop constraint.
		assertEquals("ALTER TABLE page ADD CONSTRAINT fk_emp FOREIGN KEY (ref_id) REFERENCES page_index (id) ON UPDATE set null ON DELETE cascade", generator.generateDDL(foreignKey, new MySQLDialect()));
		assertEquals("ALTER TABLE page DROP FOREIGN KEY fk_emp", generator.generateDropSQL(foreignKey, new MySQLDialect(), "fk_emp"));
	}

	@Test
	public void frontBaseQualifiesTheConstraintName()
	{
		ForeignKeyDDLGenerator generator = new ForeignKeyDDLGenerator(new DDLGenerator(false));
		// At level 2 each name is quoted, and FrontBase gets the constraint name behind its
		// schema; an empty update action and a null delete action add no clause.
		assertEquals("alter table \"app\".\"emp\" add constraint \"app\".\"fk_emp\" foreign key (\"ref_id\") references \"app\".\"dept\" (\"id\")", generator.generateDDL(foreignKey(2, "app", "emp", "dept", "", null), new FrontBaseDialect()));
	}
}
