/*
 * One subscription of a subscriber, given as id, status and type strings.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class Subscription(
    val id: String,
    val status: String,
    val type: String)
