/*
 * Adds Hibernate restrictions on whether a collection property is empty and on its element count,
 * passing each one to the inherited addCriterion. The property name and the Criteria or
 * DetachedCriteria reach the base class through AssociationExpression's constructors.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class CollectionExpression extends AssociationExpression {

    public CollectionExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public CollectionExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void isEmpty() {
        addCriterion(Restrictions.isEmpty(_propName));
    }

    public void isNotEmpty() {
        addCriterion(Restrictions.isNotEmpty(_propName));
    }

    /**
     * Each size method compares the collection's element count with size, using the operator its
     * suffix names, and adds one restriction per call.
     */
    public void sizeEq(int size) {
        addCriterion(Restrictions.sizeEq(_propName, size));
    }

    public void sizeGe(int size) {
        addCriterion(Restrictions.sizeGe(_propName, size));
    }

    public void sizeGt(int size) {
        addCriterion(Restrictions.sizeGt(_propName, size));
    }

    public void sizeLe(int size) {
        addCriterion(Restrictions.sizeLe(_propName, size));
    }

    public void sizeLt(int size) {
        addCriterion(Restrictions.sizeLt(_propName, size));
    }

    public void sizeNe(int size) {
        addCriterion(Restrictions.sizeNe(_propName, size));
    }

}
