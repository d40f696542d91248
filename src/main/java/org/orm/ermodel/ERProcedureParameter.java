package org.orm.ermodel;

/**
 * A parameter of a stored procedure: its direction (in, out or inout) and its SQL type.
 */
public class ERProcedureParameter
{
	/**
	 * Direction as given, not checked here against in, out or inout.
	 */
	private final String _direction;

	private final String _type;

	public ERProcedureParameter(String direction, String type)
	{
		_direction = direction;
		_type = type;
	}

	public String getDirection()
	{
		return _direction;
	}

	public String getType()
	{
		return _type;
	}

}
