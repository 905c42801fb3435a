/*
 * Stand-in for the XTS processor's view of an instruction's result body: characters or bytes.
 */
package com.norbevia.xts.interpreter.instructions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class XTSSource {

	private final Reader reader;

	private final InputStream stream;

	public XTSSource(Reader reader) {
		this.reader = reader;
		this.stream = null;
	}

	public XTSSource(InputStream stream) {
		this.reader = null;
		this.stream = stream;
	}

	/** The characters; a byte body is read as UTF-8. */
	public Reader getReader() {
		return reader != null ? reader : new InputStreamReader(stream, StandardCharsets.UTF_8);
	}

	/** The bytes, or null when the body is characters. */
	public InputStream getInputStream() {
		return stream;
	}
}
