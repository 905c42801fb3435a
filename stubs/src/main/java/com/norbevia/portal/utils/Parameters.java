/*
 * Stand-in for the host platform's request parameters: name and value pairs in the order they
 * were added. A name may be added more than once; setValue keeps one pair of the name.
 */
package com.norbevia.portal.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Parameters {

	public static class NameValuePair {

		private final String name;
		private String value;

		public NameValuePair(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}

	private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();

	public void add(String name, String value) {
		pairs.add(new NameValuePair(name, value));
	}

	/** Replaces the value of the first pair of the name (dropping the others), or adds one. */
	public void setValue(String name, String value) {
		NameValuePair found = null;
		for (Iterator<NameValuePair> i = pairs.iterator(); i.hasNext();) {
			NameValuePair pair = i.next();
			if (pair.getName().equals(name)) {
				if (found == null) {
					found = pair;
					pair.value = value;
				} else {
					i.remove();
				}
			}
		}
		if (found == null) {
			add(name, value);
		}
	}

	/** The value of the first pair of the name, or null. */
	public String getValue(String name) {
		for (NameValuePair pair : pairs) {
			if (pair.getName().equals(name)) {
				return pair.getValue();
			}
		}
		return null;
	}

	/** The pairs, as NameValuePair objects. */
	public Iterator iterator() {
		return pairs.iterator();
	}
}
