/*
 * Converts a Boolean to an Int: true gives 1, false 0.
 */
package com.`is`.android.sharedextensions

fun Boolean.toInt() = if (this) 1 else 0
