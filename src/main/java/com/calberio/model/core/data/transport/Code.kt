package com.calberio.model.core.data.transport

/**
 * An external code of a line or place, e.g. value "20220" of type "W88".
 */
data class Code(
    val type: String,
    val value: String
)
