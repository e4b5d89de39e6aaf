/*
 * Each factory fills exactly one of the descriptor's two fields and leaves the other null.
 */
package com.calberio.maps.model

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap = bitmap)

    @JvmStatic
    fun fromResource(@DrawableRes resId: Int): BitmapDescriptor = BitmapDescriptor(vectorResId = resId)
}
