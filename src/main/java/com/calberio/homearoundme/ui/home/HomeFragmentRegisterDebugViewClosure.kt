/*
 * Fills a debug panel inside binding.scope each time it gets a zoom level, showing the zoom,
 * whether it passes the server-request threshold, and three item counts from the map view model.
 */
package com.calberio.homearoundme.ui.home

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.calberio.homearoundme.R
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate

internal class HomeFragmentRegisterDebugViewClosure(private val homeFragment: HomeFragment) : Function1<Float, Unit> {
        override operator fun invoke(zoom: Float) {
            homeFragment.binding.scope.run {
                // The zoom as a share of the maximum, cut to a whole number by toInt. If the
                // maximum were 20, a zoom of 15.5 gives 77.5, shown as "77% - 15.5".
                val zoomPercent = (zoom * 100 / AroundMeMapClusterDelegate.MAX_MAP_ZOOM_LEVEL).toInt()
                findViewById<TextView>(R.id.zoom_level).text = "$zoomPercent% - $zoom"
                val aroundMeZoomForServerRequestLevels =
                    ResourcesCompat.getFloat(resources, R.dimen.around_me_map_zoom_level_to_request_server)
                findViewById<TextView>(R.id.zoom_level_to_request_value).text =
                    (zoom >= aroundMeZoomForServerRequestLevels).toString()
                // This and the next two counts are read from mapViewModel at the moment of the
                // call, so they show its state for this zoom event.
                findViewById<TextView>(R.id.nb_items_value).text = homeFragment.mapViewModel.items.size.toString()
                findViewById<TextView>(R.id.nb_items_on_bounds_value).text = homeFragment.mapViewModel.getItemsInBounds()
                findViewById<TextView>(R.id.nb_items_on_map_value).text = homeFragment.mapViewModel.markers.size.toString()
            }
        }

    }
