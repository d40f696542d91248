/*
 * Creates Hibernate restrictions on one String property, including case-insensitive and pattern
 * forms, and passes each one to the inherited addCriterion. The constructors forward the property
 * name and the Criteria or DetachedCriteria to AbstractORMExpression.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for {@link String} property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class StringExpression extends AbstractORMExpression {

	public StringExpression(String propName, Criteria criteria) {
		super(propName, criteria);
	}

	public StringExpression(String propName, DetachedCriteria criteria) {
		super(propName, criteria);
	}

	public void eq(String val) {
		addCriterion(Restrictions.eq(_propName, val));
	}

	/**
	 * A null value makes Hibernate's eqOrIsNull test for null instead of equality.
	 */
	public void eqOrIsNull(String val) {
		addCriterion(Restrictions.eqOrIsNull(_propName, val));
	}

	public void ne(String val) {
		addCriterion(Restrictions.ne(_propName, val));
	}

	public void neOrIsNotNull(String val) {
		addCriterion(Restrictions.neOrIsNotNull(_propName, val));
	}

	/**
	 * ignoreCase on the Hibernate expression lowers both sides, so eqIgnoreCase("ABC") matches
	 * "abc".
	 */
	public void eqIgnoreCase(String val) {
		addCriterion(Restrictions.eq(_propName, val).ignoreCase());
	}

	public void neIgnoreCase(String val) {
		addCriterion(Restrictions.ne(_propName, val).ignoreCase());
	}

	/**
	 * The pattern is passed unchanged, so the caller supplies SQL wildcards: like("ab%") matches
	 * "abc" but not "xab".
	 */
	public void like(String val) {
		addCriterion(Restrictions.like(_propName, val));
	}

	/**
	 * Same pattern rules as like, but Hibernate compares without regard to case.
	 */
	public void ilike(String val) {
		addCriterion(Restrictions.ilike(_propName, val));
	}

	public void in(String[] values) {
		addCriterion(Restrictions.in(_propName, values));
	}

	/**
	 * Toggles the inherited _not flag and returns this for chained calls.
	 */
	public StringExpression not() {
		_not = !_not;
		return this;
	}

}
