/*
 * Turns comparisons on one java.sql.Time property into Hibernate restrictions, each passed to
 * addCriterion inherited from AbstractORMExpression. Only equality, range and membership tests are
 * offered, and each call adds one restriction.
 */
package org.orm.criteria;

import java.sql.Time;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for {@link Time} property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class TimeExpression extends AbstractORMExpression {

	public TimeExpression(String propName, Criteria criteria) {
		super(propName, criteria);
	}

	public TimeExpression(String propName, DetachedCriteria criteria) {
		super(propName, criteria);
	}

	public void eq(Time val) {
		addCriterion(Restrictions.eq(_propName, val));
	}

	/**
	 * A null time makes eqOrIsNull match null columns.
	 */
	public void eqOrIsNull(Time val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, val));
	}

	public void ne(Time val) {
		addCriterion(Restrictions.ne(_propName, val));
	}

	public void neOrIsNotNull(Time val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, val));
	}

	/**
	 * Hibernate renders SQL BETWEEN, which includes both lo and hi.
	 */
	public void between(Time lo, Time hi) {
		addCriterion(Restrictions.between(_propName, lo, hi));
	}

	public void in(Time[] values) {
		addCriterion(Restrictions.in(_propName, values));
	}

	/**
	 * Flips the inherited _not flag and returns this.
	 */
	public TimeExpression not() {
		_not = !_not;
		return this;
	}

}
