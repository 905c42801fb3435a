/*
 * Stand-in for the host platform's portal context: named properties (e.g. the content manager
 * and dispatcher paths a connection factory reads).
 */
package com.norbevia.portal.utils;

public interface IContext {

	Object getProperty(String name);

	/** Sets the property; a null value removes it. */
	void setProperty(String name, Object value);
}
