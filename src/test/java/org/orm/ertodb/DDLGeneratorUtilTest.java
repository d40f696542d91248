/*
 * Tests the static helpers that quote and qualify names by quoting level, pick the ID generator
 * for a dialect and derive a generator key.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.junit.Test;

public class DDLGeneratorUtilTest
{
	private final Dialect hsql = new HSQLDialect();

	@Test
	public void quotesReservedAndInvalidNamesSoHsqldbTakesThem() throws SQLException
	{
		// At level 1 the reserved word User and the name with a space are quoted with their case
		// kept; HSQLDB then accepts both in a real create and insert.
		String table = DDLGeneratorUtil.getQualifiedName(null, "User", hsql, 1);
		String column = DDLGeneratorUtil.quoteName("first name", hsql, 1);
		assertEquals("\"User\"", table);
		assertEquals("\"first name\"", column);
		// Neither part is reserved or invalid, so nothing is quoted.
		assertEquals("app.emp", DDLGeneratorUtil.getQualifiedName("app", "emp", hsql, 1));
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:quote", "sa", "");
		connection.createStatement().execute("create table " + table + " (" + column + " varchar(20))");
		connection.createStatement().execute("insert into " + table + " values ('ann')");
		connection.close();
	}

	@Test
	public void quoteIdentifierZeroQuotesNothingAndTwoEverything()
	{
		// Level 0 leaves even user unquoted and accepts a null dialect.
		assertEquals("app.user", DDLGeneratorUtil.getQualifiedName("app", "user", null, 0));
		assertEquals("\"app\".\"emp\"", DDLGeneratorUtil.getQualifiedName("app", "emp", hsql, 2));
		// An empty schema adds no dot, and an empty name stays empty at level 2.
		assertEquals("\"emp\"", DDLGeneratorUtil.getQualifiedName("", "emp", hsql, 2));
		assertEquals("", DDLGeneratorUtil.quoteName("", hsql, 2));
	}

	@Test
	public void nativeGeneratorFollowsTheDialect()
	{
		// native becomes identity, sequence or hilo by dialect, and assigned when the flag is
		// false; other names pass through.
		assertEquals("identity", DDLGeneratorUtil.getIDGenerator("native", hsql, true));
		assertEquals("sequence", DDLGeneratorUtil.getIDGenerator("native", new Oracle10gDialect(), true));
		assertEquals("hilo", DDLGeneratorUtil.getIDGenerator("native", new Dialect() {}, true));
		assertEquals("assigned", DDLGeneratorUtil.getIDGenerator("native", hsql, false));
		assertEquals("uuid", DDLGeneratorUtil.getIDGenerator("uuid", hsql, true));
	}

	@Test
	public void generatorKeyIsTheUsersOrDerivedFromTheIdentifier()
	{
		// A given key wins; a null or empty one is derived as seq_ or id_ plus the name with
		// spaces as underscores, behind the schema and a dot, and identity gets none.
		assertEquals("my_seq", DDLGeneratorUtil.getIDGeneratorKey("s", "order line", "sequence", "my_seq"));
		assertEquals("s.seq_order_line", DDLGeneratorUtil.getIDGeneratorKey("s", "order line", "seqhilo", null));
		assertEquals("seq_order_line", DDLGeneratorUtil.getIDGeneratorKey("", "order line", "sequence", ""));
		assertEquals("s.id_order_line", DDLGeneratorUtil.getIDGeneratorKey("s", "order line", "hilo", null));
		assertNull(DDLGeneratorUtil.getIDGeneratorKey("s", "order line", "identity", null));
	}
}
