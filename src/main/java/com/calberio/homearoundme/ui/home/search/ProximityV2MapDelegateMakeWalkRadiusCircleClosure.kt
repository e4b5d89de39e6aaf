/*
 * Draws a dashed walk-radius circle with a text label near its top edge once the map is ready. The
 * circle and the label are stored per tag in the delegate's walkCircles and walkMarkers, so each
 * tag has at most one of each on the map.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.domain.offsetLatitudeExact
import com.calberio.homearoundme.ui.aroundme.WalkRadiusTextView
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope

internal class ProximityV2MapDelegateMakeWalkRadiusCircleClosure(
    private val viewModel: HomeMapViewModel,
    private val position: LatLng,
    private val strokeColor: Int,
    private val radius: Double,
    private val context: Context,
    private val text: String,
    private val tag: String,
    private val delegate: ProximityV2MapDelegate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // All drawing is deferred into whenMapIsReady, so nothing is added until the map exists.
        viewModel.whenMapIsReady {
            // The circle is not clickable and uses a 4-wide stroke drawn as 20-long dashes with
            // 10-long gaps.
            val circleOptions = CircleOptions()
                    .center(position)
                    .clickable(false)
                    .strokeColor(strokeColor)
                    .strokeWidth(4f)
                    .strokePattern(listOf(Dash(20f), Gap(10f)))
                    .visible(true)
                    .radius(radius)

            // A new circle replaces the previous one with the same tag
            val stopCircle = addCircle(circleOptions).apply { this.tag = this@ProximityV2MapDelegateMakeWalkRadiusCircleClosure.tag }
            // The old circle is removed only after the new one is added, and the map entry is then
            // overwritten.
            delegate.walkCircles[tag]?.remove()
            delegate.walkCircles[tag] = stopCircle

            // Label placed just inside the top edge of the circle
            val stopMarker = addMarker(MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(WalkRadiusTextView.getViewAsBitmap(context, context.resources, text)))
                .zIndex(1f)
                .position(position.offsetLatitudeExact(radius - 15))
            )?.apply {
                // The label is offset by radius minus 15, so a radius of 400 places it at 385 from
                // the centre.
                tag = this@ProximityV2MapDelegateMakeWalkRadiusCircleClosure.tag
            }
            // If addMarker returns null, the previous marker for this tag stays on the map and in
            // walkMarkers.
            stopMarker?.let { marker ->
                delegate.walkMarkers[tag]?.remove()
                delegate.walkMarkers[tag] = marker
            }
        }
    }
}
