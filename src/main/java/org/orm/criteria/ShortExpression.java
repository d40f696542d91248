/*
 * Maps comparisons on one short property to Hibernate restrictions, each added through
 * addCriterion from AbstractORMExpression. The primitive overloads box into Short and add the same
 * restriction as the Short overloads. Constructors forward the property name and the Criteria or
 * DetachedCriteria to the base class.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for short property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class ShortExpression extends AbstractORMExpression {

	public ShortExpression(String propName, Criteria criteria) {
		super(propName, criteria);
	}

	public ShortExpression(String propName, DetachedCriteria criteria) {
		super(propName, criteria);
	}

	public void eq(short val) {
		addCriterion(Restrictions.eq(_propName, new Short(val)));
	}

	public void eq(Short val) {
		addCriterion(Restrictions.eq(_propName, val));
	}

	public void eqOrIsNull(short val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, new Short(val)));
	}

	/**
	 * A null Short makes Hibernate's eqOrIsNull match null columns.
	 */
	public void eqOrIsNull(Short val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, val));
	}

	public void ne(short val) {
		addCriterion(Restrictions.ne(_propName, new Short(val)));
	}

	public void ne(Short val) {
		addCriterion(Restrictions.ne(_propName, val));
	}

	public void neOrIsNotNull(short val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, new Short(val)));
	}

	/**
	 * A null Short makes this an is-not-null test.
	 */
	public void neOrIsNotNull(Short val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, val));
	}

	public void gt(short val) {
		addCriterion(Restrictions.gt(_propName, new Short(val)));
	}

	public void gt(Short val) {
		addCriterion(Restrictions.gt(_propName, val));
	}

	public void ge(short val) {
		addCriterion(Restrictions.ge(_propName, new Short(val)));
	}

	public void ge(Short val) {
		addCriterion(Restrictions.ge(_propName, val));
	}

	public void lt(short val) {
		addCriterion(Restrictions.lt(_propName, new Short(val)));
	}

	public void lt(Short val) {
		addCriterion(Restrictions.lt(_propName, val));
	}

	public void le(short val) {
		addCriterion(Restrictions.le(_propName, new Short(val)));
	}

	public void le(Short val) {
		addCriterion(Restrictions.le(_propName, val));
	}

	/**
	 * Inclusive on both sides: between((short) 1, (short) 3) matches 1, 2 and 3.
	 */
	public void between(short lo, short hi) {
		addCriterion(Restrictions.between(_propName, new Short(lo), new Short(hi)));
	}

	public void between(Short lo, Short hi) {
		addCriterion(Restrictions.between(_propName, lo, hi));
	}

	/**
	 * Boxes each short into a Short array of the same length before delegating; a null array
	 * throws NullPointerException.
	 */
	public void in(short[] newshorts) {
		Short[] values = new Short[newshorts.length];
		for (int i = 0; i < values.length; i++)
			values[i] = new Short(newshorts[i]);
		in(values);
	}

	public void in(Short[] values) {
		addCriterion(Restrictions.in(_propName, values));
	}

	/**
	 * Flips the inherited _not flag and returns this for chaining.
	 */
	public ShortExpression not() {
		_not = !_not;
		return this;
	}

}
