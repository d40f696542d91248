/*
 * Checks that DefaultComparator sorts strings in ascending order when built without arguments, and
 * in descending order when given false.
 */
package org.orm.util.comparator;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DefaultComparatorTest {

	@Test
	public void sortsAscendingByDefaultOrDescending() {
		List<String> names = Arrays.asList("bob", "ann", "cid");
		names.sort(new DefaultComparator());
		assertEquals(Arrays.asList("ann", "bob", "cid"), names);
		// The same list is sorted again in place, which Arrays.asList allows.
		names.sort(new DefaultComparator(false));
		assertEquals(Arrays.asList("cid", "bob", "ann"), names);
	}
}
