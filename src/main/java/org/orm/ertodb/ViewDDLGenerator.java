/*
 * Builds the drop statement for an ERView. It chooses a materialized or plain drop, places an
 * if-exists clause where the dialect allows it, and schema-qualifies the name through
 * DDLGeneratorUtil using the model's quoting setting. Keyword fragments take their case from the
 * shared DDLGenerator.
 */
package org.orm.ertodb;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERView;

/**
 * @see ERView
 */
public class ViewDDLGenerator {
    private final DDLGenerator _generator;

    public ViewDDLGenerator( DDLGenerator generator ) {
        _generator = generator;
    }

    /**
     * Generates the drop sql for the given view.
     *
     * @param view View to drop
     * @param dialect Dialect of the target database
     */
    public String generateDropSQL(ERView view, Dialect dialect) {
        int quoteIdentifier = view.getModel().getQuoteSQLIdentifier();
        StringBuffer w = new StringBuffer();
        // The materialized form needs both a materialized view and a dialect class that the mapper
        // reports as type 16. Every other case falls back to a plain drop view.
        if (view.isMaterialized() && DialectDBTypeMapper.instance().getDBType(dialect.getClass().getName()) == 16) {
            w.append(_generator.convertKeywordCase("drop materialized view "));
        } else {
            w.append(_generator.convertKeywordCase("drop view "));
        }
        if(dialect.supportsIfExistsBeforeTableName()){
            w.append(_generator.convertKeywordCase("if exists "));
        }
        w.append(DDLGeneratorUtil.getQualifiedName(view.getSchema(), view.getName(), dialect, quoteIdentifier));
        if(dialect.supportsIfExistsAfterTableName()){
            w.append(_generator.convertKeywordCase(" if exists"));
        }
        return w.toString();
    }

}
