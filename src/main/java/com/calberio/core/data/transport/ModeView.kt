/*
 * Image view that shows an icon for a transport mode, a point-of-interest subcategory, a remote
 * URL or a coloured drawable resource. The icon can be chosen in XML through the mode attribute or
 * at runtime through the setDrawableFor overloads, and each call replaces the current image.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

import coil.load

import com.calberio.core.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

class ModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // Layout previews show the bike icon, and a mode attribute read below still replaces it.
        if (isInEditMode) {
            setDrawableFor(Modes.BIKE)
        }

        val attributes = R.styleable.ModeIconView
        context.obtainStyledAttributes(attrs, attributes, 0, 0).run {
            getString(R.styleable.ModeIconView_mode)?.let {
                // Unrecognised mode strings give null, so the image is left unchanged.
                Modes.fromEnumNullable(it)?.apply {
                    setDrawableFor(this)
                }
            }
            recycle()
        }
    }

    fun setDrawableFor(mode: Modes) {
        setImageDrawable(mode.getDrawableCircle(context))
    }

    fun setDrawableFor(poi: PointOfInterestSubCategory) {
        setImageDrawable(poi.getDrawableCircle(context))
    }

    fun setDrawableFor(
        mode: Modes? = null,
        iconUrl: String?,
        @DrawableRes assetRes: Int,
        @ColorInt colorInt: Int,
    ) {
        // Shown if the URL load fails: the mode icon when a mode is given, otherwise the coloured
        // resource.
        val errorDrawable: Drawable? =
            mode?.getDrawableCircle(context)
                ?: getDrawableCircle(context, assetRes, colorInt)
        load(iconUrl) {
            error(errorDrawable)
        }
        // Runs right after the load starts, so it clears the tint of whatever drawable the view
        // holds at this moment.
        drawable?.let { DrawableCompat.setTintList(it, null) }
    }

    fun setDrawableFor(
        @DrawableRes assetRes: Int,
        @ColorInt colorInt: Int,
        reverseColors: Boolean = false,
        iconInsets: Int = 0,
    ) {
        setImageDrawable(
            getDrawableCircle(
                context,
                assetRes,
                colorInt,
                DrawableParameters(reverseColors = reverseColors, iconInsets = iconInsets),
            )
        )
    }
}
