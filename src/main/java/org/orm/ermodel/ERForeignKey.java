package org.orm.ermodel;

/**
 * A foreign key. The reference table is the referencing table that holds the columns; the referenced table is the one that they point at. onUpdate and onDelete are referential actions as SQL words, such as "cascade" or "set null", or null for none.
 */
public class ERForeignKey extends ERElement
{
	private final String _referenceSchema;

	private final String _referenceTable;

	/**
	 * columns and refColumns pair up by position: columns[i] refers to refColumns[i]. Both arrays
	 * are kept as given, not copied.
	 */
	private final String[] _columns;

	private final String _referencedSchema;

	private final String _referencedTable;

	private final String[] _refColumns;

	/**
	 * A null or empty action adds no ON clause to the generated DDL. Any other word is written out
	 * in its given case.
	 */
	private final String _onUpdate;

	private final String _onDelete;

	public ERForeignKey(ERModel model, String name, String referenceSchema, String referenceTable, String[] columns, String referencedSchema, String referencedTable, String[] refColumns, String onUpdate, String onDelete)
	{
		super(model, name);
		_referenceSchema = referenceSchema;
		_referenceTable = referenceTable;
		_columns = columns;
		_referencedSchema = referencedSchema;
		_referencedTable = referencedTable;
		_refColumns = refColumns;
		_onUpdate = onUpdate;
		_onDelete = onDelete;
	}

	public String getReferenceSchema()
	{
		return _referenceSchema;
	}

	public String getReferenceTable()
	{
		return _referenceTable;
	}

	/**
	 * Returns the stored array itself, so a caller's changes to it show here.
	 */
	public String[] getColumns()
	{
		return _columns;
	}

	public String getReferencedSchema()
	{
		return _referencedSchema;
	}

	public String getReferencedTable()
	{
		return _referencedTable;
	}

	public String[] getRefColumns()
	{
		return _refColumns;
	}

	public String getOnUpdate()
	{
		return _onUpdate;
	}

	public String getOnDelete()
	{
		return _onDelete;
	}

}
