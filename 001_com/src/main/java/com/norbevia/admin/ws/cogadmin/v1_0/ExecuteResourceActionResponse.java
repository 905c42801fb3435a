/*
 * Response to an executed action that pairs the action name with a Details holder of messages;
 * both fields stay null until they are set.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

public class ExecuteResourceActionResponse implements Serializable {
	private String _name;
	private Details _details;

	public Details getDetails() {
		return _details;
	}

	public String getName() {
		return _name;
	}

	public void setDetails(Details details) {
		_details = details;
	}

	public void setName(String name) {
		_name = name;
	}
}
