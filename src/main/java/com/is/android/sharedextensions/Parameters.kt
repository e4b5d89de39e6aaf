/*
 * Reads a boolean resource, returning defaultValue only when the receiver or its resources are
 * null.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import androidx.annotation.BoolRes
import androidx.fragment.app.Fragment

fun Activity?.hasParameter(@BoolRes param: Int, defaultValue: Boolean = false): Boolean =
    this?.resources?.getBoolean(param) ?: defaultValue

/**
 * A detached fragment throws on resources instead of falling back.
 */
fun Fragment?.hasParameter(@BoolRes param: Int, defaultValue: Boolean = false): Boolean =
    this?.resources?.getBoolean(param) ?: defaultValue

fun Context?.hasParameter(@BoolRes param: Int, defaultValue: Boolean = false): Boolean =
    this?.resources?.getBoolean(param) ?: defaultValue
