package org.orm.ertodb;

/**
 * DDL creation options.
 * 
 * 
 */
public class DDLOptions
{
	/**
	 * Settings for a DDL run; both flags can be changed after construction through the setters.
	 */
	private boolean _generateCommment;

	private boolean _splitDDL;

	/**
	 * Constructor.
	 * 
	 * @param generateComment
	 *            if true, add a comment with table and column description to the DDL
	 * @param splitDDL
	 *            whether to generate the DDL in several statements: one for the table creation, one for the indexes, one for the primary key, one for the foreign keys, etc.
	 */
	public DDLOptions(boolean generateComment, boolean splitDDL)
	{
		_generateCommment = generateComment;
		_splitDDL = splitDDL;
	}

	/**
	 * Returns whether comments should be generated.
	 * 
	 * @return true if comments should be generated
	 */
	public boolean isGenerateCommment()
	{
		return _generateCommment;
	}

	/**
	 * Sets whether comments should be generated.
	 * 
	 * @param generateComment
	 *            whether a comment with table and column description should be generated
	 */
	public void setGenerateCommment(boolean generateComment)
	{
		_generateCommment = generateComment;
	}

	/**
	 * Returns whether DDL should be generated in one or several statements.
	 * 
	 * @return true if several statements should be generated: one for the table creation, one for the indexes, one for the primary key, one for the foreign keys, etc., false if a single statement should be generated
	 */
	public boolean isSplitDDL()
	{
		return _splitDDL;
	}

	/**
	 * Sets whether DDL should be generated in one or several statements.
	 * 
	 * @param splitDDL
	 *            if true, several statements should be generated: one for the table creation, one for the indexes, one for the primary key, one for the foreign keys, etc.
	 */
	public void setSplitDDL(boolean splitDDL)
	{
		_splitDDL = splitDDL;
	}

	/**
	 * Generates the name for an index that has no name.
	 * 
	 * @param tableName
	 *            the table name
	 * @param columnNames
	 *            the column names
	 * @return the index name
	 */
	public String getUnnamedIndexName(String tableName, String columnNames)
	{
		// The name is a plain concatenation with no quoting or length limit, so table "t" and
		// columns "a_b" give "t_a_b".
		return tableName + "_" + columnNames;
	}
}
