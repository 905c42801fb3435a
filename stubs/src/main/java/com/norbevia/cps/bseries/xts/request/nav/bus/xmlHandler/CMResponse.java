/*
 * Stand-in for the host platform's parsed content manager response: the objects of each result
 * (one result per query request), in document order.
 */
package com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;

public class CMResponse {

	private final List<List<GenericCMObject>> results = new ArrayList<List<GenericCMObject>>();

	void addResult(List<GenericCMObject> objects) {
		results.add(objects);
	}

	/** The objects of every result, in order. */
	public List<GenericCMObject> getAllObjects() {
		List<GenericCMObject> all = new ArrayList<GenericCMObject>();
		for (List<GenericCMObject> objects : results) all.addAll(objects);
		return all;
	}

	/** The objects of the index-th result; empty when the response has no such result. */
	public List<GenericCMObject> getObjectsFromQuery(int index) {
		if (index < 0 || index >= results.size()) return Collections.emptyList();
		return results.get(index);
	}
}
