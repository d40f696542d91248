/*
 * Builds Hibernate restrictions on one int property and adds each one through addCriterion from
 * AbstractORMExpression. The primitive overloads box their argument into an Integer and build the
 * same criterion as the Integer overloads. Each call adds a single restriction, and not() only
 * flips a flag shared with the base class.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for {@link Integer} property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class IntegerExpression extends AbstractORMExpression {

    public IntegerExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public IntegerExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void eq(int val) {
        addCriterion(Restrictions.eq(_propName, new Integer(val)));
    }

    public void eq(Integer val) {
        addCriterion(Restrictions.eq(_propName, val));
    }

    public void eqOrIsNull(int val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, new Integer(val)));
    }

    /**
     * A null Integer makes Hibernate's eqOrIsNull match null columns, which plain eq with null
     * would not do.
     */
    public void eqOrIsNull(Integer val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, val));
    }

    public void ne(int val) {
        addCriterion(Restrictions.ne(_propName, new Integer(val)));
    }

    public void ne(Integer val) {
        addCriterion(Restrictions.ne(_propName, val));
    }

    public void neOrIsNotNull(int val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, new Integer(val)));
    }

    /**
     * A null Integer turns this into an is-not-null test.
     */
    public void neOrIsNotNull(Integer val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, val));
    }

    public void gt(int val) {
        addCriterion(Restrictions.gt(_propName, new Integer(val)));
    }

    public void gt(Integer val) {
        addCriterion(Restrictions.gt(_propName, val));
    }

    public void ge(int val) {
        addCriterion(Restrictions.ge(_propName, new Integer(val)));
    }

    public void ge(Integer val) {
        addCriterion(Restrictions.ge(_propName, val));
    }

    public void lt(int val) {
        addCriterion(Restrictions.lt(_propName, new Integer(val)));
    }

    public void lt(Integer val) {
        addCriterion(Restrictions.lt(_propName, val));
    }

    public void le(int val) {
        addCriterion(Restrictions.le(_propName, new Integer(val)));
    }

    public void le(Integer val) {
        addCriterion(Restrictions.le(_propName, val));
    }

    /**
     * Inclusive range: between(3, 5) matches 3, 4 and 5.
     */
    public void between(int lo, int hi) {
        addCriterion(Restrictions.between(_propName, new Integer(lo), new Integer(hi)));
    }

    public void between(Integer lo, Integer hi) {
        addCriterion(Restrictions.between(_propName, lo, hi));
    }

    /**
     * Fills an Integer array of the same length and hands it to in(Integer[]); an empty array
     * passes through unchanged, and a null one throws NullPointerException.
     */
    public void in(int[] newints) {
        Integer[] values = new Integer[newints.length];
        for (int i = 0; i < values.length; i++)
            values[i] = new Integer(newints[i]);
        in(values);
    }

    public void in(Integer[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    /**
     * Toggles the inherited _not flag and returns this for chaining; an even number of calls
     * restores it.
     */
    public IntegerExpression not() {
        _not = !_not;
        return this;
    }

}
