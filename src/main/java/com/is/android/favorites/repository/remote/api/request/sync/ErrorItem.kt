/*
 * Describes one failure as an error string, a message and a numeric status.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorItem(
    val error: String,
    val message: String,
    val status: Int
)
