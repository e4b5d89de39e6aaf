/*
 * Gson-mapped payload for an embedded feed, holding its HTML, its URL and a cache age, all
 * optional.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class TwitterFeedResponse(
    @SerializedName("html") val html: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("cacheAge") val cacheAge: Long? = null,
)
