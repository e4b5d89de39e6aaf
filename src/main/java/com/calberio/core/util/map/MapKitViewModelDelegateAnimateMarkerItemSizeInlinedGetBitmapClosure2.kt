/*
 * Coil image target that converts a loaded drawable to a bitmap, scales it using iconSize for both
 * arguments, and passes it to the delegate's animateMarkerSize together with the values captured
 * at construction. Unlike the operator variant, it draws no pin layer and logs nothing. A failed
 * load only reaches the default onError, so no animation runs.
 */
package com.calberio.core.util.map

import android.graphics.drawable.Drawable
import android.view.animation.BaseInterpolator
import coil.target.Target
import com.calberio.maps.model.Marker
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.toBitmap
import kotlin.Pair

/**
 * Target for plain icons that animates the marker size.
 * See [MapKitViewModelDelegate.animateMarkerSize]
 */
class MapKitViewModelDelegateAnimateMarkerItemSizeInlinedGetBitmapClosure2(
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
        val scaledIcon = result.toBitmap().createScaledBitmap(iconSize, iconSize)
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
