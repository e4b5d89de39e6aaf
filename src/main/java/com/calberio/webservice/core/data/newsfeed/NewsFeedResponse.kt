package com.calberio.webservice.core.data.newsfeed

import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.newsfeed.NewsFeed

/**
 * One news article; every field may be absent in the JSON.
 */
data class NewsFeedResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
)

/**
 * Throws when the id or title is missing; the other texts become empty.
 */
fun NewsFeedResponse.toModel(): NewsFeed = NewsFeed(
    id = id!!,
    title = title!!,
    subTitle = subTitle.orEmpty(),
    description = description.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    linkUrl = linkUrl.orEmpty()
)
