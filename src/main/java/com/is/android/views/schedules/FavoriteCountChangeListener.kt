/*
 * A single callback that passes the favourites count after a removal, which may be zero.
 */
package com.`is`.android.views.schedules

/**
 * Told how many favourite departures are left after one is removed from the favourites tab.
 */
interface FavoriteCountChangeListener {
    fun onFavoriteCountChanged(remainingFavoriteCount: Int)
}
