/*
 * Navigation callback that starts the favorite destination creation activity from the given
 * fragment's activity, passing the STAR favorite place icon.
 */
package com.calberio.homearoundme.ui.widgets

import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.ncapdevi.fragnav.NavigationFragment

internal object HomeWidgetsViewModelGetActionSectionIconAndTitleClosure2 : (NavigationFragment) -> Unit {
    override fun invoke(fragment: NavigationFragment) {
        // The activity comes from the fragment argument, so this must run while that fragment is
        // attached.
        FavoriteDestinationCreateActivity.launchActivityAtPositionForResult(
            fragment.activity,
            FavoritePlace.Icon.STAR
        )
    }
}
