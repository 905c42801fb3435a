/*
 * Stand-in for the XTS processor's in-memory character buffer that is written and then read back.
 */
package com.norbevia.xts.util;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.Reader;

public class CharArrayReaderWriter extends CharArrayWriter {

	/** A reader over the characters written so far. */
	public Reader convert() {
		return new CharArrayReader(toCharArray());
	}
}
