/*
 * Checks that CreatePolicies turns a JSON policies array into one policy element per entry. Each
 * policy holds the key, escaped, inside a storeID('...') security object, plus one permission for
 * each privilege.
 */
package com.norbevia.admin.xts.function;

import static org.junit.Assert.assertEquals;

import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class CreatePoliciesTest {

	@Test
	public void policiesJsonBecomesPolicyXml() throws Exception {
		CreatePolicies function = new CreatePolicies();
		function.initialize(null, "createPolicies", new HashMap(), new HashMap());
		Map<String, String[]> params = new HashMap<String, String[]>();
		params.put("policies", new String[] {"[{\"key\":\"acct<1>\",\"privilege\":["
			+ "{\"name\":\"read\",\"flag\":\"y\"},{\"name\":\"write\",\"flag\":\"n\"},{\"name\":\"execute\",\"flag\":\"\"}]},"
			+ "{\"key\":\"grp2\",\"privilege\":[]}]"});
		IXTSInstructionResult result = function.execute(null, new HashMap(), params);
		function.terminate();
		// Flag y grants and n denies, while the empty flag leaves execute out. The empty privilege
		// list of grp2 gives a policy with only its security object.
		assertEquals("<policy><securityObject>storeID('acct&lt;1&gt;')</securityObject>"
			+ "<permission name=\"read\" access=\"grant\"/><permission name=\"write\" access=\"deny\"/></policy>"
			+ "<policy><securityObject>storeID('grp2')</securityObject></policy>",
			new BufferedReader(result.getResult().getReader()).lines().collect(Collectors.joining()));
	}
}
