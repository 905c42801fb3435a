/*
 * Stand-in for the host platform's map for a handful of entries (attributes and parameters of an
 * instruction call). It keeps insertion order; the JDK's linked hash map does the work.
 */
package com.norbevia.cps.common.utils;

import java.util.LinkedHashMap;

public class SmallMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public SmallMap() {
		super(4);
	}
}
