/*
 * Stand-in for the host platform's default content manager object factory: it keeps every
 * property of a response object. permissions and userCapabilities are arrays, name is a map,
 * parent is a child object, and all others are parameters.
 */
package com.norbevia.cps.bseries.xts.pagelet.storage.sax;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.bseries.xts.common.sax.IObjectDescriptor;
import com.norbevia.cps.bseries.xts.common.sax.IObjectFactory;

public class ObjectFactory implements IObjectFactory, IObjectDescriptor {

	private static final ObjectFactory INSTANCE = new ObjectFactory();

	private static final Set<String> ARRAYS = new HashSet<String>(Arrays.asList("permissions",
		"userCapabilities"));

	public static IObjectFactory getInstance() {
		return INSTANCE;
	}

	public IObjectDescriptor getObjectDescriptor() {
		return this;
	}

	public GenericCMObject createObject(String objectName) {
		return new GenericCMObject(objectName);
	}

	public boolean supportsObject(String name) {
		return "parent".equals(name);
	}

	public boolean supportsArray(String name) {
		return ARRAYS.contains(name);
	}

	public boolean supportsMap(String name) {
		return "name".equals(name);
	}

	public boolean supportsDate(String name) {
		return false;
	}

	public boolean supportsNumeric(String name) {
		return false;
	}

	public boolean supportsParameter(String name) {
		return true;
	}
}
