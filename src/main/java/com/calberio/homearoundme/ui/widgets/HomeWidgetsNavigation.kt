/*
 * Shared constants and a navigation helper for the home widgets: the flux tag, the screen each
 * favourites widget's add button opens, and a NavigationFragment extension that hands a
 * destination id and its arguments to the fragment's nav controller.
 */
package com.calberio.homearoundme.ui.widgets

import android.os.Bundle
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.findNavController

/**
 * The "flux" extra given to a screen opened from a home widget, telling it where it comes from.
 */
internal const val HA_TAG = "home_widgets"

/**
 * The screens opened by the "add" buttons of the favourite places and favourite stations widgets:
 * the favourites screen, where both kinds are added.
 */
internal const val config_WidgetAddFavouritePlaceId = Feature.Favorites.FAVORITE_TAB_FRAGMENT
/**
 * Same destination as the place id, so both add buttons land on one screen.
 */
internal const val config_WidgetAddFavouriteStationId = Feature.Favorites.FAVORITE_TAB_FRAGMENT

/**
 * Opens the feature screen named by destinationId with args.
 */
internal fun NavigationFragment.navigateToDestination(destinationId: String, args: Bundle) =
    findNavController().navigateToFeatureFragment(destinationId, args)
