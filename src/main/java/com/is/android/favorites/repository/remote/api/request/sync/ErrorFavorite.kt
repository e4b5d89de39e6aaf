/*
 * Empty type held as the favorite field of ErrorResponse.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

class ErrorFavorite
