/*
 * Stand-in for the host platform's generic content manager object: one object of a query
 * response, with its properties as the object descriptor kept them: plain parameters, arrays of
 * strings, maps (e.g. locale to name), child objects (e.g. parent) and its ancestors.
 */
package com.norbevia.cps.bseries.xts.common.sax;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GenericCMObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String type;

	private final Map<String, String> parameters = new HashMap<String, String>();

	private final Map<String, List<String>> arrays = new HashMap<String, List<String>>();

	private final Map<String, Map<String, String>> maps = new HashMap<String, Map<String, String>>();

	private final Map<String, GenericCMObject> children = new HashMap<String, GenericCMObject>();

	private final List<GenericCMObject> ancestors = new ArrayList<GenericCMObject>();

	/** @param type the object's class, e.g. dispatcher */
	public GenericCMObject(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * The parameter's value. A map property gives its first value, a child object (a reference
	 * such as parent) the storeID of the object it refers to; anything else absent gives
	 * defaultValue.
	 */
	public String getParameter(String name, String defaultValue) {
		String value = parameters.get(name);
		if (value != null) return value;
		Map<String, String> map = maps.get(name);
		if (map != null && !map.isEmpty()) return map.values().iterator().next();
		GenericCMObject child = children.get(name);
		if (child != null) return child.getParameter("storeID", defaultValue);
		return defaultValue;
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public boolean hasArrayParameter(String name) {
		return arrays.containsKey(name);
	}

	/** The array's strings, or null when the object has no such array. */
	public List<String> getArrayParameter(String name) {
		return arrays.get(name);
	}

	public void setArrayParameter(String name, List<String> values) {
		arrays.put(name, new ArrayList<String>(values));
	}

	/** The map property's entries in document order; empty when the object has no such map. */
	public Map<String, String> getMapParameter(String name) {
		Map<String, String> map = maps.get(name);
		return map == null ? Collections.<String, String>emptyMap() : map;
	}

	public void setMapParameter(String name, Map<String, String> map) {
		maps.put(name, new LinkedHashMap<String, String>(map));
	}

	/** The child object of the property, or null. */
	public GenericCMObject getChildObject(String name) {
		return children.get(name);
	}

	public void setChildObject(String name, GenericCMObject child) {
		children.put(name, child);
	}

	/** The ancestors from the root down, each with its title, searchPath, storeID, ... */
	public List<GenericCMObject> getAncestors() {
		return ancestors;
	}

	public void addAncestor(GenericCMObject ancestor) {
		ancestors.add(ancestor);
	}
}
