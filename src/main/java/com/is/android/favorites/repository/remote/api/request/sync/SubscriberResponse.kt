/*
 * Subscriber record in a sync reply, made of an id, one Media and a list of Subscription entries.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class SubscriberResponse(
    val id: String,
    val media: Media,
    val subscriptions: List<Subscription>
    )
