/*
 * Describes a subscriber's media by device, id and type, all as required strings.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class Media(
    val device: String,
    val id: String,
    val type: String
)
