// Stand-in for a dialect that Hibernate 4.3 lacks, kept so that DialectDBTypeMapper can name it.
package org.hibernate.dialect;

public class MySQL5MyISAMDialect extends MySQL5Dialect {
}
