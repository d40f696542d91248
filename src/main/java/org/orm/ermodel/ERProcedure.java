package org.orm.ermodel;

import java.util.Iterator;
import java.util.List;

/**
 * A stored procedure or function, the script that creates it and its parameters.
 */
public class ERProcedure
{
	private final String _name;

	private final String _statements;

	/**
	 * true for a function, false for a procedure.
	 */
	private final boolean _function;

	/**
	 * May be null, which differs from an empty list: parameterIterator then returns null, so
	 * callers must check before iterating.
	 */
	private final List<ERProcedureParameter> _parameters;

	public ERProcedure(String name, String statements, boolean function, List<ERProcedureParameter> parameters)
	{
		_name = name;
		_statements = statements;
		_function = function;
		_parameters = parameters;
	}

	public String getName()
	{
		return _name;
	}

	public String getStatements()
	{
		return _statements;
	}

	public boolean isFunction()
	{
		return _function;
	}

	/**
	 * Returns an iterator on the parameters, or null when no parameter list was given.
	 */
	public Iterator<ERProcedureParameter> parameterIterator()
	{
		return _parameters == null ? null : _parameters.iterator();
	}

}
