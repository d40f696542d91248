package org.orm.ertodb;

import java.util.HashSet;
import java.util.Set;

import org.orm.ertodb.metadata.ColumnMetadata;
import org.orm.ertodb.metadata.ForeignKeyMetadata;
import org.orm.ertodb.metadata.TableMetadata;

/**
 * A context for dropping a schema.
 * 
 * 
 */
public class DropSchemaContext
{
	/**
	 * The sets are created on first use, so an unused context holds no sets and every query
	 * returns false.
	 */
	private Set<String> _droppedFK;

	private Set<String> _recreateFK;

	private Set<String> _droppedPK;

	/**
	 * Constructor.
	 */
	public DropSchemaContext()
	{
	}

	/**
	 * Marks a foreign key as having been dropped.
	 * 
	 * @param fkName
	 *            the foreign key name
	 */
	public void droppedFK(String fkName)
	{
		if (_droppedFK == null)
		{
			_droppedFK = new HashSet<String>();
		}
		_droppedFK.add(fkName);
	}

	/**
	 * Checks whether a foreign key has been marked as dropped.
	 * 
	 * @param fkName
	 *            the foreign key name
	 * @return true if the foreign key has been markeda s dropped, false otherwise
	 */
	public boolean isFKDropped(String fkName)
	{
		boolean isDropped = false;
		if (_droppedFK != null)
		{
			isDropped = _droppedFK.contains(fkName);
		}
		return isDropped;
	}

	/**
	 * Marks a primary key as having been dropped.
	 * 
	 * @param pkName
	 *            the primary key name (table name)
	 */
	public void droppedPK(String pkName)
	{
		if (_droppedPK == null)
		{
			_droppedPK = new HashSet<String>();
		}
		_droppedPK.add(pkName);
	}

	/**
	 * Checks whether a primary key has been marked as dropped.
	 * 
	 * @param pkName
	 *            the primary key name (table name)
	 * @return true if the primary key has been markeda s dropped, false otherwise
	 */
	public boolean isPKDropped(String pkName)
	{
		boolean isDropped = false;
		if (_droppedPK != null)
		{
			isDropped = _droppedPK.contains(pkName);
		}
		return isDropped;
	}

	/**
	 * Marks a foreign key to be recreated.
	 * 
	 * @param fkName
	 *            the foreign key name
	 */
	public void markRecreateFK(String fkName)
	{
		if (_recreateFK == null)
		{
			_recreateFK = new HashSet<String>();
		}
		_recreateFK.add(fkName.toLowerCase());
	}

	/**
	 * Marks a foreign key as not to be recreated.
	 * 
	 * @param fkName
	 *            the foreign key name
	 */
	public void unmarkRecreateFK(String fkName)
	{
		if (_recreateFK != null)
		{
			_recreateFK.remove(fkName.toLowerCase());
		}
	}

	/**
	 * Checks whether a foreign key has been marked to be recreated.
	 * 
	 * @param fkName
	 *            the foreign name
	 * @return true if the foreign key has been marked to be recreated, false otherwise
	 */
	public boolean shouldRecreateFK(String fkName)
	{
		boolean shouldRecreate = false;
		if (_recreateFK != null)
		{
			// Mark, unmark and this lookup all lowercase the name, so the case of a key does not
			// matter.
			shouldRecreate = _recreateFK.contains(fkName.toLowerCase());
		}
		return shouldRecreate;
	}

	/**
	 * Returns the FK key, which is either the FK name, if specified, or the referenced table followed by the column names.
	 * 
	 * @param fk
	 *            the foreign key
	 * @return the FK key, which is either the FK name, if specified, or the referenced table followed by the column names
	 */
	public static String getFKKey(ForeignKeyMetadata fk)
	{
		String key;
		key = fk.getName();
		// Unnamed keys get a composite key such as "s.dept.id,code," with a trailing comma, left
		// in original case; named keys are lowercased.
		if (key == null)
		{
			StringBuffer buf = new StringBuffer();
			String schema = fk.getPkTableSchema();
			// Unlike getPKKey, an empty schema here still adds a leading ".".
			if (schema != null)
			{
				buf.append(schema).append(".");
			}
			buf.append(fk.getPkTable()).append(".");
			ColumnMetadata[] columns = fk.getColumns();
			for (ColumnMetadata column : columns)
			{
				buf.append(column.getName()).append(",");
			}
			key = buf.toString();
		}
		else
		{
			key = key.toLowerCase();
		}
		return key;
	}

	/**
	 * Returns the table key.
	 * 
	 * @param table
	 *            the table
	 * @return the table key
	 */
	public static String getPKKey(TableMetadata table)
	{
		// Example: schema "s", table "emp" gives "s.emp"; a null or empty schema gives just "emp".
		// The case is kept as given.
		StringBuffer buf = new StringBuffer();
		String schema = table.getSchema();
		if (schema != null && schema.length() > 0)
		{
			buf.append(schema).append(".");
		}
		buf.append(table.getName());
		return buf.toString();
	}
}
