/*
 * Sorts favorites by their picto icon, ranking home 0, work 1 and every other icon 2, so lower
 * ranks come first.
 */
package com.calberio.repository.searchplace.data

import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlin.comparisons.compareValues

// Orders favorites: home first, then work, then all others.
class FavoritePlaceIconComparator<T> : Comparator<IFavoritePlace<T>> {

    override fun compare(a: IFavoritePlace<T>, b: IFavoritePlace<T>): Int =
        compareValues(a.picto.rank(), b.picto.rank())

    /**
     * A null icon takes the else branch, so comparing HOME with null compares 0 to 2 and gives a
     * negative result.
     */
    private fun FavoritePlace.Icon?.rank() = when (this) {
        FavoritePlace.Icon.HOME -> 0
        FavoritePlace.Icon.WORK -> 1
        else -> 2
    }
}
