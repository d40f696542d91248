package org.orm.ertodb;

import org.hibernate.dialect.Dialect;

/**
 * Utilities
 * 
 * 
 */
public class DDLGeneratorUtil
{
	/**
	 * Not to be instantiated.
	 */
	private DDLGeneratorUtil()
	{
	}

	/**
	 * Returns the qualified name. The schema name may be null, in which case a qualified name is not returned. The name and schema
	 * name, if not null, will be quoted depending on the name quoting identifier.
	 * 
	 * @param schema
	 *            the schema
	 * @param name
	 *            the name
	 * @param dialect
	 *            the dialect
	 * @param quoteIdentifier
	 *            the name quoting identifier
	 * @return the qualified name, or just the unqualified name if the schema is not specified
	 */
	public static String getQualifiedName(String schema, String name, Dialect dialect, int quoteIdentifier)
	{
		// The schema is quoted before the emptiness test, but quoting leaves null and empty input
		// unchanged, so a null or "" schema still yields the bare name.
		String qualifiedName = null;
		String quotedSchema = quoteName(schema, dialect, quoteIdentifier);
		String quotedName = quoteName(name, dialect, quoteIdentifier);
		// Example with quoteIdentifier 2 and double-quote dialect: schema "app", name "user" gives
		// "app"."user".
		if (quotedSchema == null || quotedSchema.length() == 0)
		{
			// use unqualified name
			qualifiedName = quotedName;
		}
		else
		{
			// use qualified name
			qualifiedName = quotedSchema + "." + quotedName;
		}
		return qualifiedName;
	}

	/**
	 * Quotes the given name, depending on the name quoting identifier.
	 * 
	 * @param name
	 *            the name to quote
	 * @param dialect
	 *            the dialect to obtain the quote characters from
	 * @param quoteIdentifier
	 *            the name quoting identifier
	 * @return the name quoted
	 */
	public static String quoteName(String name, Dialect dialect, int quoteIdentifier)
	{
		String quotedName = name;
		// Null and empty names are returned as given and never wrapped in quotes.
		if (name != null && name.length() != 0)
		{
			// 2: quote every name, 1: quote only reserved words and invalid SQL names
			if (quoteIdentifier == 2 || (quoteIdentifier == 1 && (SQLReservedWordChecker.getInstance().isReservedWord(name) || !isValidSQLName(name))))
			{
				// The dialect is only consulted when quoting applies, so it may be null when
				// quoteIdentifier is 0.
				quotedName = dialect.openQuote() + name + dialect.closeQuote();
			}
		}
		return quotedName;
	}

	/**
	 * Checks if the name is composed of valid SQL 99 identifier characters a-z A-Z 0-9 _
	 * 
	 * The name will be considered invalid if it is null or 0-length
	 * 
	 * @param name
	 *            the name
	 * @return true is name is composed of valid chars
	 */
	public static boolean isValidSQLName(String name)
	{
		boolean valid = false;
		if (name != null && name.length() != 0)
		{
			valid = true;
			char ch;
			// Any character outside letters, digits and underscore fails the name;
			// Character.isLetterOrDigit also accepts non-ASCII letters and digits.
			for (int i = name.length() - 1; i >= 0; i--)
			{
				ch = name.charAt(i);
				if (!(Character.isLetterOrDigit(ch) || ch == '_'))
				{
					valid = false;
					break;
				}
			}
		}
		return valid;
	}

	/**
	 * Returns the generator key (sequence name or id table name).
	 * 
	 * @param schema
	 *            the schema
	 * @param identifier
	 *            the identifier
	 * @param IDGenerator
	 *            the ID generator
	 * @param generatorKey
	 *            the user-specified generator key
	 * @return the generator key
	 */
	public static String getIDGeneratorKey(String schema, String identifier, String IDGenerator, String generatorKey)
	{
		String generatorKeyToUse = null;
		// A user-supplied key always wins, whatever the generator type; for generators other than
		// sequence, seqhilo and hilo the result is null.
		if (generatorKey != null && generatorKey.length() > 0)
		{
			generatorKeyToUse = generatorKey;
		}
		else if (IDGenerator.equals("sequence") || IDGenerator.equals("seqhilo"))
		{
			if (schema != null && schema.length() > 0)
			{
				// Spaces in the identifier become underscores, so schema "s" and identifier "order
				// line" give "s.seq_order_line".
				generatorKeyToUse = schema + ".seq_" + identifier.replaceAll(" ", "_");
			}
			else
			{
				generatorKeyToUse = "seq_" + identifier.replaceAll(" ", "_");
			}
		}
		else if (IDGenerator.equals("hilo"))
		{
			if (schema != null && schema.length() > 0)
			{
				generatorKeyToUse = schema + ".id_" + identifier.replaceAll(" ", "_");
			}
			else
			{
				generatorKeyToUse = "id_" + identifier.replaceAll(" ", "_");
			}
		}
		return generatorKeyToUse;
	}

	/**
	 * Returns the ID generator
	 * 
	 * @param generatorName
	 *            the ID generator name, as set by the user
	 * @param dialect
	 *            dialect the dialect
	 * @param postInsert
	 *            true if the primary key generation should be based on an insert
	 * @return the ID generator
	 */
	public static String getIDGenerator(String generatorName, Dialect dialect, boolean postInsert)
	{
		String IDGenerator = null;
		// generatorName must not be null. Only "native" is resolved against the dialect; any other
		// name passes through unchanged.
		if (generatorName.equals("native"))
		{
			if (postInsert)
			{
				// Identity columns are preferred over sequences, and hilo is the fallback when the
				// dialect supports neither.
				if (dialect.supportsIdentityColumns())
				{
					IDGenerator = "identity";
				}
				else if (dialect.supportsSequences())
				{
					IDGenerator = "sequence";
				}
				else
				{
					IDGenerator = "hilo";
				}
			}
			else
			{
				// Without post-insert generation the key must be supplied by the caller.
				IDGenerator = "assigned";
			}
		}
		else
		{
			IDGenerator = generatorName;
		}
		return IDGenerator;
	}

	/**
	 * Returns the column name to be used by hilo and seqhilo generators
	 * 
	 * @return the column name
	 */
	public static String getDefaultIDTableColumnName()
	{
		return "next_hi";
	}
}
