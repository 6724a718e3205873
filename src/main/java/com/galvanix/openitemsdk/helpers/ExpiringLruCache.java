/*
 * A size-bounded LRU cache in which each entry also expires a fixed time after it was put or
 * created. The access-ordered map holds the values and their recency, and validityTime holds each
 * key's deadline in SystemClock.uptimeMillis terms; both change together under the instance lock.
 * get checks the deadline, removes expired entries and falls back to create. put, and any value
 * create inserts, then trim the least recently used entries until size is at most maxSize.
 * Subclasses may override sizeOf, create and entryRemoved.
 */
package com.galvanix.openitemsdk.helpers;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExpiringLruCache<K, V> {
    /**
     * Access order true makes get move an entry to the tail, so the first entry in iteration is
     * the least recently used.
     */
    private final LinkedHashMap<K, V> map;

    /**
     * Deadline per key is the uptime at insertion plus timeOut; uptime pauses in deep sleep, so
     * that time does not count toward expiry.
     */
    private final HashMap<K, Long> validityTime;

    /**
     * Sum of sizeOf over the entries; with the default sizeOf of 1 it equals the entry count.
     */
    private int size;
    private final int maxSize;

    private final long timeOut;

    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    public ExpiringLruCache(int maxSize, long timeOut) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.timeOut = timeOut;
        map = new LinkedHashMap<K, V>(0, 0.75f, true);
        validityTime = new HashMap<K, Long>(0, 0.75f);
    }

    /**
     * Converts the timeout to milliseconds, for example 5 MINUTES gives 300000.
     */
    public ExpiringLruCache(int maxSize, int timeOut, TimeUnit timeOutUnit) {
        this(maxSize, timeOutUnit.toMillis(timeOut));
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V mapValue;
        boolean expired = false;
        synchronized (this) {
            mapValue = map.get(key);

            if (mapValue != null) {
                // An entry expires when its deadline is less than or equal to now; put at uptime
                // 1000 with timeOut 500, it is already expired at 1500. Its removal here runs
                // while get holds the lock, so entryRemoved is called under the lock on this path.
                expired = validityTime.get(key) <= SystemClock.uptimeMillis();

                if (expired == false) {
                    hitCount++;
                    return mapValue;
                }
                else {
                    remove(key);
                }
            }
            // Expired entries are counted as misses, not hits.
            missCount++;
        }

        // create runs without the lock, so another thread may insert the same key in the meantime;
        // the block below resolves that.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            mapValue = map.put(key, createdValue);
            Long mapTime = validityTime.put(key, SystemClock.uptimeMillis() + timeOut);
            // If a value appeared while create ran, that value and its deadline are restored, the
            // created value is reported through entryRemoved, and the existing value is returned.
            if (mapValue != null) {
                // There was a conflict so undo that last put
                map.put(key, mapValue);
                validityTime.put(key, mapTime);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;

        synchronized (this) {
            putCount++;
            // Adds the new size and subtracts the replaced value's size. A replacement also resets
            // the deadline to a full timeOut from now.
            size += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
            validityTime.put(key, SystemClock.uptimeMillis() + timeOut);
        }

        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }

        trimToSize(maxSize);
        return previous;
    }

    /**
     * Evicts from the least recently used end until size is at most maxSize. Expired entries get
     * no priority, only recency counts. A negative total, or a nonzero size with an empty map,
     * means sizeOf was inconsistent, and it throws.
     */
    private void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + ".sizeOf() is reporting inconsistent results!");
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }

                key = toEvict.getKey();
                value = toEvict.getValue();
                // validityTime is cleared on eviction along with the entry.
                map.remove(key);
                validityTime.remove(key);
                size -= safeSizeOf(key, value);
                evictionCount++;
            }

            // Called outside the lock with evicted true and no new value.
            entryRemoved(true, key, value, null);
        }
    }

    public final V remove(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
                validityTime.remove(key);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * Hook called after an entry leaves. evicted is true only when trimming, and newValue is
     * non-null only when put replaced the value.
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {}

    /**
     * The default returns null, so a miss returns null and inserts nothing.
     */
    protected V create(K key) {
        return null;
    }

    /**
     * Sizes are worked out again at removal, so sizeOf must return the same value for an entry for
     * as long as it is cached.
     */
    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }


    /**
     * Size can never be at most -1, so trimming runs until the map is empty.
     */
    public final void evictAll() {
        trimToSize(-1);
    }

    public final synchronized int size() {
        return size;
    }

    public final synchronized int maxSize() {
        return maxSize;
    }

    public final synchronized int hitCount() {
        return hitCount;
    }

    public final synchronized int missCount() {
        return missCount;
    }

    public final synchronized int createCount() {
        return createCount;
    }

    public final synchronized int putCount() {
        return putCount;
    }

    public final synchronized int evictionCount() {
        return evictionCount;
    }

    /**
     * Copies the entries in access order without changing recency. Expired entries that have not
     * yet been read are included.
     */
    public final synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<K, V>(map);
    }

    @Override public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percent, for example 3 hits and 1 miss give 75; with no accesses it gives 0.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }
}
