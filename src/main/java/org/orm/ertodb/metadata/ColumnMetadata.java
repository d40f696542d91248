package org.orm.ertodb.metadata;

/**
 * A column as the database metadata reports it.
 */
public class ColumnMetadata
{
	/**
	 * Name as the metadata reported it, with no case change.
	 */
	private final String _name;

	public ColumnMetadata(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

}
