/*
 * Adds no criteria of its own; both constructors pass the property name and the Criteria or
 * DetachedCriteria up to the base class.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;

/**
 * Base of the expressions on an association property.
 */
public class AssociationExpression extends AbstractORMExpression {

    public AssociationExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public AssociationExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

}
