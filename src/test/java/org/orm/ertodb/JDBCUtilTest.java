/*
 * Tests loading a driver from its jar through JDBCUtil, and the helpers that shut HSQLDB and Derby
 * down.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hsqldb.jdbc.JDBCDriver;
import org.junit.Test;

public class JDBCUtilTest
{
	@Test
	public void connectsThroughTheDriverJarAndShutsHsqldbDown() throws Exception
	{
		// The file path of the jar or folder that the HSQLDB driver was loaded from.
		String jar = new File(JDBCDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Connection connection = JDBCUtil.getConnection(jar, "org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:jdbcutil", "sa", "");
		// DriverManager hands back a DriverWrapper for this URL.
		assertTrue(DriverManager.getDriver("jdbc:hsqldb:mem:jdbcutil") instanceof DriverWrapper);
		ResultSet result = connection.createStatement().executeQuery("values 42");
		result.next();
		assertEquals(42, result.getInt(1));
		JDBCUtil.shutdownHSQL(connection);
		// After shutdown the same connection can no longer run a statement.
		assertThrows(SQLException.class, () -> connection.createStatement().executeQuery("values 42"));
	}

	@Test
	public void unknownDriverClassIsNotFound()
	{
		assertThrows(ClassNotFoundException.class, () -> JDBCUtil.getConnection(null, "org.example.NoDriver", "jdbc:hsqldb:mem:none", "sa", ""));
	}

	@Test
	public void shutsInMemoryDerbyDown() throws Exception
	{
		String url = "jdbc:derby:memory:jdbcutil;create=true";
		Connection connection = DriverManager.getConnection(url);
		// create=true made the in-memory database; the shutdown, given no user or password, also
		// closes this open connection.
		JDBCUtil.shutdownDerby(url, null, null);
		assertTrue(connection.isClosed());
	}
}
