/*
 * Builds Hibernate restrictions on one char property and hands each one to addCriterion, inherited
 * from AbstractORMExpression, along with the property name and the Criteria or DetachedCriteria
 * taken by the constructors. Each primitive overload boxes its argument and yields the same
 * restriction as its Character twin.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ORMapping Criterion Expression object for char property.
 * 
 * @see Criteria
 * @see DetachedCriteria
 */
public class CharacterExpression extends AbstractORMExpression {

    public CharacterExpression(String propName, Criteria criteria) {
        super(propName, criteria);
    }

    public CharacterExpression(String propName, DetachedCriteria criteria) {
        super(propName, criteria);
    }

    public void eq(char val) {
        addCriterion(Restrictions.eq(_propName, new Character(val)));
    }

    public void eq(Character val) {
        addCriterion(Restrictions.eq(_propName, val));
    }

    public void eqOrIsNull(char val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, new Character(val)));
    }

    /**
     * With a null argument, Hibernate's eqOrIsNull turns this into an is-null test instead of an
     * equality that could never match.
     */
    public void eqOrIsNull(Character val) {
        addCriterion(Restrictions.eqOrIsNull(_propName, val));
    }

    public void ne(char val) {
        addCriterion(Restrictions.ne(_propName, new Character(val)));
    }

    public void ne(Character val) {
        addCriterion(Restrictions.ne(_propName, val));
    }

    public void neOrIsNotNull(char val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, new Character(val)));
    }

    public void neOrIsNotNull(Character val) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, val));
    }

    /**
     * Copies each char, boxed, into a parallel array and delegates, so both in overloads end in
     * one restriction. A null array throws NullPointerException at values.length.
     */
    public void in(char[] values) {
        Character[] newchars = new Character[values.length];
        for (int i = 0; i < newchars.length; i++)
            newchars[i] = new Character(values[i]);
        in(newchars);
    }

    public void in(Character[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    /**
     * Flips the inherited _not flag and returns this for chaining, so two calls cancel each other.
     */
    public CharacterExpression not() {
        _not = !_not;
        return this;
    }

}
