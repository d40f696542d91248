/*
 * Tests how statements are typed, ordered and copied, and the name given to an unnamed index.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.orm.ertodb.DDLStatementCollection.StatementType;

public class DDLStatementCollectionTest
{
	@Test
	public void collectsTypedStatementsInOrder()
	{
		DDLStatementCollection statements = new DDLStatementCollection();
		statements.addTableStatement("create table emp (id int)");
		statements.addUnknownStatement("CREATE SEQUENCE seq_emp");
		statements.addUnknownStatement("alter table emp add name varchar(20)");
		statements.addIndexStatement(1, "create index emp_id on emp (id)");
		statements.addFKStatement("alter table emp add constraint fk foreign key (id) references dept");
		// The result follows the method that added each statement, not insertion order: the table,
		// then the index, then the unknown statements in their own order, then the foreign key.
		assertArrayEquals(new String[] { "create table emp (id int)", "create index emp_id on emp (id)", "CREATE SEQUENCE seq_emp", "alter table emp add name varchar(20)", "alter table emp add constraint fk foreign key (id) references dept" }, statements.getAllStatements());
		// Unknown statements are typed by their text: CREATE SEQUENCE as a sequence and alter
		// table as a table.
		StatementType[] types = { StatementType.TABLE, StatementType.INDEX, StatementType.SEQUENCE, StatementType.TABLE, StatementType.FK };
		for (int i = 0; i < types.length; i++)
		{
			assertEquals(types[i], statements.get(i).getStatementType());
		}
		assertTrue(statements.contains("CREATE SEQUENCE seq_emp"));
		// contains is case-sensitive.
		assertFalse(statements.contains("create sequence seq_emp"));

		DDLStatementCollection all = new DDLStatementCollection();
		all.addAll(statements);
		// Adding null changes nothing.
		all.addAll((DDLStatementCollection) null);
		assertArrayEquals(statements.getAllStatements(), all.getAllStatements());
	}

	@Test
	public void unnamedIndexIsNamedAfterTableAndColumns()
	{
		// The name joins the table and the column with an underscore.
		assertEquals("emp_dept_id", new DDLOptions(false, true).getUnnamedIndexName("emp", "dept_id"));
	}
}
