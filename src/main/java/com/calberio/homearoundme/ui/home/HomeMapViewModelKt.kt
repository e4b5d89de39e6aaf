/*
 * Animates the clicked marker's icon between two sizes, choosing a delegate overload from the
 * item's kind. A non-null brand is tried first, then a point of interest, then a mode image or
 * mode, and otherwise the item's icon and colour resources. Every path passes the same marker,
 * range, duration and interpolator.
 */
@file:JvmName("HomeMapViewModelKt")

package com.calberio.homearoundme.ui.home

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.calberio.core.util.getModeIconUrl
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.model.Marker

/**
 * range holds the from and to sizes, and getMarkerSizeFromItem is called once with this item on
 * whichever branch runs.
 */
fun MapItem.animateIconSize(
    mapDelegate: IMapKitViewModelDelegate,
    clickedMarker: Marker,
    range: Pair<Float, Float>,
    interpolator: BaseInterpolator = LinearInterpolator(),
    duration: Int = 150,
    getMarkerSizeFromItem: (MapItem) -> Int
) {
    // A branded item without a brand falls through to the other marker kinds
    val operator = (this as? AroundMeItem.Branded)?.brand
    // Because this check comes before the when, a non-null brand wins over any other kind the item
    // may also match.
    if (operator != null) {
        mapDelegate.animateMarkerItemSize(
            brand = operator,
            iconSize = getMarkerSizeFromItem(this),
            marker = clickedMarker,
            fromToValues = range,
            duration = duration,
            interpolator = interpolator
        )
    } else when (this) {
        is AroundMeItem.HasPoi -> {
            mapDelegate.animateMarkerItemSize(
                poi,
                getMarkerSizeFromItem(this),
                clickedMarker,
                range,
                duration,
                interpolator
            )
        }
        is AroundMeItem.Modded -> {
            // A present mode image name is turned into an icon URL and used in place of mode, and
            // a null name falls back to mode.
            modeImageName?.let {
                mapDelegate.animateMarkerItemSize(
                    it.getModeIconUrl(),
                    getMarkerSizeFromItem(this),
                    clickedMarker,
                    range,
                    duration,
                    interpolator
                )
            } ?: mapDelegate.animateMarkerItemSize(
                mode,
                getMarkerSizeFromItem(this),
                clickedMarker,
                range,
                duration,
                interpolator
            )
        }
        else -> {
            // Items of no listed kind, including branded ones with a null brand, use iconRes and
            // colorRes, with the size passed first here.
            mapDelegate.animateMarkerItemSize(
                getMarkerSizeFromItem(this),
                iconRes,
                colorRes,
                clickedMarker,
                range,
                duration,
                interpolator
            )
        }
    }
}
