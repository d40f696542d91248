package org.orm.util.comparator;

import java.util.Comparator;

public class DefaultComparator implements Comparator{

	/**
	 * 1 keeps natural order; -1 reverses it.
	 */
	private int direction = 1;
	
	/**
	 * @param aAsc Ascending if true, will enter in Descending mode if false 
	 */
	public DefaultComparator(boolean aAsc){
		if(aAsc == false){
			direction = -1;
		}
	}
	
	public DefaultComparator(){
	}

	public int compare(Object o1, Object o2) {
		// Both arguments must implement Comparable, or a ClassCastException is thrown; the sign is
		// flipped when descending.
		return  ((Comparable)o1).compareTo(o2) * direction ;
	}

}
