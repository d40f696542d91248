package org.orm.ertodb;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.orm.ermodel.ERIndexColumn;

/**
 * Information about an Index
 * 
 * 
 */
public class IndexInfo
{
	/**
	 * Columns are kept in the order they are added, which becomes the column order of the index.
	 */
	private List<ERIndexColumn> _columns;

	/**
	 * Index details
	 */
	private final String _name;

	private final boolean _unique;

	private final boolean _fulltext;

	private final boolean _bitmap;

	private final String _entity;

	private final String _schema;

	private final String _tablespace;

	private final String _function;

	/**
	 * 1 means clustered, 0 means not clustered, and any other value leaves clustering unspecified
	 * in the DDL.
	 */
	private final int _clustered;

	private final String _criteria;

	private final String _ddlClauses;

	private final String _comment;

	/**
	 * Constructor
	 *
	 * @param name
	 *            name of the Index
	 * @param unique
	 *            whether the index is unique
	 * @param fulltext
	 *            whether the index is a fulltext index
	 * @param bitmap
	 *            whether the index is a bitmap index
	 * @param entity
	 *            name of the entity the Index is associated with
	 * @param schema
	 *            name of the schema the Index is associated with
	 * @param tablespace
	 *            name of the tablespace
	 * @param function
	 *            function to be applied on the column
	 * @param clustered
	 *            1=clustered, 0=not clustered, other values means: do not specify
	 * @param criteria
	 *            where criteria
	 * @param ddlClauses
	 *            ddl clauses
	 * @param comment
	 *            comment
	 */
	public IndexInfo(String name, boolean unique, boolean fulltext, boolean bitmap, String entity, String schema, String tablespace, String function, int clustered, String criteria, String ddlClauses, String comment)
	{
		// A Vector keeps column addition synchronized; the capacity of 5 is only an initial size.
		_columns = new Vector<ERIndexColumn>(5);
		_name = name;
		_unique = unique;
		_fulltext = fulltext;
		_bitmap = bitmap;
		_entity = entity;
		_schema = schema;
		_tablespace = tablespace;
		_function = function;
		_clustered = clustered;
		_criteria = criteria;
		_ddlClauses = ddlClauses;
		_comment = comment;
	}

	/**
	 * Gets the name of the entity (table) to witch this index refers to, or null
	 *
	 * @return the tagrte table name, or null
	 */
	public String getEntity()
	{
		return _entity;
	}

	/**
	 * Gets the name of the schema to witch this index refers to, or null
	 *
	 * @return the schema name, or null
	 */
	public String getSchema()
	{
		return _schema;
	}

	/**
	 * Add an idnex column to the index
	 *
	 * @param idxc
	 *            a column of the index
	 */
	public void addColumn(ERIndexColumn idxc)
	{
		_columns.add(idxc);
	}

	/**
	 * Get an idnex column to the index
	 *
	 * @return an iterator on the list of columns of the index
	 */
	public Iterator<ERIndexColumn> columnIterator()
	{
		return _columns.iterator();
	}

	/**
	 * Get the columns of the index
	 *
	 * @return an array of the columns of the index
	 */
	public ERIndexColumn[] getColumns()
	{
		// Returns a fresh array, so changing it does not alter the index columns.
		return _columns.toArray(new ERIndexColumn[_columns.size()]);
	}

	/**
	 * Getter of the index name
	 *
	 * @return name
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Getter of the unique index definition
	 *
	 * @return boolean
	 */
	public boolean isUnique()
	{
		return _unique;
	}

	/**
	 * Getter of the fulltext index definition
	 *
	 * @return boolean
	 */
	public boolean isFulltext()
	{
		return _fulltext;
	}

	/**
	 * Getter of the bitmap index definition
	 *
	 * @return boolean
	 */
	public boolean isBitmap()
	{
		return _bitmap;
	}

	/**
	 * Getter of the tablespace
	 *
	 * @return name of the tablespace
	 */
	public String getTablespace()
	{
		return _tablespace;
	}

	/**
	 * Getter of the funcion to the functional index
	 *
	 * @return name of the function to apply to the column
	 */
	public String getFunction()
	{
		return _function;
	}

	/**
	 * Clustered index definition
	 *
	 * @return 1=clustered, 0=not clustered, other values means: do not specify
	 */
	public int getClustered()
	{
		return _clustered;
	}

	/**
	 * Where criteria
	 *
	 * @return where criteria
	 */
	public String getCriteria()
	{
		return _criteria;
	}

	/**
	 * Additional ddl clauses
	 *
	 * @return the ddlClauses
	 */
	public String getDdlClauses()
	{
		return _ddlClauses;
	}

	/**
	 * Returns the index comment.
	 *
	 * @return the comment
	 */
	public String getComment()
	{
		return _comment;
	}

}
