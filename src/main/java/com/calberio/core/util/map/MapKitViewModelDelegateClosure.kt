/*
 * Coil image target for operator icons that builds a map descriptor from the loaded drawable. The
 * drawable is optionally drawn into the pin layer and then scaled. The descriptor is stored in the
 * shared mapIconsBitmaps cache under the operator id, and that id is then cleared from the
 * delegate's operatorIconsStack. Last, the optional callback receives the same id and descriptor.
 */
package com.calberio.core.util.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import coil.target.Target
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.toBitmap

class MapKitViewModelDelegateClosure(
    private val brandInPinIcon: Boolean,
    private val context: Context,
    private val iconSize: Int,
    private val operator: AppNetwork.Operator,
    private val delegate: MapKitViewModelDelegate,
    private val onBitmapRetrieved: ((markerId: String, descriptor: BitmapDescriptor) -> Unit)?
) : Target {

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        // With brandInPinIcon set, the icon fills the operatorIcon layer of operator_poi_layer,
        // which must be a LayerDrawable for the cast to hold.
        val bitmap = if (brandInPinIcon) {
            val drawable = context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable
            drawable.setDrawableByLayerId(R.id.operatorIcon, result)
            drawable.toBitmap()
        } else result.toBitmap()
        val scaledIcon = bitmap.createScaledBitmap(iconSize, iconSize)
        Timber.i("created operator bitmap")
        val descriptor = BitmapDescriptorFactory.fromBitmap(scaledIcon)
        // The cache is reached through the class name, so it is shared across delegate instances
        // rather than held by this delegate.
        MapKitViewModelDelegate.mapIconsBitmaps.put(operator.id, descriptor)
        // The id leaves operatorIconsStack only on success; since onError only calls the default,
        // a failed load leaves the id in the stack.
        delegate.operatorIconsStack.remove(operator.id)
        // With a null callback, the descriptor is only cached.
        onBitmapRetrieved?.invoke(operator.id, descriptor)
    }

    override fun onError(drawable: Drawable?) {
        super.onError(drawable)
    }

    override fun onStart(drawable: Drawable?) {
        super.onStart(drawable)
    }

}
