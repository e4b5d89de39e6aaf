/*
 * An immutable news item made of six strings, all non-null, including the image and link URLs.
 */
package com.calberio.model.core.data.newsfeed

data class NewsFeed(val id: String,
                    val title: String,
                    val subTitle: String,
                    val description: String,
                    val imageUrl: String,
                    val linkUrl: String)
