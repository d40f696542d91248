package org.orm.ertodb;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Wrapper for drivers.
 * 
 * 
 */
public class DriverWrapper implements Driver
{
	/**
	 * Every call is delegated to the wrapped driver. The wrapper is what gets registered with
	 * DriverManager, which only uses drivers loaded by the caller's class loader, so a driver from
	 * a separate class loader would otherwise be skipped.
	 */
	private final Driver _driver;

	/**
	 * Constructor.
	 * 
	 * @param driver
	 *            the driver to wrap
	 */
	public DriverWrapper(Driver driver)
	{
		_driver = driver;
	}

	/**
	 * Returns whether this driver can handle the given URL.
	 * 
	 * @param url
	 *            a JDBC URL of the form: jdbc:<subprotocol>:<subname>
	 * @return true if the driver thinks that it can open a connection to the given URL, false otherwise
	 * @throws SQLException
	 *             if a database access error occurs
	 */
	public boolean acceptsURL(String url) throws SQLException
	{
		return _driver.acceptsURL(url);
	}

	/**
	 * Tries to make a database connection to the given URL.
	 * 
	 * @param url
	 *            the URL of the database to which to connect
	 * @param info
	 *            a list of arbitrary string tag/value pairs as connection arguments; normally at least a "user" and "password" property should be included
	 * @return a Connection object that represents a connection to the URL
	 * @throws SQLException
	 *             if a database access error occurs or the url is null
	 */
	public Connection connect(String url, Properties info) throws SQLException
	{
		return _driver.connect(url, info);
	}

	/**
	 * Compares two objects.
	 * 
	 * @param other
	 *            the object to compare to
	 * @return true if the objects are the same
	 */
	public boolean equals(Object other)
	{
		// Equality and hash code are delegated as well, so a wrapper compares equal to its driver
		// only from the driver's own equals; a wrapper passed as other may not be equal.
		return _driver.equals(other);
	}

	/**
	 * Returns the driver's major version number. Initially this should be 1.
	 * 
	 * @return the driver's major version number
	 */
	public int getMajorVersion()
	{
		return _driver.getMajorVersion();
	}

	/**
	 * Returns the driver's minor version number. Initially this should be 0.
	 * 
	 * @return the driver's minor version number
	 */
	public int getMinorVersion()
	{
		return _driver.getMinorVersion();
	}

	/**
	 * Gets information about the possible properties for this driver.
	 * 
	 * @param url
	 *            the URL of the database to which to connect
	 * @param info
	 *            a proposed list of tag/value pairs that will be sent on connect open
	 * @return an array of DriverPropertyInfo objects describing possible properties. This array may be an empty array if no properties are required.
	 * @throws SQLException
	 *             if a database access error occurs
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
	{
		return _driver.getPropertyInfo(url, info);
	}

	/**
	 * Computes a hash code for the object.
	 * 
	 * @return a hash code for the object
	 */
	public int hashCode()
	{
		return _driver.hashCode();
	}

	/**
	 * Returns whether this driver is JDBC compliant.
	 * 
	 * @return true if this driver is JDBC compliant, false otherwise
	 */
	public boolean jdbcCompliant()
	{
		return _driver.jdbcCompliant();
	}

	/**
	 * Returns the parent logger of the wrapped driver.
	 * 
	 * @return the parent logger
	 * @throws SQLFeatureNotSupportedException
	 *             if the wrapped driver does not use java.util.logging
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		// Requires a JDBC 4.1 driver; older drivers lacking the method fail with
		// AbstractMethodError.
		return _driver.getParentLogger();
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the object
	 */
	public String toString()
	{
		return _driver.toString();
	}

	/**
	 * Returns the wrapped driver.
	 * 
	 * @return the wrapped driver
	 */
	public Driver getWrappedDriver()
	{
		return _driver;
	}
}
