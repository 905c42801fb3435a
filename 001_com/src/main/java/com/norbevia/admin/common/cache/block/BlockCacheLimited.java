/*
 * Caps how many entries share a key prefix by keeping a list of the checksums stored for that
 * prefix, oldest first, under the bare prefix key in the same map. Keys take the form
 * prefix#checksum and are split at the first KEY_SEP. put evicts the oldest entries when a new
 * checksum would push the list past maxSize, remove keeps the list in step, and isMaxSizeReached
 * reports whether the list is full.
 */
package com.norbevia.admin.common.cache.block;

import com.norbevia.cps.cache.CacheEncryptor;
import com.norbevia.cps.cache.block.BlockManager;

import java.io.Serializable;
import java.util.ArrayList;

public class BlockCacheLimited extends BlockCache {
    private int maxSize;

    public BlockCacheLimited(BlockManager bm, CacheEncryptor cacheEncryptor, String cacheName, int maxCacheSize) {

        super(bm, cacheEncryptor, cacheName);
        maxSize = maxCacheSize;
    }

    public Serializable put(Object key, Serializable value) {

        String strkey;
        if (key instanceof String) {
            strkey = (String) key;
        } else {
            strkey = key.toString();
        }

        // A key without KEY_SEP makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String prefix = strkey.substring(0, strkey.indexOf(KEY_SEP));
        String checksum = strkey.substring(strkey.indexOf(KEY_SEP) + 1);
        Object obj = super.get(prefix);
        ArrayList checksumList = null;

        if (obj instanceof ArrayList) {
            checksumList = (ArrayList) obj;

            // Remove checksum object if it already exists,
            // so the same checksum is never listed twice.
            checksumList.remove(checksum);

            // Must remove number of checksum required to make
            // free space for the new one
            int freespace = (checksumList.size() - this.maxSize) + 1;

            // With maxSize 3 and a list of 3 checksums after the duplicate is dropped, freespace
            // is 1 and the oldest entry is evicted. A list of 1 gives -1, and nothing is evicted.
            for (int i = 0; i < freespace; i++) {
                String removedCS = (String) checksumList.remove(0);
                super.remove(prefix + KEY_SEP + removedCS);
            }
        } else {
            checksumList = new ArrayList(maxSize);
        }
        checksumList.add(checksum);
        // The list is stored back because get may have returned a freshly deserialized copy from
        // disk, whose changes would otherwise be lost.
        super.put(prefix, checksumList);

        return (Serializable) super.put(strkey, value);
    }

    /**
     * Drops the checksum from its prefix list and removes the list entry once it is empty, then
     * removes the full key and returns its value.
     */
    public Serializable remove(Object key) {
        String strkey;
        if (key instanceof String) {
            strkey = (String) key;
        } else {
            strkey = key.toString();
        }
        String prefix = strkey.substring(0, strkey.indexOf(KEY_SEP));
        String checksum = strkey.substring(strkey.indexOf(KEY_SEP) + 1);
        Object obj = super.get(prefix);
        ArrayList checksumList = null;

        if (obj instanceof ArrayList) {
            checksumList = (ArrayList) obj;
            checksumList.remove(checksum);
            if (checksumList.isEmpty()) {
                super.remove(prefix);
            } else {
                super.put(prefix, checksumList);
            }
        }
        return super.remove(key);
    }

    public boolean isMaxSizeReached(Object key) {
        boolean maxSizeReached = false;

        String strkey;
        if (key instanceof String) {
            strkey = (String) key;
        } else {
            strkey = key.toString();
        }
        String prefix = strkey.substring(0, strkey.indexOf(KEY_SEP));
        Object obj = super.get(prefix);
        ArrayList checksumList = null;

        if (obj instanceof ArrayList) {
            checksumList = (ArrayList) obj;

            // True once the prefix already holds maxSize or more checksums, meaning the next new
            // checksum will evict the oldest. False when the prefix has no list.
            if (checksumList.size() >= maxSize) {
                maxSizeReached = true;
            }
        }
        return maxSizeReached;
    }
}
