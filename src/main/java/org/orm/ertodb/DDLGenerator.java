package org.orm.ertodb;

/**
 * Generates DDL with keywords in the case that the user chose.
 * 
 * 
 */
public class DDLGenerator
{
	private final boolean _upperCaseSQL;

	/**
	 * Constructor.
	 * 
	 * @param upperCaseSQL
	 *            true for keywords in upper case, false for lower case
	 */
	public DDLGenerator(boolean upperCaseSQL)
	{
		_upperCaseSQL = upperCaseSQL;
	}

	/**
	 * Converts the case of the keywords in the given text.
	 * 
	 * @param sql
	 *            the text, may be null
	 * @return the text in upper or lower case, or null for null
	 */
	public String convertKeywordCase(String sql)
	{
		if (sql == null)
		{
			return null;
		}
		// Converts every letter of the text, so callers pass keyword text alone. Any names passed
		// in would change case too.
		return _upperCaseSQL ? sql.toUpperCase() : sql.toLowerCase();
	}
}
