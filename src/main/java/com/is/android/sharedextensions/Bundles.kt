/*
 * Builds an Android Bundle from name-value pairs, choosing the typed put call from each value's
 * runtime type. Pairs are applied in order, so a repeated name keeps its last non-null value. Any
 * value of a type not listed throws, and the Bundle built so far is discarded.
 */
package com.`is`.android.sharedextensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    for ((name, value) in params) {
        // The first matching branch wins, so order decides overlaps: a String is stored with
        // putString before the CharSequence check, and an object that is both Parcelable and
        // Serializable is stored as Parcelable.
        when (value) {
            // A null value is skipped, so its key is absent from the Bundle rather than mapped to
            // null.
            null -> {
            }
            is Boolean -> bundle.putBoolean(name, value)
            is Byte -> bundle.putByte(name, value)
            is Char -> bundle.putChar(name, value)
            is Short -> bundle.putShort(name, value)
            is Int -> bundle.putInt(name, value)
            is Long -> bundle.putLong(name, value)
            is Float -> bundle.putFloat(name, value)
            is Double -> bundle.putDouble(name, value)
            is String -> bundle.putString(name, value)
            is CharSequence -> bundle.putCharSequence(name, value)
            is Parcelable -> bundle.putParcelable(name, value)
            is Serializable -> bundle.putSerializable(name, value)
            is BooleanArray -> bundle.putBooleanArray(name, value)
            is ByteArray -> bundle.putByteArray(name, value)
            is CharArray -> bundle.putCharArray(name, value)
            is DoubleArray -> bundle.putDoubleArray(name, value)
            is FloatArray -> bundle.putFloatArray(name, value)
            is IntArray -> bundle.putIntArray(name, value)
            is LongArray -> bundle.putLongArray(name, value)
            is Array<*> -> {
                // Generic types are erased, so object arrays are routed on their runtime element
                // class; an Array<Any> holding Parcelables matches no branch and throws.
                when {
                    value.isArrayOf<Parcelable>() ->
                        bundle.putParcelableArray(name, value as Array<out Parcelable>)
                    value.isArrayOf<CharSequence>() ->
                        bundle.putCharSequenceArray(name, value as Array<out CharSequence>)
                    value.isArrayOf<String>() ->
                        bundle.putStringArray(name, value as Array<out String>)
                    else -> throw Exception("Unsupported bundle component (${value.javaClass})")
                }
            }
            is ShortArray -> bundle.putShortArray(name, value)
            is Bundle -> bundle.putBundle(name, value)
            else -> throw Exception("Unsupported bundle component (${value.javaClass})")
        }
    }
    return bundle
}
