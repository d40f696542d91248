/*
 * Tests the type codes the shared mapper returns for dialect class names, optionally with a driver
 * class.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.Ingres10Dialect;
import org.hibernate.dialect.IngresDialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.MySQLDialect;
import org.junit.Test;

public class DialectDBTypeMapperTest
{
	private final DialectDBTypeMapper mapper = DialectDBTypeMapper.instance();

	@Test
	public void mapsDialectsAndTheMariaDBDriver()
	{
		assertEquals(32, mapper.getDBType(HSQLDialect.class.getName()));
		assertEquals(2, mapper.getDBType(MySQL5InnoDBDialect.class.getName(), null));
		// The MariaDB driver changes the code given for the MySQL dialect.
		assertEquals(16777216, mapper.getDBType(MySQLDialect.class.getName(), "org.mariadb.jdbc.Driver"));
	}

	@Test
	public void mappedVersionReplacesTheTypeOnce()
	{
		mapper.mapVersion(4096, 8388608);
		mapper.mapVersion(8388608, 1);
		// The expected codes show that a replacement is applied once and is not fed into the next
		// mapping.
		assertEquals(8388608, mapper.getDBType(IngresDialect.class.getName()));
		assertEquals(1, mapper.getDBType(Ingres10Dialect.class.getName()));
	}

	@Test
	public void unknownDialectThrows()
	{
		// An unmapped dialect name ends in NullPointerException.
		assertThrows(NullPointerException.class, () -> mapper.getDBType("org.example.NoDialect"));
	}
}
