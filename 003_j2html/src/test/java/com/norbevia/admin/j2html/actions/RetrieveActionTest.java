/*
 * Checks that a RetrieveAction with only a breadcrumb set puts the breadcrumb's title into the
 * action's model as bc_title, with bc_idx 1.
 */
package com.norbevia.admin.j2html.actions;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONObject;

import org.junit.Test;

public class RetrieveActionTest {

	@Test
	public void breadCrumbWithoutAContextIsTheFirst() throws Exception {
		RetrieveAction action = new RetrieveAction();
		action.setBreadCrumb(new BreadCrumb("Servers"));
		JSONObject model = (JSONObject) action.getAction().get("model");
		assertEquals("Servers", model.get("bc_title"));
		assertEquals(1, ((Number) model.get("bc_idx")).intValue());
	}
}
