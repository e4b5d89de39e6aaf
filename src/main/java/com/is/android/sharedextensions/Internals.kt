package com.`is`.android.sharedextensions

/**
 * Throws on every call and returns Nothing, so it fits any getter's type.
 */
object Internals {

    fun noGetter(): Nothing = throw Exception("Property does not have a getter")

}
