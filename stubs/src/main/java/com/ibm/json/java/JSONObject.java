/*
 * Stand-in for a JSON object type: a map of names to values (String, Number, Boolean, null,
 * JSONObject, JSONArray) that parses from and serializes to JSON text.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.HashMap;

public class JSONObject extends HashMap {

	private static final long serialVersionUID = 1L;

	/** Parses JSON text whose top level is an object. */
	public static JSONObject parse(String text) throws IOException {
		Object value = JSONText.parse(text);
		if (!(value instanceof JSONObject)) throw new IOException("JSON text is not an object: " + text);
		return (JSONObject) value;
	}

	/** The object as JSON text. */
	public String toString() {
		StringBuilder out = new StringBuilder();
		JSONText.write(this, out);
		return out.toString();
	}
}
