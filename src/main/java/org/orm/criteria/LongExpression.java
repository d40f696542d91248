/*
 * Converts comparisons on one long property into Hibernate restrictions, each passed to
 * addCriterion inherited from AbstractORMExpression. Every operator has a long overload that boxes
 * its argument and a Long overload that forwards it, so both add the same restriction, and not()
 * flips a flag shared with the base class.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for {@link Long} property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class LongExpression extends AbstractORMExpression {

	public LongExpression(String propName, Criteria criteria) {
		super(propName, criteria);
	}

	public LongExpression(String propName, DetachedCriteria criteria) {
		super(propName, criteria);
	}

	public void eq(long val) {
		addCriterion(Restrictions.eq(_propName, new Long(val)));
	}

	public void eq(Long val) {
		addCriterion(Restrictions.eq(_propName, val));
	}

	public void eqOrIsNull(long val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, new Long(val)));
	}

	/**
	 * With null, Hibernate's eqOrIsNull becomes an is-null test.
	 */
	public void eqOrIsNull(Long val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, val));
	}

	public void ne(long val) {
		addCriterion(Restrictions.ne(_propName, new Long(val)));
	}

	public void ne(Long val) {
		addCriterion(Restrictions.ne(_propName, val));
	}

	public void neOrIsNotNull(long val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, new Long(val)));
	}

	/**
	 * With null, this becomes an is-not-null test.
	 */
	public void neOrIsNotNull(Long val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, val));
	}

	public void gt(long val) {
		addCriterion(Restrictions.gt(_propName, new Long(val)));
	}

	public void gt(Long val) {
		addCriterion(Restrictions.gt(_propName, val));
	}

	public void ge(long val) {
		addCriterion(Restrictions.ge(_propName, new Long(val)));
	}

	public void ge(Long val) {
		addCriterion(Restrictions.ge(_propName, val));
	}

	public void lt(long val) {
		addCriterion(Restrictions.lt(_propName, new Long(val)));
	}

	public void lt(Long val) {
		addCriterion(Restrictions.lt(_propName, val));
	}

	public void le(long val) {
		addCriterion(Restrictions.le(_propName, new Long(val)));
	}

	public void le(Long val) {
		addCriterion(Restrictions.le(_propName, val));
	}

	/**
	 * Both limits are included, like SQL BETWEEN, so lo must not exceed hi for any row to match.
	 */
	public void between(long lo, long hi) {
		addCriterion(Restrictions.between(_propName, new Long(lo), new Long(hi)));
	}

	public void between(Long lo, Long hi) {
		addCriterion(Restrictions.between(_propName, lo, hi));
	}

	/**
	 * Boxes the longs into a same-sized Long array and delegates; a null array throws
	 * NullPointerException.
	 */
	public void in(long[] newlongs) {
		Long[] values = new Long[newlongs.length];
		for (int i = 0; i < values.length; i++)
			values[i] = new Long(newlongs[i]);
		in(values);
	}

	public void in(Long[] values) {
		addCriterion(Restrictions.in(_propName, values));
	}

	/**
	 * Flips the inherited _not flag and returns this.
	 */
	public LongExpression not() {
		_not = !_not;
		return this;
	}

}
