/*
 * Checks how DropSchemaContext records dropped primary and foreign keys and which foreign keys to
 * recreate. Also checks that IndexInfo keeps its columns in insertion order behind a returned
 * array that callers can overwrite without effect.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.orm.ermodel.ERIndexColumn;
import org.orm.ertodb.metadata.ColumnMetadata;
import org.orm.ertodb.metadata.ForeignKeyMetadata;
import org.orm.ertodb.metadata.TableMetadata;

public class SchemaTest
{
	@Test
	public void tracksDroppedKeysAndKeysToRecreate()
	{
		DropSchemaContext context = new DropSchemaContext();
		// A fresh context marks nothing for recreation.
		assertFalse(context.shouldRecreateFK("fk_emp"));
		String pkKey = DropSchemaContext.getPKKey(new TableMetadata("", "emp"));
		context.droppedPK(pkKey);
		String fkKey = DropSchemaContext.getFKKey(new ForeignKeyMetadata("FK_Emp", "app", "dept", null));
		context.droppedFK(fkKey);
		context.markRecreateFK(fkKey);
		// Named keys match regardless of case: the key built from FK_Emp is found through fk_emp
		// and FK_EMP, and the table key is found through the bare name emp.
		assertTrue(context.isPKDropped("emp"));
		assertTrue(context.isFKDropped("fk_emp"));
		assertTrue(context.shouldRecreateFK("FK_EMP"));
		context.unmarkRecreateFK(fkKey);
		assertFalse(context.shouldRecreateFK(fkKey));
	}

	@Test
	public void unnamedForeignKeyKeepsItsCaseAndIsStillRecreated()
	{
		DropSchemaContext context = new DropSchemaContext();
		// Without a name, the key is the schema, the table and each column followed by a comma,
		// with case kept: APP, DEPT, ID and CODE give APP.DEPT.ID,CODE,.
		String key = DropSchemaContext.getFKKey(new ForeignKeyMetadata(null, "APP", "DEPT", new ColumnMetadata[] { new ColumnMetadata("ID"), new ColumnMetadata("CODE") }));
		assertEquals("APP.DEPT.ID,CODE,", key);
		context.markRecreateFK(key);
		assertTrue(context.shouldRecreateFK(key));
		context.unmarkRecreateFK(key);
		assertFalse(context.shouldRecreateFK(key));
	}

	@Test
	public void describesAnIndexAndItsColumns()
	{
		IndexInfo index = new IndexInfo("emp_name", true, false, false, "emp", "app", null, null, 1, null, null, null);
		ERIndexColumn last = new ERIndexColumn("last_name");
		ERIndexColumn first = new ERIndexColumn("first_name");
		index.addColumn(last);
		index.addColumn(first);
		ERIndexColumn[] columns = index.getColumns();
		assertArrayEquals(new ERIndexColumn[] { last, first }, columns);
		// Overwriting the returned array leaves the index's own first column, last_name, in place.
		columns[0] = null;
		assertEquals(last, index.columnIterator().next());
	}
}
