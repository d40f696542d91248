package org.orm.ertodb;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.FrontBaseDialect;
import org.orm.ermodel.ERForeignKey;

/**
 * Generates DDL for foreign key constraints.
 * 
 * 
 */
public class ForeignKeyDDLGenerator
{

	/**
	 * Supplies keyword case conversion for all generated text.
	 */
	private DDLGenerator _ddlGenerator;

	/**
	 * Constructor.
	 * 
	 * @param ddlGenerator
	 *            the DDL generator
	 */
	public ForeignKeyDDLGenerator(DDLGenerator ddlGenerator)
	{
		_ddlGenerator = ddlGenerator;
	}

	/**
	 * Generates foreign key DDL statement.
	 * 
	 * @param theForeignKey
	 *            The foreign key to generate DDL for
	 * @param dialect
	 *            The dialect to generate DDL for
	 * @return DDL that generate a foreign key
	 */
	public String generateDDL(ERForeignKey theForeignKey, Dialect dialect)
	{
		StringBuffer theDDLStringBuffer = new StringBuffer();
		int quoteIdentifier = theForeignKey.getModel().getQuoteSQLIdentifier();
		// The altered table is the referencing table; the referenced table appears only inside the
		// constraint clause.
		theDDLStringBuffer.append(_ddlGenerator.convertKeywordCase("alter table ")).append(DDLGeneratorUtil.getQualifiedName(theForeignKey.getReferenceSchema(), theForeignKey.getReferenceTable(), dialect, quoteIdentifier));

		String formattedFKName = null;
		// FrontBase takes the constraint name with the schema prefix; other dialects take the bare
		// quoted name.
		if (dialect instanceof FrontBaseDialect)
		{
			formattedFKName = DDLGeneratorUtil.getQualifiedName(theForeignKey.getReferenceSchema(), theForeignKey.getName(), dialect, quoteIdentifier);
		}
		else
		{
			formattedFKName = DDLGeneratorUtil.quoteName(theForeignKey.getName(), dialect, quoteIdentifier);
		}
		String[] formattedForeignKeys = new String[theForeignKey.getRefColumns().length];
		String[] formattedKeys = new String[theForeignKey.getColumns().length];
		// Each array is sized by its own source, so the local and referenced column lists can
		// differ in length.
		for (int i = 0; i < formattedForeignKeys.length; i++)
		{
			formattedForeignKeys[i] = DDLGeneratorUtil.quoteName(theForeignKey.getRefColumns()[i], dialect, quoteIdentifier);
		}
		for (int i = 0; i < formattedKeys.length; i++)
		{
			formattedKeys[i] = DDLGeneratorUtil.quoteName(theForeignKey.getColumns()[i], dialect, quoteIdentifier);
		}
		String addFKString = dialect.getAddForeignKeyConstraintString(formattedFKName, formattedKeys, DDLGeneratorUtil.getQualifiedName(theForeignKey.getReferencedSchema(), theForeignKey.getReferencedTable(), dialect, quoteIdentifier), formattedForeignKeys, false);

		addFKString = convertForeignKeyConstraintCase(addFKString, _ddlGenerator);
		// A null constraint string from the dialect means no statement, and callers receive null
		// instead of a bare alter table.
		if (addFKString == null)
		{
			return null;
		}

		theDDLStringBuffer.append(addFKString);

		// The on update or delete clause is appended after the constraint; it is empty when the
		// foreign key has neither action.
		theDDLStringBuffer.append(convertForeignKeyConstraintCase(getReferenceOnUpdateDeleteString(theForeignKey.getOnUpdate(), theForeignKey.getOnDelete()), _ddlGenerator));
		return theDDLStringBuffer.toString();
	}

	/**
	 * Returns the referential actions clause, " on update X" and then " on delete Y", each only when its action is given.
	 * 
	 * @param onUpdate
	 *            the on update action, or null for none
	 * @param onDelete
	 *            the on delete action, or null for none
	 * @return the clause, or "" when neither action is given
	 */
	private static String getReferenceOnUpdateDeleteString(String onUpdate, String onDelete)
	{
		String clause = "";
		if (onUpdate != null && onUpdate.length() > 0)
		{
			clause += " on update " + onUpdate;
		}
		if (onDelete != null && onDelete.length() > 0)
		{
			clause += " on delete " + onDelete;
		}
		return clause;
	}

	/**
	 * Convert the case of the foreign key constraints (returned by Hibernate), depending on the preference.
	 * 
	 * @param constraint
	 *            the foreign key constraint
	 * @param ddlGenerator
	 *            the DDL generator
	 * @return the converted foreign key constraint
	 */
	public static String convertForeignKeyConstraintCase(String constraint, DDLGenerator ddlGenerator)
	{
		String convertedConstraint = null;
		if (constraint != null)
		{
			// replaceAll takes regular expressions; \b makes each keyword match only as a whole
			// word, so "index " inside a name such as "page_index " is left alone. Lower and upper
			// case forms are both handled, but mixed case is not.
			convertedConstraint = constraint.replaceAll("\\bon update", ddlGenerator.convertKeywordCase("on update")).replaceAll("\\bon delete", ddlGenerator.convertKeywordCase("on delete")).replaceAll("\\badd ", ddlGenerator.convertKeywordCase("add ")).replaceAll("\\bindex ", ddlGenerator.convertKeywordCase("index ")).replaceAll("\\bconstraint ", ddlGenerator.convertKeywordCase("constraint ")).replaceAll("\\bforeign key ", ddlGenerator.convertKeywordCase("foreign key ")).replaceAll("\\breferences ", ddlGenerator.convertKeywordCase("references ")).replaceAll("\\bADD ", ddlGenerator.convertKeywordCase("add ")).replaceAll("\\bCONSTRAINT ", ddlGenerator.convertKeywordCase("constraint ")).replaceAll("\\bFOREIGN KEY ", ddlGenerator.convertKeywordCase("foreign key ")).replaceAll("\\bREFERENCES ", ddlGenerator.convertKeywordCase("references "));
		}
		return convertedConstraint;
	}

	/**
	 * Generates SQL code that can be used to drop foreign key from constraint.
	 * 
	 * @param theForeignKey
	 *            The table that contains the foreign key to drop
	 * @param name
	 *            The name of the foreign key
	 * @param dialect
	 *            The dialect to generate DDL for
	 * @return The SQL code for dropping foreign key
	 */
	public String generateDropSQL(ERForeignKey theForeignKey, Dialect dialect, String name)
	{
		String dropFKString = _ddlGenerator.convertKeywordCase(dialect.getDropForeignKeyString());
		// A null drop string from the dialect means no statement for this key.
		if (dropFKString == null)
		{
			return null;
		}

		int quoteIdentifier = theForeignKey.getModel().getQuoteSQLIdentifier();
		// The drop string is placed straight between the table name and the key name, so it must
		// bring its own surrounding spaces.
		return new StringBuffer(_ddlGenerator.convertKeywordCase("alter table ")).append(DDLGeneratorUtil.getQualifiedName(theForeignKey.getReferenceSchema(), theForeignKey.getReferenceTable(), dialect, quoteIdentifier)).append(dropFKString).append(DDLGeneratorUtil.quoteName(name, dialect, quoteIdentifier)).toString();
	}
}
