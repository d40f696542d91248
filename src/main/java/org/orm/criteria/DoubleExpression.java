/*
 * Maps comparisons on one double property to Hibernate restrictions, each handed to addCriterion
 * inherited from AbstractORMExpression. Every operator has a primitive overload that boxes its
 * argument and a Double overload that passes the value as is, so both produce the same criterion.
 * The not() method only flips a flag shared with the base class and returns the same object.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for double property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class DoubleExpression extends AbstractORMExpression {

    public DoubleExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public DoubleExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void eq(double val) {
        addCriterion(Restrictions.eq(_propName, new Double(val)));
    }

    public void eq(Double val) {
        addCriterion(Restrictions.eq(_propName, val));
    }

    public void eqOrIsNull(double val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, new Double(val)));
    }

    /**
     * A null Double makes Hibernate's eqOrIsNull test for a null property instead of equality.
     */
    public void eqOrIsNull(Double val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, val));
    }

    public void ne(double val) {
        addCriterion(Restrictions.ne(_propName, new Double(val)));
    }

    public void ne(Double val) {
        addCriterion(Restrictions.ne(_propName, val));
    }

    public void neOrIsNotNull(double val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, new Double(val)));
    }

    /**
     * A null Double here becomes an is-not-null test.
     */
    public void neOrIsNotNull(Double val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, val));
    }

    public void gt(double val) {
        addCriterion(Restrictions.gt(_propName, new Double(val)));
    }

    public void gt(Double val) {
        addCriterion(Restrictions.gt(_propName, val));
    }

    public void ge(double val) {
        addCriterion(Restrictions.ge(_propName, new Double(val)));
    }

    public void ge(Double val) {
        addCriterion(Restrictions.ge(_propName, val));
    }

    public void lt(double val) {
        addCriterion(Restrictions.lt(_propName, new Double(val)));
    }

    public void lt(Double val) {
        addCriterion(Restrictions.lt(_propName, val));
    }

    public void le(double val) {
        addCriterion(Restrictions.le(_propName, new Double(val)));
    }

    public void le(Double val) {
        addCriterion(Restrictions.le(_propName, val));
    }

    /**
     * Both bounds are included, as in SQL BETWEEN: between(1.0, 2.0) matches 1.0 and 2.0
     * themselves.
     */
    public void between(double lo, double hi) {
        addCriterion(Restrictions.between(_propName, new Double(lo), new Double(hi)));
    }

    public void between(Double lo, Double hi) {
        addCriterion(Restrictions.between(_propName, lo, hi));
    }

    /**
     * Boxes every element into a Double array of the same length and reuses in(Double[]). A null
     * array fails with NullPointerException before any criterion is added.
     */
    public void in(double[] newdoubles) {
        Double[] values = new Double[newdoubles.length];
        for (int i = 0; i < values.length; i++)
            values[i] = new Double(newdoubles[i]);
        in(values);
    }

    public void in(Double[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    /**
     * Inverts the inherited _not flag; calling it twice leaves the flag as it was.
     */
    public DoubleExpression not() {
        _not = !_not;
        return this;
    }

}
