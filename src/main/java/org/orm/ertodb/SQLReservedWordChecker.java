package org.orm.ertodb;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks names against the reserved words of standard SQL (SQL:2003), read from
 * sql-reserved-words.txt beside this class, one word a line.
 * 
 * 
 */
public class SQLReservedWordChecker
{
	/**
	 * Built when the class loads. A missing resource makes the reader constructor throw
	 * NullPointerException, and a read error becomes IllegalStateException. Either way class
	 * initialisation fails.
	 */
	private static final SQLReservedWordChecker _instance = new SQLReservedWordChecker();

	/**
	 * The reserved words in upper case.
	 */
	private final Set<String> _reservedWords = new HashSet<String>();

	private SQLReservedWordChecker()
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(SQLReservedWordChecker.class.getResourceAsStream("sql-reserved-words.txt"), "UTF-8"));
			try
			{
				for (String line = reader.readLine(); line != null; line = reader.readLine())
				{
					// Lines are stored exactly as read, not trimmed or case-converted. The file
					// must therefore hold upper-case words, because lookups upper-case the name.
					_reservedWords.add(line);
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read the SQL reserved words", e);
		}
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static SQLReservedWordChecker getInstance()
	{
		return _instance;
	}

	/**
	 * Checks whether the name is a reserved word of standard SQL, in any case.
	 * 
	 * @param name
	 *            the name
	 * @return true if the name is a reserved word
	 */
	public boolean isReservedWord(String name)
	{
		// A null name throws NullPointerException.
		return _reservedWords.contains(name.toUpperCase());
	}
}
