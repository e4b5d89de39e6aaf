/*
 * Helpers for reading SharedPreferences: a stored network id, a typed lookup chosen from the
 * runtime type of the default, and a flow that re-reads one key whenever the preferences report a
 * change to that key.
 */
package com.calberio.core.util

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlin.reflect.KClass

const val KEY_NETWORK = "KEY_NETWORK"

/**
 * Returns -1 when no network id has been stored.
 */
internal fun SharedPreferences.retrieveNetworkId() = getInt(KEY_NETWORK, -1)

internal fun <T : Any> SharedPreferences.keyAsFlow(key: String, default: T, type: KClass<T>): Flow<T> {
    // Only String keys can be read; any other type fails with an error on the first read, which
    // already happens inside this call.
    fun read(): T = when (type) {
        String::class -> getString(key, default as String) as T
        else -> error("Not implemented yet")
    }

    // The first value is read when the flow is built, not when it is collected. StateFlow drops a
    // re-read that equals its current value, so writing the same string again emits nothing.
    val flow = MutableStateFlow(read())

    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (key == changedKey) {
            flow.value = read()
        }
    }

    // The listener is registered before anything collects. It is removed when a collection of the
    // returned flow ends, which for a StateFlow only happens through cancellation.
    registerOnSharedPreferenceChangeListener(listener)

    return flow.onCompletion {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/**
 * The getter is chosen from the runtime type of the default, so the default must not be null; any
 * other type throws IllegalArgumentException.
 */
inline fun <reified T> SharedPreferences.getItem(key: String, t: T): T = when (t) {
    is String -> getString(key, t)
    is Int -> getInt(key, t)
    is Long -> getLong(key, t)
    is Boolean -> getBoolean(key, t)
    is Float -> getFloat(key, t)
    is Set<*> -> getStringSet(key, t as Set<String>)
    is MutableSet<*> -> getStringSet(key, t as MutableSet<String>)
    else -> throw IllegalArgumentException("generic type not handle ${T::class.java.name}")
} as T
