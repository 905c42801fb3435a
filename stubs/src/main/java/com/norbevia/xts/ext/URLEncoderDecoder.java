/*
 * Stand-in for the XTS processor's URL encoding helpers (application/x-www-form-urlencoded, as
 * the JDK's URLEncoder and URLDecoder do it).
 */
package com.norbevia.xts.ext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLEncoderDecoder {

	public static String encode(String text, String encoding) throws UnsupportedEncodingException {
		return text == null ? null : URLEncoder.encode(text, encoding);
	}

	public static String decode(String text, String encoding) throws UnsupportedEncodingException {
		return text == null ? null : URLDecoder.decode(text, encoding);
	}
}
