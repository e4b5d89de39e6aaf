/*
 * Coil image target for custom icons. It scales the loaded drawable using iconSize for both
 * arguments, caches the resulting descriptor in the shared mapIconsBitmaps under the url, then
 * removes the url from the delegate's customIconsStack. Last, it passes the url and descriptor to
 * the optional callback. On a failed load only the defaults run, so the url stays in the stack.
 */
package com.calberio.core.util.map

import android.graphics.drawable.Drawable
import coil.target.Target
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.toBitmap

class MapKitViewModelDelegateClosure2(
    private val iconSize: Int,
    private val url: String,
    private val delegate: MapKitViewModelDelegate,
    private val onBitmapRetrieved: ((markerId: String, descriptor: BitmapDescriptor) -> Unit)?
) : Target {

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        val scaledIcon = result.toBitmap().createScaledBitmap(iconSize, iconSize)
        val descriptor = BitmapDescriptorFactory.fromBitmap(scaledIcon)
        MapKitViewModelDelegate.mapIconsBitmaps.put(url, descriptor)
        delegate.customIconsStack.remove(url)
        onBitmapRetrieved?.invoke(url, descriptor)
    }

    override fun onError(drawable: Drawable?) {
        super.onError(drawable)
    }

    override fun onStart(drawable: Drawable?) {
        super.onStart(drawable)
    }

}
