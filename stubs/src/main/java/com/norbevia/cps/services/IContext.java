/*
 * Stand-in for the host platform's service context: the named properties (locales, bus header,
 * connection factories, ...) that a request carries through the services it calls.
 */
package com.norbevia.cps.services;

import java.util.Collection;

public interface IContext {

	/** The property of the name, or null. */
	Object getProperty(String name);

	/** The names of the properties set now (a copy: the context may change while it is read). */
	Collection<String> getPropertyNames();

	/** Sets the property of the name; a null value removes it. */
	void setProperty(String name, Object value);
}
