package org.orm.ertodb;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * JDBC utility class.
 * 
 * 
 */
public class JDBCUtil
{
	/**
	 * Returns a connection to the database.
	 * 
	 * @param pathToJar
	 *            the path to the jar file containing the JDBC driver
	 * @param driverClassName
	 *            the name of the driver class
	 * @param url
	 *            the URL to connect with
	 * @param user
	 *            the user to connect as
	 * @param password
	 *            the password
	 * @return a connection to the database
	 * @throws InstantiationException
	 *             if a class or driver could not be instantiated
	 * @throws IllegalAccessException
	 *             if an object cannot be accessed
	 * @throws ClassNotFoundException
	 *             if the driver class was not found
	 * @throws MalformedURLException
	 *             if the URL was malformed
	 * @throws SQLException
	 *             if an exception occurs while creating the connection
	 */
	public static Connection getConnection(String pathToJar, String driverClassName, String url, String user, String password) throws InstantiationException, IllegalAccessException, ClassNotFoundException, MalformedURLException, SQLException
	{
		Driver driver = null;
		try
		{
			Class<Driver> driverClass = null;
			ArrayList<URL> jarFiles = new ArrayList<URL>();
			if (pathToJar != null)
			{
				File file = null;
				// Several jars may be given, separated by the platform path separator.
				StringTokenizer strTokens = new StringTokenizer(pathToJar, File.pathSeparator);
				while (strTokens.hasMoreTokens())
				{
					file = new File(strTokens.nextToken());
					jarFiles.add(file.toURL());
				}
			}

			URL[] jars = jarFiles.toArray(new URL[jarFiles.size()]);
			ClassLoader loader = new URLClassLoader(jars);
			// The driver is loaded through a class loader built from the listed jars, with the
			// caller's loader as parent.
			driverClass = (Class<Driver>) Class.forName(driverClassName, true, loader);
			driver = driverClass.newInstance();

		}
		catch (ClassNotFoundException cnfe)
		{
			// If the class is not found there, the driver is loaded through this class's own
			// loader; failure there propagates as ClassNotFoundException.
			driver = (Driver) Class.forName(driverClassName, true, JDBCUtil.class.getClassLoader()).newInstance();
		}

		Driver driverFromRegistry = null;
		try
		{
			driverFromRegistry = DriverManager.getDriver(url);
			// Every driver registered for the URL is removed first, so that the wrapped driver
			// loaded above, and not a stale one, serves the connection. getDriver throws once none
			// remain, which ends the loop.
			while (driverFromRegistry != null)
			{
				DriverManager.deregisterDriver(driverFromRegistry);
				driverFromRegistry = DriverManager.getDriver(url);
			}
		}
		catch (SQLException sqle)
		{
			// no more registered drivers for this URL
		}
		// Each call registers one more wrapper, and earlier ones are only removed if they accept
		// the same URL.
		DriverManager.registerDriver(new DriverWrapper(driver));
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * Shutdown HSQL. Call this method after having closed all HSQL connections. This avoid the file HSQLDB* to remain locked in memory, preventing it to be removed until JVM termination.
	 * 
	 * @param connection
	 *            a connection to the HSQL database
	 * @throws SQLException
	 *             if an SQL exception occurs
	 */
	public static void shutdownHSQL(Connection connection) throws SQLException
	{
		Statement statement = connection.createStatement();
		statement.executeUpdate("SHUTDOWN");
		// The statement is not closed if SHUTDOWN throws.
		statement.close();
	}

	/**
	 * Shutdown Derby.
	 * 
	 * @param url
	 *            the Derby URL
	 * @param user
	 *            the user
	 * @param password
	 *            the password
	 */
	public static void shutdownDerby(String url, String user, String password)
	{
		String shutdownURL;
		// An existing ";create=true" is swapped for ";shutdown=true" so that the database is not
		// created and shut down in the same URL.
		if (url.indexOf(";create=true") != -1 && url.indexOf(";shutdown=true") == -1)
		{
			shutdownURL = url.replaceAll(";create=true", ";shutdown=true");
		}
		else
		{
			shutdownURL = url + ";shutdown=true";
		}
		try
		{
			// Derby reports a successful shutdown by throwing SQLException, so the exception is
			// ignored; real failures are ignored as well.
			DriverManager.getConnection(shutdownURL, user, password);
		}
		catch (SQLException e)
		{
			// ignored
		}
	}
}
