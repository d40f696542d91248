/*
 * Turns comparisons on one Date property into Hibernate restrictions and passes each one to
 * addCriterion, inherited from AbstractORMExpression. The property name and criteria come in
 * through either constructor, and every call adds one restriction.
 */
package org.orm.criteria;

import java.util.Date;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for {@link Date} property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class DateExpression extends AbstractORMExpression {

    public DateExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public DateExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void eq(Date val) {
        addCriterion(Restrictions.eq(_propName, val));
    }

    /**
     * A null date makes Hibernate's eqOrIsNull match rows where the property is null, rather than
     * building an equality.
     */
    public void eqOrIsNull(Date val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, val));
    }

    public void ne(Date val) {
        addCriterion(Restrictions.ne(_propName, val));
    }

    /**
     * Likewise, a null date here becomes an is-not-null test.
     */
    public void neOrIsNotNull(Date val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, val));
    }

    /**
     * Hibernate renders this as SQL BETWEEN, which includes both ends, so lo should not be later
     * than hi.
     */
    public void between(Date lo, Date hi) {
        addCriterion(Restrictions.between(_propName, lo, hi));
    }

    public void in(Date[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    public void le(Date val) {
        addCriterion(Restrictions.le(_propName, val));
    }

    public void lt(Date val) {
        addCriterion(Restrictions.lt(_propName, val));
    }

    public void ge(Date val) {
        addCriterion(Restrictions.ge(_propName, val));
    }

    public void gt(Date val) {
        addCriterion(Restrictions.gt(_propName, val));
    }

    /**
     * Toggles the inherited _not flag and returns this so a comparison can follow in the same
     * expression.
     */
    public DateExpression not() {
        _not = !_not;
        return this;
    }

}
