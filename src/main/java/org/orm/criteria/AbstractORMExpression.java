package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Base of the typed expressions: each adds its criteria on one property to the Criteria or
 * DetachedCriteria it was given.
 */
public abstract class AbstractORMExpression {

    protected final String _propName;

    /**
     * Set by not(); negates the next criterion only.
     */
    protected boolean _not;

    /**
     * Exactly one of the two targets is non-null, fixed by the constructor that was used.
     */
    private final Criteria _criteria;

    private final DetachedCriteria _detachedCriteria;

    /**
     * If criteria is null, addCriterion fails with NullPointerException because both targets are
     * then null.
     */
    public AbstractORMExpression(String propName, Criteria criteria) {
        _propName = propName;
        _criteria = criteria;
        _detachedCriteria = null;
    }

    public AbstractORMExpression(String propName, DetachedCriteria criteria) {
        _propName = propName;
        _criteria = null;
        _detachedCriteria = criteria;
    }

    protected void addCriterion(Criterion criterion) {
        // The flag is cleared once it has been used, so each not() negates a single criterion and
        // later criteria are added unnegated.
        if (_not) {
            criterion = Restrictions.not(criterion);
            _not = false;
        }
        if (_criteria != null) {
            _criteria.add(criterion);
        } else {
            _detachedCriteria.add(criterion);
        }
    }

}
