/*
 * Coil image target that turns a loaded operator icon into a square bitmap and passes it to the
 * delegate's animateMarkerSize, along with the marker, sizes, from/to values, interpolator and
 * duration captured at construction. All the work happens in onSuccess. onError and onStart only
 * call the Target defaults, so a failed load never starts the animation.
 */
package com.calberio.core.util.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.animation.BaseInterpolator
import coil.target.Target
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.maps.model.Marker
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.toBitmap
import kotlin.Pair

/**
 * Target for operator icons, optionally drawn inside the pin, that animates the marker size.
 * See [MapKitViewModelDelegate.animateMarkerSize]
 */
class MapKitViewModelDelegateAnimateMarkerItemSizeInlinedGetBitmapClosure(
    private val brandInPinIcon: Boolean,
    private val context: Context,
    private val iconSize: Int,
    private val delegate: MapKitViewModelDelegate,
    private val markerSize: Int,
    private val marker: Marker,
    private val fromToValues: Pair<Float, Float>,
    private val interpolator: BaseInterpolator,
    private val duration: Int
) : Target {

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        // With brandInPinIcon set, the loaded drawable replaces the operatorIcon layer of
        // operator_poi_layer, so the bitmap is the whole pin rather than the bare icon; the cast
        // requires that resource to be a LayerDrawable.
        val bitmap = if (brandInPinIcon) {
            val drawable = context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable
            drawable.setDrawableByLayerId(R.id.operatorIcon, result)
            drawable.toBitmap()
        } else result.toBitmap()
        // The same iconSize is passed for both arguments, whichever branch produced the bitmap.
        val scaledIcon = bitmap.createScaledBitmap(iconSize, iconSize)
        Timber.i("created operator bitmap")
        // The marker itself is left to the delegate; this target only supplies the prepared icon.
        delegate.animateMarkerSize(
            markerSize,
            marker,
            scaledIcon,
            fromToValues,
            interpolator,
            duration
        )
    }

    override fun onError(drawable: Drawable?) {
        super.onError(drawable)
    }

    override fun onStart(drawable: Drawable?) {
        super.onStart(drawable)
    }

}
