/*
 * Produces Hibernate restrictions for one float property and passes each one to the inherited
 * addCriterion. Each operator comes as a pair: the float overload wraps the value in a Float, and
 * the Float overload passes its argument unchanged, so both add the same criterion. Constructors
 * accept either a live Criteria or a DetachedCriteria and forward them to AbstractORMExpression.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for float property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class FloatExpression extends AbstractORMExpression {

    public FloatExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public FloatExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void eq(float val) {
        addCriterion(Restrictions.eq(_propName, new Float(val)));
    }

    public void eq(Float val) {
        addCriterion(Restrictions.eq(_propName, val));
    }

    public void eqOrIsNull(float val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, new Float(val)));
    }

    /**
     * Passing null selects Hibernate's is-null form instead of equality.
     */
    public void eqOrIsNull(Float val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, val));
    }

    public void ne(float val) {
        addCriterion(Restrictions.ne(_propName, new Float(val)));
    }

    public void ne(Float val) {
        addCriterion(Restrictions.ne(_propName, val));
    }

    public void neOrIsNotNull(float val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, new Float(val)));
    }

    /**
     * Passing null selects Hibernate's is-not-null form.
     */
    public void neOrIsNotNull(Float val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, val));
    }

    public void gt(float val) {
        addCriterion(Restrictions.gt(_propName, new Float(val)));
    }

    public void gt(Float val) {
        addCriterion(Restrictions.gt(_propName, val));
    }

    public void ge(float val) {
        addCriterion(Restrictions.ge(_propName, new Float(val)));
    }

    public void ge(Float val) {
        addCriterion(Restrictions.ge(_propName, val));
    }

    public void lt(float val) {
        addCriterion(Restrictions.lt(_propName, new Float(val)));
    }

    public void lt(Float val) {
        addCriterion(Restrictions.lt(_propName, val));
    }

    public void le(float val) {
        addCriterion(Restrictions.le(_propName, new Float(val)));
    }

    public void le(Float val) {
        addCriterion(Restrictions.le(_propName, val));
    }

    /**
     * Inclusive on both ends: between(0f, 5f) keeps rows equal to 0 or 5.
     */
    public void between(float lo, float hi) {
        addCriterion(Restrictions.between(_propName, new Float(lo), new Float(hi)));
    }

    public void between(Float lo, Float hi) {
        addCriterion(Restrictions.between(_propName, lo, hi));
    }

    /**
     * Converts the primitive array element by element, then delegates, so only one place builds
     * the in restriction. A null array throws NullPointerException.
     */
    public void in(float[] newfloats) {
        Float[] values = new Float[newfloats.length];
        for (int i = 0; i < values.length; i++)
            values[i] = new Float(newfloats[i]);
        in(values);
    }

    public void in(Float[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    /**
     * Flips the inherited _not flag and returns this for chained calls.
     */
    public FloatExpression not() {
        _not = !_not;
        return this;
    }

}
