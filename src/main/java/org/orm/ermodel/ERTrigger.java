package org.orm.ermodel;

/**
 * A trigger and the script that creates it.
 */
public class ERTrigger
{
	private final String _name;

	/**
	 * The whole creating script, held as one string.
	 */
	private final String _statements;

	public ERTrigger(String name, String statements)
	{
		_name = name;
		_statements = statements;
	}

	public String getName()
	{
		return _name;
	}

	public String getStatements()
	{
		return _statements;
	}

}
