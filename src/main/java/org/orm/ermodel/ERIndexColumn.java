package org.orm.ermodel;

/**
 * A column of an index.
 */
public class ERIndexColumn
{
	/**
	 * Name as given, with no quoting or case change here.
	 */
	private final String _name;

	public ERIndexColumn(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

}
