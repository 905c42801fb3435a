/*
 * Checks that ConvertStoreIdsFromJsonToXml turns a JSON array of objects into a storeIDs element.
 * That element gets one escaped storeID child for each non-empty string storeID. Unparseable JSON
 * is reported as an instruction exception.
 */
package com.norbevia.admin.xts.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class ConvertStoreIdsFromJsonToXmlTest {

	/**
	 * Runs one full initialize, execute and terminate cycle. A null argument leaves the storeIds
	 * parameter out entirely rather than passing null.
	 */
	private static String run(String storeIds) throws Exception {
		ConvertStoreIdsFromJsonToXml function = new ConvertStoreIdsFromJsonToXml();
		function.initialize(null, "convertStoreIds", new HashMap(), new HashMap());
		Map<String, String[]> params = new HashMap<String, String[]>();
		if (storeIds != null) params.put("storeIds", new String[] {storeIds});
		IXTSInstructionResult result = function.execute(null, new HashMap(), params);
		function.terminate();
		return new BufferedReader(result.getResult().getReader()).lines().collect(Collectors.joining());
	}

	@Test
	public void convertsStoreIdsEscapingAndSkippingNonStrings() throws Exception {
		// The numeric id 7 and the object without a storeID are skipped; < and & in the kept id
		// are escaped.
		assertEquals("<storeIDs><storeID>i1</storeID><storeID>a&lt;b&amp;</storeID></storeIDs>",
			run("[{\"storeID\":\"i1\"},{\"storeID\":\"a<b&\"},{\"storeID\":7},{\"other\":\"x\"}]"));
	}

	@Test
	public void noUsableIdsGiveAnEmptyRoot() throws Exception {
		assertEquals("<storeIDs/>", run(null));
		assertEquals("<storeIDs/>", run("  "));
		// A missing parameter, blank text and an empty id string all give the same empty root.
		assertEquals("<storeIDs/>", run("[{\"storeID\":\"\"}]"));
	}

	@Test
	public void malformedJsonIsAConversionError() throws Exception {
		try {
			run("[{\"storeID\":");
			fail("expected an exception");
		} catch (XTSInstructionException e) {
			assertEquals("error.convertStoreIdsFromJsonToXml", e.getKey());
		}
	}
}
