package org.orm.ermodel;

/**
 * The entity-relationship model. The quote SQL identifier is 0 to quote no name, 1 to quote reserved words and invalid names, 2 to quote every name.
 */
public class ERModel
{
	/**
	 * Stored as given. Values other than 0, 1 and 2 are not checked here.
	 */
	private final int _quoteSQLIdentifier;

	public ERModel(int quoteSQLIdentifier)
	{
		_quoteSQLIdentifier = quoteSQLIdentifier;
	}

	public int getQuoteSQLIdentifier()
	{
		return _quoteSQLIdentifier;
	}

}
