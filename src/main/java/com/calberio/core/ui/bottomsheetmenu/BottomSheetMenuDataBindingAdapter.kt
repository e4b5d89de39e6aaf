/*
 * Lets layouts set an ImageView's picture from an Int resource id through a "src" binding
 * attribute.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.widget.ImageView

import androidx.databinding.BindingAdapter

object BottomSheetMenuDataBindingAdapter {

    @JvmStatic
    @BindingAdapter("src")
    fun setImageViewResource(
            imageView: ImageView,
            resource: Int
    ) = imageView.setImageResource(resource)
}
