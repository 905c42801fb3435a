/*
 * Stand-in for the XTS processor's instruction helpers.
 */
package com.norbevia.xts.interpreter.instructions;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Map;

public class UXTSInstructionUtils {

	/**
	 * A parameter's value: parameters map names to String[] (the first value counts) or String;
	 * null when absent.
	 */
	public static String getParameter(String name, Map parameters) {
		if (parameters == null) return null;
		Object value = parameters.get(name);
		if (value instanceof String[]) {
			String[] values = (String[]) value;
			return values.length > 0 ? values[0] : null;
		}
		return value == null ? null : value.toString();
	}

	/** Reads the reader to its end into the buffer, closes it and returns a reader over the text. */
	public static Reader copyReader(Reader reader, StringBuffer buffer) throws IOException {
		int start = buffer.length();
		try {
			char[] chars = new char[4096];
			for (int n = reader.read(chars); n != -1; n = reader.read(chars)) buffer.append(chars, 0, n);
		} finally {
			reader.close();
		}
		return new StringReader(buffer.substring(start));
	}
}
