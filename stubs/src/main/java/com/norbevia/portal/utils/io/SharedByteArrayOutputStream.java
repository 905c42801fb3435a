/*
 * Stand-in for the host platform's byte buffer whose content can be read back without a copy.
 */
package com.norbevia.portal.utils.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SharedByteArrayOutputStream extends ByteArrayOutputStream {

	public SharedByteArrayOutputStream(int size) {
		super(size);
	}

	/** The bytes written so far, read from the buffer itself. */
	public synchronized InputStream getInputStream() {
		return new ByteArrayInputStream(buf, 0, count);
	}
}
