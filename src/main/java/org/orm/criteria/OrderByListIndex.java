/*
 * Orders query results by the index column of a list-mapped property instead of by the property
 * itself. At construction it records the entity and property names and the direction. When
 * Hibernate asks for SQL, it looks the property up in the PersistentManager's configuration,
 * checks that it is mapped as a list, and emits one ordering term per index column. ignoreCase()
 * must be called before the SQL is rendered, because toSqlString reads the flag each time it runs.
 */
package org.orm.criteria;

import java.util.Iterator;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Order;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.Value;
import org.orm.PersistentManager;

public class OrderByListIndex extends Order {

    /**
     * Names and direction are kept in this class because toSqlString reads them and does not look
     * at the superclass's state.
     */
    private final String _entityName;
    private final String _propertyName;
    /**
     * Not final because ignoreCase() sets it after construction.
     */
    private boolean _ignoreCase;
    private final boolean _ascending;

    private final PersistentManager _manager;

    public OrderByListIndex(PersistentManager manager, Class entityClass, String propertyName, boolean ascending) {
        this(manager, entityClass.getName(), propertyName, ascending);
    }

    public OrderByListIndex(PersistentManager manager, String entityName, String propertyName, boolean ascending) {
        super(propertyName, ascending);
        _manager = manager;
        _entityName = entityName;
        _propertyName = propertyName;
        _ascending = ascending;

    }

    /**
     * Changes this instance and returns it, so every later toSqlString wraps the index columns in
     * the dialect's lowercase function.
     */
    @Override
    public Order ignoreCase() {
        _ignoreCase = true;
        return this;
    }

    /**
     * Each failed lookup throws HibernateException naming what was missing, so a bad entity name,
     * a bad property name or a non-list property fails while SQL is being generated.
     */
    @Override
    public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
        PersistentClass entityMapping = _manager.getConfiguration().getClassMapping(_entityName);
        if (entityMapping == null) {
            throw new HibernateException("Invalid entity name :" + _entityName);
        }

        Property property = entityMapping.getProperty(_propertyName);
        if (property == null) {
            throw new HibernateException("Invalid property :" + _propertyName);
        }
        Value propertyValue = property.getValue();
        if (!(propertyValue instanceof org.hibernate.mapping.List)) {
            throw new HibernateException("Property not a list");
        }

        org.hibernate.mapping.List listMapping = (org.hibernate.mapping.List) propertyValue;
        boolean first = true;
        StringBuffer out = new StringBuffer();
        // Joins multiple index columns with ", " and gives each its own direction. For example, an
        // index column idx, with ignoreCase on, descending order and a dialect whose lowercase
        // function is lower, renders as lower(idx) desc.
        for (Iterator i = listMapping.getIndex().getColumnIterator(); i.hasNext();) {
            if (first) {
                first = false;
            } else {
                out.append(", ");
            }
            Column col = (Column) i.next();
            String colName = col.getName();
            // Backticks mark the name as quoted, so Dialect.quote replaces them with the dialect's
            // own quote characters.
            if (col.isQuoted()) {
                colName = "`" + colName + "`";
            }

            SessionFactoryImplementor factory = criteriaQuery.getFactory();
            if (_ignoreCase) {
                out.append(factory.getDialect().getLowercaseFunction()).append('(');
            }
            out.append(factory.getDialect().quote(colName));
            if (_ignoreCase) {
                out.append(')');
            }

            out.append(_ascending ? " asc" : " desc");
        }
        return out.toString();
    }

}
