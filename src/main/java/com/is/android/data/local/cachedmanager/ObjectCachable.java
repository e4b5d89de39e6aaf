/*
 * The returned id is the map key, so objects with equal ids replace each other.
 */
package com.is.android.data.local.cachedmanager;

/**
 * An object kept by an ObjectCachedManager, under the key it gives.
 */
public interface ObjectCachable {

    String getCacheId();
}
