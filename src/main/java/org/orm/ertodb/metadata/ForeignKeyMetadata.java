package org.orm.ertodb.metadata;

/**
 * A foreign key as the database metadata reports it: its name, which may be null, the primary key table it refers to and its columns.
 */
public class ForeignKeyMetadata
{
	/**
	 * Null when the database reports the key as unnamed.
	 */
	private final String _name;

	private final String _pkTableSchema;

	private final String _pkTable;

	/**
	 * Columns in the order given. The array is kept as passed, not copied.
	 */
	private final ColumnMetadata[] _columns;

	public ForeignKeyMetadata(String name, String pkTableSchema, String pkTable, ColumnMetadata[] columns)
	{
		_name = name;
		_pkTableSchema = pkTableSchema;
		_pkTable = pkTable;
		_columns = columns;
	}

	public String getName()
	{
		return _name;
	}

	public String getPkTableSchema()
	{
		return _pkTableSchema;
	}

	public String getPkTable()
	{
		return _pkTable;
	}

	public ColumnMetadata[] getColumns()
	{
		return _columns;
	}

}
