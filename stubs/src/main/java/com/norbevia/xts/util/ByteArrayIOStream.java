/*
 * Stand-in for the XTS processor's in-memory byte stream, written and then copied out.
 */
package com.norbevia.xts.util;

import java.io.ByteArrayOutputStream;

public class ByteArrayIOStream extends ByteArrayOutputStream {
}
