/*
 * An object that can produce itself as a JSON object, failing with J2HTMLException.
 */
package com.norbevia.admin.j2html;

import com.ibm.json.java.JSONObject;

public interface IJsonObject {

	public JSONObject toJson() throws J2HTMLException;
}
