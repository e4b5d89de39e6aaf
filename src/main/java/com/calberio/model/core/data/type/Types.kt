/*
 * Adds a shorthand that wraps a String as a literal StringResource.
 */
package com.calberio.model.core.data.type

fun String.toStringResource() = StringResource(this)
