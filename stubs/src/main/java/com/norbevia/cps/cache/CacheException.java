/*
 * Stand-in for the host platform's cache failure: unchecked, with a message key and the cause.
 */
package com.norbevia.cps.cache;

public class CacheException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CacheException(String key, Throwable cause) {
		super(key, cause);
	}
}
