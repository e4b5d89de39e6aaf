/*
 * Collects extras by key, with later values replacing earlier ones, then turns each into a
 * BooleanTag or a BaseTag holding a string.
 */
package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag

class ExtrasBuilder {
    private var _tags: MutableMap<String, Any?> = mutableMapOf()

    fun extra(value: Pair<String, Any?>) {
        _tags[value.first] = value.second
    }

    fun build(): List<ISTag<*>> {
        return _tags.map {
            // Null and other non-String values are stored as their toString() text, so a null
            // value becomes the string "null".
            when (val value = it.value) {
                is Boolean -> BooleanTag(it.key, value)
                is String -> BaseTag(it.key, value)
                else -> BaseTag(it.key, it.value.toString())
            }
        }
    }
}
