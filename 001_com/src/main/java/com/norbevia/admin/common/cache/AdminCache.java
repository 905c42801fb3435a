package com.norbevia.admin.common.cache;

import java.io.Serializable;
import java.util.AbstractMap;

/**
 * <p/>
 * AdminCache is the base class for the admin caching implementations.
 * <p/>
 *
 */
abstract public class AdminCache extends AbstractMap<Object, Serializable> {
    /**
     * String for separating key prefix from subkey
     */
    public static final String KEY_SEP = "#";

    /**
     * Starts at construction, so a new cache that is never fetched is dropped once it has been
     * empty for the idle time after creation.
     */
    private long lastAccessTime = System.currentTimeMillis();

    /**
     * Guards lastAccessTime. Java does not guarantee atomic reads and writes of a plain long, and
     * the expiry thread reads it while other threads update it.
     */
    Object accessMutex = new Object();


    /**
     * Update this cache's last access time, used to terminate idle caches
     */
    void touch() {
        synchronized (accessMutex) {
            lastAccessTime = System.currentTimeMillis();
        }
    }

    /**
     * Retrieve this cache's last access time.
     *
     * @return the last access time
     */
    long lastAccessTime() {
        synchronized (accessMutex) {
            return lastAccessTime;
        }
    }

    /**
     * Expire content that is older than expiresAfter milliseconds or maxIdle milliseconds after the last access
     *
     * @param expiresAfter max age in milliseconds
     * @param maxIdle      max idle time in milliseconds
     */
    void handleExpiredContent(int expiresAfter, int maxIdle) {

        //Expire old content
        expireOldContent(expiresAfter, maxIdle);

    }

    /**
     * The base class never reports a limit. BlockCacheLimited overrides this to report when a key
     * prefix is full.
     */
    public boolean isMaxSizeReached(Object key) {

        return false;
    }

    /**
     * Implementation must override expireOldContent, to expire content that is older than
     * expiresAfter milliseconds or idle for longer than maxIdle milliseconds.
     *
     * @param expiresAfter max age in milliseconds
     * @param maxIdle      max idle time in milliseconds
     */
    protected abstract void expireOldContent(int expiresAfter, int maxIdle);

    /**
     * Implementation must override get, to return the object with the key passed as argument.
     *
     * @param key of the object to get
     */
    public abstract Object get(String key);

    /**
     * Implementation must override put, to put the object passed as argument.
     *
     * @param key   of the object to put
     * @param value to put for this key
     */
    public abstract Object put(String key, Serializable value);

    /**
     * Per-entry timestamps. creationTime drives time-to-live and lastAccessTime drives idle
     * expiry.
     */
    protected class CacheElement {
        private long creationTime = System.currentTimeMillis();
        private long lastAccessTime = creationTime;
        Object accessMutex = new Object();

        /**
         * Update this element's last access time, used to expire idle content
         */
        public void touch() {
            synchronized (accessMutex) {
                lastAccessTime = System.currentTimeMillis();
            }
        }

        /**
         * Retrieve this element's last access time.
         *
         * @return the last access time
         */
        public long lastAccessTime() {
            synchronized (accessMutex) {
                return lastAccessTime;
            }
        }

        /**
         * Retrieve this element's creation time.
         *
         * @return the created time in milliseconds
         */
        public long creationTime() {
            // Read without the lock because creationTime is assigned only once, at construction.
            return creationTime;

        }
    }
}
