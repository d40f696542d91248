package org.orm.ertodb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collection of DDL statements.
 * 
 * 
 */
public class DDLStatementCollection
{
	/**
	 * DDLStatement type.
	 * 
	 * 
	 */
	public enum StatementType
	{
		/**
		 * Every statement carries one of these types so callers can tell table, key, index and
		 * other statements apart after generation.
		 */
		TABLE, PK, FK, INDEX, TRIGGER, PROCEDURE, SEQUENCE, INSERT, VIEW
	};

	/**
	 * DDLStatement consisting of the statement and the statement type.
	 * 
	 * 
	 */
	public static class DDLStatement
	{
		/**
		 * An immutable pair of SQL text and type; the statement may be null, since nothing here
		 * checks it.
		 */
		private String _statement;

		private final StatementType _statementType;

		/**
		 * Constructor.
		 * 
		 * @param statement
		 *            the DDL statement
		 * @param statementType
		 *            the statement type
		 */
		public DDLStatement(String statement, StatementType statementType)
		{
			_statement = statement;
			_statementType = statementType;
		}

		/**
		 * Returns the DDL statement
		 * 
		 * @return the DDL statement
		 */
		public String getStatement()
		{
			return _statement;
		}

		/**
		 * Returns the DDL statement type.
		 * 
		 * @return the DDL statement type
		 */
		public StatementType getStatementType()
		{
			return _statementType;
		}
	}

	// all statements in the order they are generated
	private List<DDLStatement> _allStatements = new ArrayList<DDLStatement>();

	/**
	 * Constructor
	 */
	public DDLStatementCollection()
	{
	}

	/**
	 * Adds a new DDL statement with its own statement type. Use a more specific method, if possible.
	 * 
	 * @param statement
	 *            the statement ot be created
	 */
	protected void addStatement(DDLStatement statement)
	{
		_allStatements.add(statement);
	}

	/**
	 * Adds a new DDL statement as having type StatementType.TABLE
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addTableStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.TABLE));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.VIEW
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addViewStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.VIEW));
	}

	/**
	 * Inserts a new DDL statement as having type StatementType.INDEX
	 * 
	 * @param location
	 *            the location where the statement is to be added
	 * @param statement
	 *            the statement to be added
	 */
	public void addIndexStatement(int location, String statement)
	{
		// location must be between 0 and size() inclusive, otherwise the list throws
		// IndexOutOfBoundsException; later statements shift up by one.
		_allStatements.add(location, new DDLStatement(statement, StatementType.INDEX));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.INDEX
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addIndexStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.INDEX));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.PK
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addPKStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.PK));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.FK
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addFKStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.FK));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.TRIGGER
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addTriggerStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.TRIGGER));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.PROCEDURE
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addProcedureStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.PROCEDURE));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.SEQUENCE
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addSequenceStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.SEQUENCE));
	}

	/**
	 * Adds a new DDL statement as having type StatementType.INSERT
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addInsertStatement(String statement)
	{
		_allStatements.add(new DDLStatement(statement, StatementType.INSERT));
	}

	/**
	 * Adds a new DDL statement and tries to identify its type, possibly being set as StatementType.TABLE.
	 * 
	 * @param statement
	 *            the statement to be added
	 */
	public void addUnknownStatement(String statement)
	{
		StatementType type = null;
		// Only a leading "create sequence " in any case is recognised; a statement with leading
		// whitespace or any other kind is filed as TABLE. A null statement throws.
		if (statement.toLowerCase().startsWith("create sequence "))
		{
			type = StatementType.SEQUENCE;
		}
		else
		{
			type = StatementType.TABLE;
		}
		_allStatements.add(new DDLStatement(statement, type));
	}

	/**
	 * Returns all DDL statements.
	 * 
	 * @return all DDL statements
	 */
	public List<DDLStatement> getAllDDLStatements()
	{
		// The live internal list is returned, so changes made by the caller change this
		// collection.
		return _allStatements;
	}

	/**
	 * Returns the DDL statement at the given zero-based position
	 * 
	 * @param i
	 *            the statement index
	 * @return the DDL statement with the given index
	 */
	public DDLStatement get(int i)
	{
		return _allStatements.get(i);
	}

	/**
	 * Returns all DDL statements as an array in the order they are generated.
	 * 
	 * @return all DDL statements as an array in the order they are generated
	 */
	public String[] getAllStatements()
	{
		// The array is a snapshot of statement texts in generation order; later additions do not
		// appear in it.
		String[] statements = new String[_allStatements.size()];
		for (int i = 0; i < statements.length; i++)
		{
			statements[i] = _allStatements.get(i).getStatement();
		}
		return statements;
	}

	/**
	 * Returns the number of DDL statements.
	 * 
	 * @return the number of DDL statements
	 */
	public int size()
	{
		return _allStatements.size();
	}

	/**
	 * Checks if the collection already contains the given statement.
	 * 
	 * @param statement
	 *            the statement to check
	 * @return true if the statement is already in the collection
	 */
	public boolean contains(String statement)
	{
		boolean contains = false;
		DDLStatement ddlstatement = null;
		Iterator<DDLStatement> it = _allStatements.iterator();
		while (it.hasNext())
		{
			ddlstatement = it.next();
			// Matching is exact and case-sensitive, and a stored null statement would throw here.
			if (ddlstatement.getStatement().equals(statement))
			{
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Adds all the given DDL statements to this DDL statement collection.
	 * 
	 * @param moreStatements
	 *            the DDL statements to be added
	 */
	public void addAll(List<DDLStatement> moreStatements)
	{
		// Statement objects are shared, not copied. Passing this collection's own list would
		// modify it while iterating and fail.
		for (Iterator<DDLStatement> iter = moreStatements.iterator(); iter.hasNext();)
		{
			addStatement(iter.next());
		}
	}

	/**
	 * Adds all the given DDL statements to this DDL statement collection.
	 * 
	 * @param moreStatements
	 *            the DDL statements to be added
	 */
	public void addAll(DDLStatementCollection moreStatements)
	{
		// Null is accepted and ignored, unlike the list overload, which throws on null.
		if (moreStatements != null)
		{
			addAll(moreStatements.getAllDDLStatements());
		}
	}
}
