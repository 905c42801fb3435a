/*
 * Stand-in for the host platform's portal context, kept in a map.
 */
package com.norbevia.portal.utils;

import java.util.HashMap;
import java.util.Map;

public class ContextImpl implements IContext {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public synchronized Object getProperty(String name) {
		return properties.get(name);
	}

	public synchronized void setProperty(String name, Object value) {
		if (value == null) {
			properties.remove(name);
		} else {
			properties.put(name, value);
		}
	}
}
