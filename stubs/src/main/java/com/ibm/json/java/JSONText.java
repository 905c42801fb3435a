/*
 * Part of the JSON object and array stand-ins: reads JSON text into JSONObject, JSONArray,
 * String, Long, Double, Boolean and null, and writes such values back as JSON text.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class JSONText {

	private final String text;

	private int pos;

	private JSONText(String text) {
		this.text = text;
	}

	static Object parse(String text) throws IOException {
		if (text == null) throw new IOException("No JSON text");
		JSONText parser = new JSONText(text);
		Object value = parser.readValue();
		parser.skipSpace();
		if (parser.pos < text.length()) throw parser.error("Unexpected text after the value");
		return value;
	}

	private IOException error(String message) {
		return new IOException(message + " at position " + pos + " of JSON text: " + text);
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private char next() throws IOException {
		skipSpace();
		if (pos >= text.length()) throw error("Unexpected end");
		return text.charAt(pos);
	}

	private void expect(char c) throws IOException {
		if (next() != c) throw error("'" + c + "' expected");
		pos++;
	}

	private Object readValue() throws IOException {
		char c = next();
		if (c == '{') return readObject();
		if (c == '[') return readArray();
		if (c == '"') return readString();
		if (c == '-' || (c >= '0' && c <= '9')) return readNumber();
		if (text.startsWith("true", pos)) {
			pos += 4;
			return Boolean.TRUE;
		}
		if (text.startsWith("false", pos)) {
			pos += 5;
			return Boolean.FALSE;
		}
		if (text.startsWith("null", pos)) {
			pos += 4;
			return null;
		}
		throw error("A value expected");
	}

	private JSONObject readObject() throws IOException {
		JSONObject object = new JSONObject();
		expect('{');
		if (next() == '}') {
			pos++;
			return object;
		}
		while (true) {
			if (next() != '"') throw error("A name expected");
			String name = readString();
			expect(':');
			object.put(name, readValue());
			char c = next();
			pos++;
			if (c == '}') return object;
			if (c != ',') throw error("',' or '}' expected");
		}
	}

	private JSONArray readArray() throws IOException {
		JSONArray array = new JSONArray();
		expect('[');
		if (next() == ']') {
			pos++;
			return array;
		}
		while (true) {
			array.add(readValue());
			char c = next();
			pos++;
			if (c == ']') return array;
			if (c != ',') throw error("',' or ']' expected");
		}
	}

	private String readString() throws IOException {
		expect('"');
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (pos >= text.length()) throw error("Unterminated string");
			char c = text.charAt(pos++);
			if (c == '"') return sb.toString();
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			if (pos >= text.length()) throw error("Unterminated string");
			c = text.charAt(pos++);
			switch (c) {
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				case 'u':
					if (pos + 4 > text.length()) throw error("Bad \\u escape");
					try {
						sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
					} catch (NumberFormatException e) {
						throw error("Bad \\u escape");
					}
					pos += 4;
					break;
				default: sb.append(c);
			}
		}
	}

	private Number readNumber() throws IOException {
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
		String number = text.substring(start, pos);
		try {
			if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
				try {
					return Long.valueOf(number);
				} catch (NumberFormatException e) {
					// too large for a long
				}
			}
			return Double.valueOf(number);
		} catch (NumberFormatException e) {
			throw error("Bad number '" + number + "'");
		}
	}

	static void write(Object value, StringBuilder out) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Iterator<?> it = ((Map<?, ?>) value).entrySet().iterator(); it.hasNext();) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
				if (!first) out.append(',');
				first = false;
				writeString(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			boolean first = true;
			for (Object item : (List<?>) value) {
				if (!first) out.append(',');
				first = false;
				write(item, out);
			}
			out.append(']');
		} else if (value instanceof Boolean) {
			out.append(value);
		} else if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			out.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : value.toString());
		} else {
			writeString(value.toString(), out);
		}
	}

	private static void writeString(String s, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '"': out.append("\\\""); break;
				case '\\': out.append("\\\\"); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				case '\t': out.append("\\t"); break;
				case '\b': out.append("\\b"); break;
				case '\f': out.append("\\f"); break;
				default:
					if (c < 0x20 || c == '\u2028' || c == '\u2029') out.append(String.format("\\u%04x", (int) c));
					else out.append(c);
			}
		}
		out.append('"');
	}
}
