/*
 * Stand-in for the host platform's reader that decodes a byte stream and leaves out every
 * occurrence of a filter text (e.g. an XML declaration that the receiver must not see).
 */
package com.norbevia.cps.common.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

public class FilterInputStreamReader extends Reader {

	private final InputStreamReader source;

	private String filter;

	private StringReader filtered;

	public FilterInputStreamReader(InputStream in, String charsetName) throws UnsupportedEncodingException {
		source = new InputStreamReader(in, charsetName);
	}

	/** The text to leave out; set it before the first read. */
	public void setFilter(String filter) {
		this.filter = filter;
	}

	public int read(char[] buffer, int offset, int length) throws IOException {
		if (filtered == null) {
			StringBuilder text = new StringBuilder();
			char[] chunk = new char[8192];
			for (int n; (n = source.read(chunk)) >= 0;) {
				text.append(chunk, 0, n);
			}
			String all = text.toString();
			if (filter != null && filter.length() > 0) all = all.replace(filter, "");
			filtered = new StringReader(all);
		}
		return filtered.read(buffer, offset, length);
	}

	public void close() throws IOException {
		source.close();
	}
}
