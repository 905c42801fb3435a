/*
 * Stand-in for the host platform's content manager object descriptor: which properties of a
 * response object are kept, and how each is read.
 */
package com.norbevia.cps.bseries.xts.common.sax;

public interface IObjectDescriptor {

	/** Kept as a child object (its value holds one object item). */
	boolean supportsObject(String name);

	/** Kept as an array of strings (its value holds items). */
	boolean supportsArray(String name);

	/** Kept as a map (its value holds items of a key and a value, e.g. locale and value). */
	boolean supportsMap(String name);

	/** Kept as a parameter holding a date. */
	boolean supportsDate(String name);

	/** Kept as a parameter holding a number. */
	boolean supportsNumeric(String name);

	/** Kept as a plain parameter. */
	boolean supportsParameter(String name);
}
