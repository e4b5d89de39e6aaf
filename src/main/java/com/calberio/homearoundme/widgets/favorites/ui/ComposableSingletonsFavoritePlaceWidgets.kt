/*
 * Three composable lambdas are held as fields, and each builds one favorites item from placeholder
 * arguments and callbacks that do nothing. Each item is rendered through ComposableItem with empty
 * padding and a new NavigationFragment.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.calberio.homearoundme.widgets.favorites.R
import com.ncapdevi.fragnav.NavigationFragment

@Suppress("UNCHECKED_CAST")
object `ComposableLambdas$FavoritePlaceWidgetsKt` {
    /**
     * Favorite takes three strings, a color id and a drawable id from this module's R, and two
     * empty callbacks.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985531165, false, @Composable {
        Favorite("12", "Title", "desc", R.color.red_error, R.drawable.ic_fav_home, {}, {}).ComposableItem(PaddingValues(), NavigationFragment())
    }) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985530826, false, @Composable {
        // UnsetFavorite takes a string resource id, a drawable id and a single empty callback.
        UnsetFavorite(R.string.work, R.drawable.ic_fav_home, {}).ComposableItem(PaddingValues(), NavigationFragment())
    }) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985538168, false, @Composable {
        // Recent takes three plain strings and two empty callbacks, with no resource ids.
        Recent("", "Gare de Paris", "Paris", {}, {}).ComposableItem(PaddingValues(), NavigationFragment())
    }) as Function2<Composer, Int, Unit>
}
