/*
 * Lets items compare identity and content with a newer item; the change payload defaults to null.
 */
package com.calberio.model.core.util.adapters

interface DiffComparator<T> {
    fun isTheSameAs(newItem: T): Boolean
    fun hasTheSameContentAs(newItem: T): Boolean
    fun getChangePayloadFor(item: T): Any? = null
}
