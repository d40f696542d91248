/*
 * Adds a schema, the create statement and a materialized flag to the model and name kept by
 * ERElement.
 */
package org.orm.ermodel;

/**
 * A view and the statement that creates it.
 */
public class ERView extends ERElement
{
	private final String _schema;

	private final String _createStmt;

	private final boolean _materialized;

	/**
	 * Takes the schema before the name, though super takes the name after the model.
	 */
	public ERView(ERModel model, String schema, String name, String createStmt, boolean materialized)
	{
		super(model, name);
		_schema = schema;
		_createStmt = createStmt;
		_materialized = materialized;
	}

	public String getSchema()
	{
		return _schema;
	}

	public String getCreateStmt()
	{
		return _createStmt;
	}

	public boolean isMaterialized()
	{
		return _materialized;
	}

}
