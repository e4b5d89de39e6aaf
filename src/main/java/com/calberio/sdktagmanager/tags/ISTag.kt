package com.calberio.sdktagmanager.tags

/**
 * Main class for tags that holds a key and a value
 *
 * key and value are public so delegates can fetch data
 */
sealed class ISTag<out T>(val key: String, val value: T) {
    /**
     * Renders as "key:value", for example "opened:true".
     */
    override fun toString(): String = "$key:$value"

    /**
     * Equality ignores the subclass, so two tags with the same key and equal values are equal even
     * when their classes differ.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ISTag<*> -> false
            key != other.key -> false
            value != other.value -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value hashes as 0, matching equals treating two null values as equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
