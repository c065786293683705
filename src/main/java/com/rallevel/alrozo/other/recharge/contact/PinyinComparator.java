/*
 * Sorts ContactModel entries by their sort-letter string: "@" goes first, "#" goes last, and any
 * other pair falls back to String.compareTo.
 */
package com.rallevel.alrozo.other.recharge.contact;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactModel> {

	public int compare(ContactModel o1, ContactModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			// An "@" versus "#" pair lands in this branch first, so "@" still sorts before "#".
			return -1;
		} else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
