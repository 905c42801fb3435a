/*
 * Keeps cache values in memory and moves them into blocks managed by a BlockManager once they age
 * or go idle, after serializing them with ObjectOutputStream and encrypting them. Each key maps in
 * cacheMap to a BlockCacheElement that holds the live object, or a block handle with its encrypted
 * length, or both after a reload. put always stores in memory and frees any old block.
 * expireOldContent, driven by the CacheManager expiry sweep, spills aged entries to disk, and get
 * and remove decrypt and deserialize from the block when no object is in memory. Map views are
 * built from snapshots of the keys taken under the cacheMap lock.
 */
package com.norbevia.admin.common.cache.block;

import com.norbevia.admin.common.cache.AdminCache;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.cps.cache.CacheEncryptor;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.cache.block.BlockHandle;
import com.norbevia.cps.cache.block.BlockManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockCache extends AdminCache {

    /**
     * A synchronized map from key to BlockCacheElement. Compound steps still lock on it
     * explicitly, because a single synchronized call covers neither iteration nor a get-then-put.
     */
    Map cacheMap = Collections.synchronizedMap(new HashMap());
    BlockManager blockManager;
    String m_cacheName;

    private CacheEncryptor cacheEncryptor;

    public BlockCache(BlockManager bm, CacheEncryptor cacheEncryptor, String cacheName) {

        this.blockManager = bm;
        this.cacheEncryptor = cacheEncryptor;
        m_cacheName = cacheName;
    }

    public int size() {
        return cacheMap.size();
    }

    /**
     * Detaches every element under the cacheMap lock, then frees their blocks after releasing it
     * so disk work does not hold up other callers. A failed free is logged and the loop goes on
     * with the next element.
     */
    public void clear() {
        List freeList = new ArrayList();
        synchronized (cacheMap) {
            // keySet() returns a copy, so removing from cacheMap inside this loop does not disturb
            // the iterator.
            Iterator iterator = this.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                BlockCacheElement element = (BlockCacheElement) cacheMap.remove(key);
                freeList.add(element);
            }
        }

        for (Iterator it = freeList.iterator(); it.hasNext(); ) {
            BlockCacheElement element = (BlockCacheElement) it.next();
            try {
                if (element.blockHandle != null) {
                    blockManager.free(element.blockHandle);
                }
            } catch (IOException e) {
                if (CogAdminLogger.getInstance().isErrorEnabled()) {
                    CogAdminLogger.getInstance().error("clear", e);
                }
                CogAdminLogger.getInstance().error("clear", e);
            }

        }
    }

    public boolean isEmpty() {
        return cacheMap.isEmpty();
    }

    public boolean containsKey(Object key) {

        return cacheMap.containsKey(key);
    }

    /**
     * AbstractMap scans entrySet(), whose entries load each value through get, so this may read
     * and decrypt every block held on disk.
     */
    public boolean containsValue(Object value) {

        return super.containsValue(value);
    }

    /**
     * The AbstractMap view reads values through the entries from entrySet(), loading any value
     * held on disk when it is accessed.
     */
    public Collection values() {
        return super.values();
    }

    /**
     * Copies only from another BlockCache, and any other Map passed in adds nothing. Keys go in as
     * their toString() form, and values come through the source's entries, so values held on disk
     * are loaded first.
     */
    public void putAll(Map t) {
        if (t instanceof BlockCache) {
            Iterator it = t.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                put(entry.getKey().toString(), (Serializable) entry.getValue());
            }
        }
    }

    /**
     * Builds a snapshot of entries for the current keys and skips a null key. Values are not
     * captured here; each is fetched through get when getValue is called, so an entry whose key
     * was removed later yields null.
     */
    public Set entrySet() {
        Set entrySet = new HashSet();
        synchronized (cacheMap) {
            Iterator iterator = cacheMap.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                if (key != null) {
                    entrySet.add(new BlockCacheEntry(key));
                }

            }
        }
        return entrySet;
    }

    public Set keySet() {
        Set copy;
        synchronized (cacheMap) {
            copy = new HashSet(cacheMap.keySet());
        }
        return copy;
    }

    /**
     * Returns the in-memory object when there is one. Otherwise it reads the block outside the
     * lock, decrypts and deserializes it, and keeps the result in memory. Returns null for an
     * unknown key or for an element with neither an object nor a block, and read or
     * deserialization failures surface as CacheException.
     */
    public Object get(String key) {
        BlockCacheElement element;
        synchronized (cacheMap) {

            element = (BlockCacheElement) cacheMap.get(key);
            if (element != null) {
                // Counting a read as access resets the idle clock, so expireOldContent does not
                // spill the element as idle.
                element.touch();
                if (element.cachedObject != null) {
                    return (element.cachedObject);
                }
            }
        }
        if (element != null) {
            if (element.blockHandle != null) {

                // element.size is the encrypted length recorded by cacheObjectToDisk, so the
                // buffer matches the stored block exactly.
                byte[] bytes = new byte[element.size];
                try {
                    blockManager.read(element.blockHandle, bytes);

                    bytes = cacheEncryptor.decrypt(bytes);
                    ByteArrayInputStream instr = new ByteArrayInputStream(bytes);
                    ObjectInputStream objstr = new ObjectInputStream(instr);
                    Serializable cachedObject = (Serializable) objstr.readObject();

                    // The block handle is kept, so the element now has both copies. A later spill
                    // frees this block before writing a new one.
                    element.cachedObject = cachedObject;
                    return cachedObject;

                } catch (IOException e) {
                    if (CogAdminLogger.getInstance().isErrorEnabled()) {
                        CogAdminLogger.getInstance().error("BlockCache.getfailed", e);
                    }
                    throw new CacheException("BlockCache.getfailed", e);
                } catch (ClassNotFoundException e) {
                    if (CogAdminLogger.getInstance().isErrorEnabled()) {
                        CogAdminLogger.getInstance().error("clear", e);
                    }
                    throw new CacheException("BlockCache.getfailed", e);
                }
            }
        }
        return null;
    }

    /**
     * Detaches the element, loads its value from the block if it is not in memory, frees the block
     * and returns the value. Returns null for an unknown key. If reading or freeing throws, the
     * element is already gone from the map.
     */
    public Serializable remove(Object key) {
        Serializable obj = null;
        BlockCacheElement element;

        element = (BlockCacheElement) cacheMap.remove(key);
        if (element != null) {
            byte[] bytes = new byte[element.size];
            try {
                obj = element.cachedObject;
                if (obj == null && element.blockHandle != null) {
                    blockManager.read(element.blockHandle, bytes);

                    bytes = cacheEncryptor.decrypt(bytes);
                    ByteArrayInputStream instr = new ByteArrayInputStream(bytes);
                    ObjectInputStream objstr = new ObjectInputStream(instr);
                    obj = (Serializable) objstr.readObject();
                }

                if (element.blockHandle != null) {
                    blockManager.free(element.blockHandle);
                }
                return obj;
            } catch (IOException e) {
                if (CogAdminLogger.getInstance().isErrorEnabled()) {
                    CogAdminLogger.getInstance().error("BlockCache.removefailed", e);
                }
                throw new CacheException("BlockCache.removefailed", e);
            } catch (ClassNotFoundException e) {
                if (CogAdminLogger.getInstance().isErrorEnabled()) {
                    CogAdminLogger.getInstance().error("BlockCache.removefailed", e);
                }
                throw new CacheException("BlockCache.removefailed", e);

            }
        }
        return obj;
    }

    /**
     * Stores the value in memory, freeing any block previously written to disk for this key
     */
    public Object put(String key, Serializable value) {
        // An existing element keeps its creation time, so a replaced value can still be spilled by
        // the time-to-live rule. Touching it only resets the idle clock.
        BlockCacheElement element;

        synchronized (cacheMap) {
            element = (BlockCacheElement) cacheMap.get(key);
            if ( element == null ) {
                element = new BlockCacheElement();
                cacheMap.put(key, element);
            } else {
                element.touch();
                // Releases the block that held the previous value. The new value then lives only
                // in memory until the next spill.
                if (element.blockHandle != null) {
                    try {
                        blockManager.free(element.blockHandle);
                        element.blockHandle = null;
                    } catch (IOException e) {
                        if (CogAdminLogger.getInstance().isErrorEnabled()) {
                            CogAdminLogger.getInstance().error("BlockCache.putfailed", e);
                        }
                        throw new CacheException("BlockCache.putfailed", e);
                    }
                }
            }
            element.cachedObject = value;
        }
        // Returns the value passed in, not the one it replaced.
        return value;
    }

    /**
     * Serializes the in-memory object, encrypts it, writes it to a new block and then drops the
     * in-memory reference, so afterwards only the block holds the value. expireOldContent calls
     * this with the cacheMap lock held.
     */
    private void cacheObjectToDisk(BlockCacheElement element, String key) {
        // Write object to disk
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        try {
            //Free the previous saved block of memory
            if (element.blockHandle != null) {
                // A block can remain from an earlier get that reloaded the value, and it is
                // released before the fresh copy is written.
                blockManager.free(element.blockHandle);
            }
            ObjectOutputStream objstr = new ObjectOutputStream(outstr);
            objstr.writeObject(element.cachedObject);
            objstr.close();
            byte[] bytes = outstr.toByteArray();
            bytes = cacheEncryptor.encrypt(bytes);
            // Records the encrypted length, which get and remove need to size their read buffers.
            element.size = bytes.length;
            element.blockHandle = blockManager.write(bytes);
            element.cachedObject = null;

        } catch (IOException e) {
            if (CogAdminLogger.getInstance().isErrorEnabled()) {
                CogAdminLogger.getInstance().error("BlockCache.cacheObjectToDiskfailed", e);
            }
            throw new CacheException("BlockCache.cacheObjectToDiskfailed", e);
        }

    }

    /**
     * Spills to disk each in-memory element whose age has reached timeToLive or whose idle time
     * has reached timeToIdle, both in milliseconds. For example, with timeToLive 60000 and
     * timeToIdle 10000, an element created 30 s ago and last read 12 s ago is spilled by the idle
     * rule. All serialization and disk writes happen under the cacheMap lock, so get and put wait
     * for the sweep to finish.
     */
    public void expireOldContent(int timeToLive, int timeToIdle) {

        long now = System.currentTimeMillis();
        synchronized (cacheMap) {
            Iterator iterator = this.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();

                // The key snapshot is taken under this same lock, so every key still maps to an
                // element here.
                BlockCacheElement element = (BlockCacheElement) cacheMap.get(key);
                //If already saved to disk skip over
                if (element.cachedObject != null) {
                    if (((now >= (element.creationTime() + timeToLive)) || (now >= (element.lastAccessTime() + timeToIdle)))) {
                        cacheObjectToDisk(element, key);
                    }
                }

            }
        }

    }

    /**
     * Holds only the key. getValue and setValue go through the enclosing cache's get and put, so
     * they see the current value and may trigger disk reads.
     */
    protected class BlockCacheEntry implements Map.Entry<Object, Serializable> {
        private Object key;

        BlockCacheEntry(Object key) {
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

        public Serializable getValue() {
            return (Serializable) BlockCache.this.get(key.toString());
        }

        public Serializable setValue(Serializable value) {
            return (Serializable) BlockCache.this.put(key.toString(), value);

        }
    }

    /**
     * Holds the value either in cachedObject or in blockHandle with size, the encrypted byte count
     * of the block. Creation and access times come from CacheElement.
     */
    protected class BlockCacheElement extends CacheElement {
        int size;
        BlockHandle blockHandle;
        Serializable cachedObject;
    }

}
