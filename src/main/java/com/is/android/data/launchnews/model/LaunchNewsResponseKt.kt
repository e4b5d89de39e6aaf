/*
 * Converts a parsed NewsResponse into a LaunchNews, copying each field unchanged except the nested
 * link.
 */
@file:JvmName("LaunchNewsResponseKt")

package com.`is`.android.data.launchnews.model

fun NewsResponse.toLaunchNews(): LaunchNews {

    val newsResponse = this
    return LaunchNews(
        id = newsResponse.id,
        title = newsResponse.title,
        startDate = newsResponse.startDate,
        endDate = newsResponse.endDate,
        link = newsResponse.link,
        picture = newsResponse.picture,
        displayTime = newsResponse.displayTime,
        viewed = newsResponse.viewed,
        moreInfoLink = Url(newsResponse.moreInfoLink?.url)
    )

}
