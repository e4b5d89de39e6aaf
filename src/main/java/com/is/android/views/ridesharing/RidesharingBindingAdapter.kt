/*
 * Data-binding adapter for ridesharing_image: sets a drawable resource on the image view and tints
 * it.
 */
package com.`is`.android.views.ridesharing

import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.`is`.android.R
import kotlin.jvm.JvmStatic

object RidesharingBindingAdapter {

    @BindingAdapter("ridesharing_image")
    @JvmStatic
    fun bindRidesharingImage(view: AppCompatImageView, res: Int) {
        view.setImageResource(res)
        // SRC_IN keeps the icon's shape but fills it with the network primary colour.
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.networkPrimaryColor), PorterDuff.Mode.SRC_IN)

    }
}
