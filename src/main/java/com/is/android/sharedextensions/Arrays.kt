/*
 * Joins list elements into one string with the default comma-space separator.
 */
package com.`is`.android.sharedextensions

fun <T> List<T>.joinAsString() = joinToString()
