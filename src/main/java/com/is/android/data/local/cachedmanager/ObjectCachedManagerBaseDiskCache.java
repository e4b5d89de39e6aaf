/*
 * The storage contract for ObjectCachedManager: read once on first use, and written with the full
 * array after each change.
 */
package com.is.android.data.local.cachedmanager;

/**
 * Where an ObjectCachedManager keeps its objects between runs, as one text (a JSON array).
 */
public abstract class ObjectCachedManagerBaseDiskCache<T extends ObjectCachable> {

    /**
     * The stored text, or null when nothing was stored yet.
     */
    public abstract String read();

    public abstract void write(String content);
}
