package org.orm.ertodb.metadata;

/**
 * A table as the database metadata reports it.
 */
public class TableMetadata
{
	/**
	 * Schema as reported, null included.
	 */
	private final String _schema;

	private final String _name;

	public TableMetadata(String schema, String name)
	{
		_schema = schema;
		_name = name;
	}

	public String getSchema()
	{
		return _schema;
	}

	public String getName()
	{
		return _name;
	}

}
