/*
 * Binding adapters that let layouts set a TextView's color, show or hide an ImageView's info icon
 * and tint it, and show a circular icon either from a URL or from a drawable resource. Each one is
 * a static function on a singleton so that generated binding code can call it, and the functions
 * share no state.
 */
package com.calberio.core.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList

object AroundMeDataBindingAdapters {

    /**
     * Both attributes must be bound because requireAll defaults to true, and a non-null
     * primaryColor string takes precedence over the resource.
     */
    @BindingAdapter(value = ["textColor", "primaryColor"])
    @JvmStatic
    fun textColor(
        view: TextView,
        @ColorRes color: Int,
        primaryColor: String?
    ) {
        primaryColor?.let {
            // Parses strings such as "#RRGGBB" into an ARGB int, which is applied to every text
            // state.
            val parsedColor = Color.parseColor(it)
            view.setTextColor(ColorStateList.valueOf(parsedColor))
        } ?: run {
            // A zero resource id means no color was given, so the current text color is kept.
            if (color != 0) {
                view.setTextColor(view.context.getCompatColorList(color))
            }
        }
    }

    /**
     * Set View image tint visibility.
     * @param view The ImageView.
     * @param image The image drawable resource.
     * @param imageTint The tint color resource.
     */
    @BindingAdapter(value = ["imageInfo", "imageInfoTint"], requireAll = false)
    @JvmStatic
    fun imageInfo(
        view: ImageView,
        @DrawableRes image: Int?,
        @ColorRes imageTint: Int?
    ) {
        if (image != null) {
            view.visibility = View.VISIBLE
            view.setImageResource(image)
        } else {
            // GONE is used rather than INVISIBLE, so a missing image takes no layout space.
            view.visibility = View.GONE
        }
        // The tint is applied whether or not the view was just hidden.
        imageTint?.let {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, it)))
        }
    }

    /**
     * Load the icon from its URL if one is given, otherwise show the icon resource in a colored circle.
     */
    @BindingAdapter(
        value = ["dataIcon", "dataIconColor", "dataIconUrl"],
        requireAll = false
    )
    @JvmStatic
    fun setIconFromIconColorAndOperator(
        view: ImageView,
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int,
        imageUrl: String? = null
    ) {
        // When a URL is present, the icon and color resources are ignored.
        imageUrl?.let { url ->
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .apply {
                    transformations(CircleCropTransformation())
                }
                .build()
            view.context.imageLoader.enqueue(request)
            view.drawable?.let {
                DrawableCompat.setTintList(it, null)
            }
        } ?: run {
            // Without a URL, iconRes and colorRes are used directly, and they arrive as 0 when the
            // layout leaves them unbound because requireAll is false.
            view.setImageDrawable(view.context.getDrawableCircle(iconRes, view.context.getCompatColor(colorRes)))
        }
    }
}
