package com.norbevia.admin.common.cache;

import com.norbevia.admin.common.cache.block.BlockCache;
import com.norbevia.admin.common.cache.block.BlockCacheLimited;
import com.norbevia.cps.cache.CacheEncryptor;
import com.norbevia.cps.cache.block.BlockManager;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Manages named admin caches and expires their content in a background thread.
 */
public class CacheManager {
    /**
     * Maps region name to AdminCache. getCache, createCache, removeCache and getCacheIds all lock
     * on this map itself.
     */
    private Map caches;

    private BlockManager blockManager;

    private ExpiryThread expiryThread;
    private int maxCacheSize;
    private CacheEncryptor cacheEncryptor;

    /**
     * Create a cache with the specified settings.
     *
     * @param cacheName                  the name to use for the cache
     * @param cacheDir                   the directory containing files that are used by the cache
     * @param timeToIdleSeconds          terminate an item after this many idle seconds
     * @param timeToLiveSeconds          terminate an item after this many seconds of existence
     * @param checkExpiryIntervalSeconds check contents to see if they're expired after this many seconds elapse
     */
    public CacheManager(String cacheName, File cacheDir, int timeToIdleSeconds, int timeToLiveSeconds, int checkExpiryIntervalSeconds, CacheEncryptor encryptor, int maxSize) {
        // One BlockManager is shared by every cache this manager creates, so all regions write
        // blocks to the same store.
        blockManager = new BlockManager(cacheDir, cacheName);

        caches = new HashMap();
        cacheEncryptor = encryptor;
        maxCacheSize = maxSize;
        expiryThread = new ExpiryThread(checkExpiryIntervalSeconds, timeToIdleSeconds, timeToLiveSeconds);

        // The thread starts here, so expiry runs as soon as the manager exists.
        expiryThread.start();

    }

    /**
     * Get the cache for the specified region.
     *
     * @param region the cache name to return
     * @return the cache, or null if there is none
     */
    public AdminCache getCache(String region) {
        AdminCache cache;
        synchronized (caches) {
            cache = (AdminCache) caches.get(region);
            if (cache != null) {
                // Resets the idle clock, so an empty cache that is still being fetched is not
                // removed by the expiry thread.
                cache.touch();
            }
        }
        return cache;
    }

    /**
     * Remove the cache from the cache manager.
     *
     * @param region the cache name to remove
     */
    public void removeCache(String region) {
        AdminCache cache = null;
        synchronized (caches) {
            // remove from the caches map under the lock, but clear outside the lock
            cache = (AdminCache) caches.remove(region);
        }
        // Clearing frees disk blocks. Doing it after the lock is released keeps block I/O from
        // blocking other region lookups.
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Create a new cache in the cache manager.
     *
     * @param region the cache name to create
     */
    public AdminCache createCache(String region) {
        AdminCache cache = null;
        synchronized (caches) {
            // An existing region is returned as is, so creating the same region twice yields one
            // shared cache.
            cache = (AdminCache) caches.get(region);
            if (cache == null) {
                // A positive size selects the per-prefix limited cache. Zero or a negative value
                // gives an unlimited BlockCache.
                if (maxCacheSize > 0) {
                    cache = new BlockCacheLimited(blockManager, cacheEncryptor, region, maxCacheSize);
                } else {

                    cache = new BlockCache(blockManager, cacheEncryptor, region);
                }
                caches.put(region, cache);
            }
        }
        return cache;
    }

    public Collection getCacheIds() {
        synchronized (caches) {
            // Returns a copy, so callers can iterate while other threads add or remove regions.
            return new HashSet(caches.keySet());
        }
    }

    public void terminate() {
        // Only clears the flag without interrupting. The thread stops after its current sleep, up
        // to one interval later.
        expiryThread.stopRunning();
    }

    /**
     * This is a private inner class that will monitor and clean up caches
     */
    private class ExpiryThread extends Thread {
        private final int checkExpiryInterval;
        private final int timeToIdle;
        private final int timeToLive;
        private boolean keepRunning;

        /**
         * Create a thread that will check for expired objects and caches
         *
         * @param checkExpiryIntervalSeconds  check contents to see if they're expired after this many seconds elapse
         * @param timeToIdleSeconds remove caches and objects if they are idle
         * @param timeToLiveSeconds expire objects after this many seconds of existence
         */
        public ExpiryThread(int checkExpiryIntervalSeconds, int timeToIdleSeconds, int timeToLiveSeconds) {
            super("Admin Cache Expiry Thread");
            // Converts seconds to milliseconds in int, e.g. 600 s becomes 600000 ms. Inputs above
            // 2147483 seconds overflow.
            checkExpiryInterval = checkExpiryIntervalSeconds * 1000; // milliseconds
            timeToIdle = timeToIdleSeconds * 1000; // milliseconds
            timeToLive = timeToLiveSeconds * 1000; // milliseconds
            keepRunning = true;
            // A daemon thread does not keep the JVM alive at shutdown.
            setDaemon(true);
        }

        /**
         * Synchronized so that the flag cleared by stopRunning from another thread is seen by this
         * loop.
         */
        public synchronized boolean keepRunning() {
            return keepRunning;
        }

        public synchronized void stopRunning() {
            keepRunning = false;
        }

        public void run() {
            try {
                while (keepRunning()) {
                    // Sleeps before the first check, so nothing is expired until one full interval
                    // after start.
                    Thread.sleep(checkExpiryInterval);

                    //get all the cache ids
                    Collection ids = getCacheIds();
                    // Walks a snapshot of region ids. Regions created during the pass are checked
                    // on the next pass.
                    for (Iterator iter = ids.iterator(); iter.hasNext(); ) {
                        Object key = iter.next();
                        AdminCache cache;
                        synchronized (caches) {
                            cache = (AdminCache) caches.get(key);
                        }

                        if (cache != null) {
                            //If the cache is empty check if we can remove it
                            if (cache.isEmpty()) {
                                boolean removed = false;
                                synchronized (caches) {
                                    // An empty region is dropped only after timeToIdle has passed
                                    // since it was last fetched or created.
                                    if (System.currentTimeMillis() >= (cache.lastAccessTime() + timeToIdle)) {
                                        removed = caches.remove(key) != null;
                                    }
                                }
                                // remove from the caches map under the lock, but clear outside the lock
                                if (removed) {
                                    cache.clear();
                                }
                            } else {
                                //otherwise, check for expired contents in the cache
                                cache.handleExpiredContent(timeToLive, timeToIdle);
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                // interruption ends the thread
            }
        }
    }
}
