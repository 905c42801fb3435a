/*
 * Stand-in for a JSON array type: a list of values (String, Number, Boolean, null, JSONObject,
 * JSONArray) that parses from and serializes to JSON text.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.ArrayList;

public class JSONArray extends ArrayList {

	private static final long serialVersionUID = 1L;

	public JSONArray() {
	}

	public JSONArray(int initialCapacity) {
		super(initialCapacity);
	}

	/** Parses JSON text whose top level is an array. */
	public static JSONArray parse(String text) throws IOException {
		Object value = JSONText.parse(text);
		if (!(value instanceof JSONArray)) throw new IOException("JSON text is not an array: " + text);
		return (JSONArray) value;
	}

	public String serialize() throws IOException {
		return toString();
	}

	public String toString() {
		StringBuilder out = new StringBuilder();
		JSONText.write(this, out);
		return out.toString();
	}
}
