/*
 * Reads typed values from the default shared preferences of a possibly null Context; when the
 * Context is null, getSharedPrefs yields null and each getter returns its default.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

fun Context?.getSharedPrefs(): SharedPreferences? =
        this?.let { PreferenceManager.getDefaultSharedPreferences(it) }


fun Context?.getSharedStringSet(key: String, default: Set<String>? = setOf()) =
        getSharedPrefs()?.getStringSet(key, default) ?: default

fun Context?.getSharedString(key: String, default: String? = null) =
        getSharedPrefs()?.getString(key, default) ?: default

/**
 * getInt never returns null, so the fallback is used only for a null Context.
 */
fun Context?.getSharedInt(key: String, default: Int = 0) =
        getSharedPrefs()?.getInt(key, default) ?: default

fun Context?.getSharedBool(key: String, default: Boolean = false) =
        getSharedPrefs()?.getBoolean(key, default) ?: default
