/*
 * Contract for turning procedures and triggers into ordered arrays of SQL statements for create,
 * drop and alter on a given dialect. Implementations here pass the int mode to
 * DDLGeneratorUtil.quoteName for name quoting.
 */
package org.orm.ertodb.decorator;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERTrigger;

public interface Decorator {
	public String[] decorateCreateSQL(ERProcedure[] procedures, Dialect dialect, int mode);

	public String[] decorateCreateSQL(ERTrigger[] triggers, Dialect dialect, int mode);

	public String[] decorateDropSQL(ERProcedure[] procedures, Dialect dialect, int mode);

	/**
	 * Creates the dropSQL statements for the given triggers
	 *
	 */
	public String[] decorateDropSQL(ERTrigger[] triggers, Dialect dialect, int mode);

	public String[] decorateAlterSQL(ERProcedure[] procedures, Dialect dialect, int mode);

	public String[] decorateAlterSQL(ERTrigger[] triggers, Dialect dialect, int mode);
}
