/*
 * Stand-in for the host platform's service context implementation: a thread-safe property map.
 */
package com.norbevia.cps.services.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import com.norbevia.cps.services.IContext;

public class ContextImpl implements IContext {

	private final ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<String, Object>();

	public Object getProperty(String name) {
		return name == null ? null : properties.get(name);
	}

	public Collection<String> getPropertyNames() {
		return new ArrayList<String>(properties.keySet());
	}

	public void setProperty(String name, Object value) {
		if (name == null) return;
		if (value == null) {
			properties.remove(name);
		} else {
			properties.put(name, value);
		}
	}
}
