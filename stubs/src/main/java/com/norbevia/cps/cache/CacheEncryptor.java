/*
 * Stand-in for the host platform's cache encryptor contract: what a cache applies to an item's
 * bytes before they go to disk, and undoes when they come back.
 */
package com.norbevia.cps.cache;

public interface CacheEncryptor {

	byte[] encrypt(byte[] bytes);

	byte[] decrypt(byte[] bytes);
}
