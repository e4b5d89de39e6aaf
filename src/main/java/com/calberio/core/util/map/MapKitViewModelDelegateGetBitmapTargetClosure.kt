/*
 * Coil image target that scales the loaded drawable using iconSize for both arguments and hands
 * the bitmap to applyIconTo. Unlike the other icon targets, it neither caches a descriptor nor
 * touches the delegate. On error, only the default runs and applyIconTo is never called.
 */
package com.calberio.core.util.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.target.Target
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.toBitmap

class MapKitViewModelDelegateGetBitmapTargetClosure(
    private val iconSize: Int,
    private val applyIconTo: (bitmap: Bitmap) -> Unit
) : Target {

    override fun onError(drawable: Drawable?) {
        super.onError(drawable)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        val scaledIcon = result.toBitmap().createScaledBitmap(iconSize, iconSize)
        applyIconTo.invoke(scaledIcon)
    }

    override fun onStart(drawable: Drawable?) {
        super.onStart(drawable)
    }

}
