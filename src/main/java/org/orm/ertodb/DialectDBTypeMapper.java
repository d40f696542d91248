/*
 * Translates a Hibernate dialect class name into an integer database type code, through one shared
 * mapper built lazily by instance(). The constructor fills a fixed table from dialect class name
 * to code. Callers may register replacement codes with mapVersion, and getDBType applies them
 * after the table lookup. The two-argument getDBType checks the JDBC driver class name first, so a
 * MariaDB driver returns its own code whatever the dialect maps to.
 */
package org.orm.ertodb;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.hibernate.dialect.Cache71Dialect;
import org.hibernate.dialect.DB2390Dialect;
import org.hibernate.dialect.DB2400Dialect;
import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.DerbyDialect;
import org.hibernate.dialect.FirebirdDialect;
import org.hibernate.dialect.FrontBaseDialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.InformixDialect;
import org.hibernate.dialect.Ingres10Dialect;
import org.hibernate.dialect.Ingres9Dialect;
import org.hibernate.dialect.IngresDialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.MySQL5MyISAMDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.MySQLInnoDBDialect;
import org.hibernate.dialect.MySQLMyISAMDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.Oracle9Dialect;
import org.hibernate.dialect.Oracle9iDialect;
import org.hibernate.dialect.OracleDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.ProgressDialect;
import org.hibernate.dialect.RedshiftDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.hibernate.dialect.SQLiteDialect;
import org.hibernate.dialect.Sybase11Dialect;
import org.hibernate.dialect.SybaseAnywhereDialect;
import org.hibernate.dialect.SybaseDialect;

/**
 * Mapper of persistence tool dialect to DBType
 * 
 * 
 */
public class DialectDBTypeMapper
{
	/**
	 * Created on the first instance() call and reused afterwards; because the accessor is
	 * synchronized, two threads cannot each build a separate mapper.
	 */
	private static DialectDBTypeMapper _instance = null;

	/**
	 * Keys are fully qualified dialect class names, so a lookup matches only these exact classes,
	 * not a simple name or a subclass of a listed dialect.
	 */
	private Map<String, Integer> _dialectDBMap;

	/**
	 * Starts empty and is filled only by mapVersion; the key is the code to be replaced and the
	 * value is the code returned in its place.
	 */
	private Map<Integer, Integer> _versionMap = new HashMap<Integer, Integer>();

	private DialectDBTypeMapper()
	{
		_dialectDBMap = new Hashtable<String, Integer>();
		// Several dialect classes share one code, so all five Oracle dialects resolve to the same
		// type, while Ingres10Dialect gets a code of its own, apart from the other two Ingres
		// dialects.
		_dialectDBMap.put(OracleDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle9Dialect.class.getName(), new Integer(16));
        _dialectDBMap.put(Oracle8iDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle9iDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle10gDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(HSQLDialect.class.getName(), new Integer(32));
		_dialectDBMap.put(MySQLDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQLInnoDBDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQL5Dialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQL5InnoDBDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQLMyISAMDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQL5MyISAMDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(SQLServerDialect.class.getName(), new Integer(8));
		_dialectDBMap.put(Sybase11Dialect.class.getName(), new Integer(64));
		_dialectDBMap.put(SybaseDialect.class.getName(), new Integer(64));
		_dialectDBMap.put(SybaseAnywhereDialect.class.getName(), new Integer(128));
		_dialectDBMap.put(DerbyDialect.class.getName(), new Integer(512));
		_dialectDBMap.put(DB2Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(DB2400Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(DB2390Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(PostgreSQLDialect.class.getName(), new Integer(256));
		_dialectDBMap.put(InformixDialect.class.getName(), new Integer(2048));
		_dialectDBMap.put(IngresDialect.class.getName(), new Integer(4096));
		_dialectDBMap.put(Ingres9Dialect.class.getName(), new Integer(4096));
		_dialectDBMap.put(Ingres10Dialect.class.getName(), new Integer(8388608));
		_dialectDBMap.put(ProgressDialect.class.getName(), new Integer(8192));
		_dialectDBMap.put(FirebirdDialect.class.getName(), new Integer(16384));
		_dialectDBMap.put(FrontBaseDialect.class.getName(), new Integer(65536));
		_dialectDBMap.put(Cache71Dialect.class.getName(), new Integer(131072));
		_dialectDBMap.put(SQLiteDialect.class.getName(), new Integer(262144));
		_dialectDBMap.put(H2Dialect.class.getName(), new Integer(524288));
        _dialectDBMap.put(RedshiftDialect.class.getName(), new Integer(33554432));
	}

	/**
	 * Returns the instance of this mapper.
	 * 
	 * @return this mapper's instance
	 */
	public static synchronized DialectDBTypeMapper instance()
	{
		if (_instance == null)
		{
			_instance = new DialectDBTypeMapper();
		}
		return _instance;
	}

	/**
	 * Maps a version of a database to another version of the same database.
	 *
	 * @param dbType
	 *            the old DBType
	 * @param newDBType
	 *            the new DBType
	 */
	public void mapVersion(int dbType, int newDBType)
	{
		// A later call with the same dbType overwrites the earlier replacement, and the
		// replacement applies to every dialect that shares that code.
		_versionMap.put(new Integer(dbType), new Integer(newDBType));
	}

	/**
	 * Returns the DB type represented by the dialect.
	 * 
	 * @param dialectName
	 *            the dialect name
	 * @return the DBType of the dialect
	 */
	public int getDBType(String dialectName)
	{
		Integer dbType = _dialectDBMap.get(dialectName);
		// The replacement is looked up once and never chained: after mapVersion(16, 99) and
		// mapVersion(99, 5), an Oracle10gDialect name yields 99, not 5.
		Integer newDBType = _versionMap.get(dbType);
		if (newDBType != null)
		{
			dbType = newDBType;
		}
		// For a dialect name missing from the table, dbType is null, the HashMap lookup of a null
		// key also gives null, and unboxing here throws NullPointerException.
		return dbType.intValue();
	}

    /**
     * Returns the DB type represented by the dialect.
     *
     * @param dialectName
     *            the dialect name
     * @param jdbcDriver
     *            the jdbc driver classname, can be null to be ignored
     * @return the DBType of the dialect
     */
    public int getDBType(String dialectName, String jdbcDriver)
    {
        // The constant sits on the left, so a null jdbcDriver simply compares false and falls
        // through. Because this check runs first, the dialect table and the version map are never
        // consulted for this driver.
        if ("org.mariadb.jdbc.Driver".equals(jdbcDriver)) {
            return 16777216;
        }
        return getDBType(dialectName);
    }
}
