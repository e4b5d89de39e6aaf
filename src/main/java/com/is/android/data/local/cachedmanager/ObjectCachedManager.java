/*
 * Loads the JSON array from its disk cache on first access, keys each object by getCacheId, and
 * rewrites the whole array after every put and every remove that removes something. The public
 * methods are synchronized on the manager, so the map and the file change one call at a time.
 */
package com.is.android.data.local.cachedmanager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps objects by their cache id, in memory and on disk: the disk copy is read on first use and
 * written again after every change.
 */
public class ObjectCachedManager<T extends ObjectCachable> {

    private final ObjectCachedManagerBaseDiskCache<T> diskCache;
    private final Class<T> clazz;
    private final Gson gson = new Gson();
    private Map<String, T> objects;

    public ObjectCachedManager(ObjectCachedManagerBaseDiskCache<T> diskCache, Class<T> clazz) {
        this.diskCache = diskCache;
        this.clazz = clazz;
    }

    private synchronized Map<String, T> getObjects() {
        if (objects == null) {
            // LinkedHashMap keeps first-insertion order, and replacing an id keeps its old place:
            // put A, put B, then put A again gives the order A, B.
            objects = new LinkedHashMap<>();
            String content = diskCache.read();
            if (content != null && !content.isEmpty()) {
                for (JsonElement element : JsonParser.parseString(content).getAsJsonArray()) {
                    T object = gson.fromJson(element, clazz);
                    // When an id appears twice in the file, the later object wins.
                    objects.put(object.getCacheId(), object);
                }
            }
        }
        return objects;
    }

    private void save() {
        JsonArray array = new JsonArray();
        for (T object : getObjects().values()) {
            array.add(gson.toJsonTree(object, clazz));
        }
        diskCache.write(array.toString());
    }

    public synchronized List<T> getAll() {
        // A copy, so callers can change the list without touching the cache.
        return new ArrayList<>(getObjects().values());
    }

    public synchronized boolean contains(String cacheId) {
        return getObjects().containsKey(cacheId);
    }

    /**
     * Replaces the object stored under the same cache id.
     */
    public synchronized void put(T object) {
        getObjects().put(object.getCacheId(), object);
        save();
    }

    public synchronized void remove(String cacheId) {
        // Nothing is written when the id was absent.
        if (getObjects().remove(cacheId) != null) {
            save();
        }
    }
}
