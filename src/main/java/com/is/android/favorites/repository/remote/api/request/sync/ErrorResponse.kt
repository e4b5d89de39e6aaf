/*
 * Groups an ErrorItem with an ErrorFavorite into one error payload.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorResponse(
    val error: ErrorItem,
    val favorite: ErrorFavorite
)
