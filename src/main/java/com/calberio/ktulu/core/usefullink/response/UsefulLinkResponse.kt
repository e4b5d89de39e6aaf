/*
 * Serializable shape of a link record, where every field may be missing from the input and then
 * defaults to null.
 */
package com.calberio.ktulu.core.usefullink.response

import kotlinx.serialization.Serializable

@Serializable
internal data class UsefulLinkResponse (
    val url: String? = null,
    val label: String? = null,
    val description: String? = null,
    val openMethod: String? = null
)
