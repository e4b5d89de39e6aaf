package com.calberio.webservice.core.data.newsfeed

import com.google.gson.annotations.SerializedName

/**
 * A missing articles key yields an empty list through this default.
 */
data class NewsFeedsResponse(
    @SerializedName("articles") val articles: List<NewsFeedResponse> = emptyList()
)
