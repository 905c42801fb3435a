/*
 * Posts to the test dispatcher's /xts route: two JSON conversions answer 200, an unknown resource
 * type a 500 fault, an unknown name 404.
 */
package com.norbevia.dispatcher;

import static com.norbevia.dispatcher.TestDispatcher.envelope;
import static com.norbevia.dispatcher.TestDispatcher.query;
import static com.norbevia.dispatcher.TestDispatcher.xts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The dispatcher's routing of functions and instructions, and its faults. */
public class DispatcherTest {

	@Test
	public void convertStoreIds() throws Exception {
		assertEquals("200 <storeIDs><storeID>i1</storeID></storeIDs>",
			xts("ConvertStoreIdsFromJsonToXml?" + query("storeIds", "[{\"storeID\":\"i1\"}]"), null));
	}

	@Test
	public void createPolicies() throws Exception {
		assertEquals("200 <policy><securityObject>storeID('acctAdmin')</securityObject><permission name=\"read\" access=\"grant\"/></policy>",
			xts("CreatePolicies?" + query("policies", "[{\"key\":\"acctAdmin\",\"privilege\":[{\"name\":\"read\",\"flag\":\"y\"}]}]"), null));
	}

	@Test
	public void unknownResourceType() throws Exception {
		String answer = xts("GetResourceProperty", envelope("cm:nosuchtype",
			"<wsrf-rp:GetResourceProperty xmlns:wsrf-rp=\"http://docs.oasis-open.org/wsrf/rp-2\">Icon</wsrf-rp:GetResourceProperty>"));
		assertTrue(answer, answer.startsWith("500 ") && answer.contains("Fault>") && answer.contains("error.invalidresourceid"));
	}

	@Test
	public void unknownName() throws Exception {
		assertTrue(xts("NoSuchInstruction", null).startsWith("404 "));
	}
}
