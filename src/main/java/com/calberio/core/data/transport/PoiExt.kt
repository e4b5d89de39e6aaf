package com.calberio.core.data.transport

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Poi
import com.`is`.android.sharedextensions.getCompatColor

/** Get a nice text to show POI name. */
fun Poi?.getCapitalizedName(resources: Resources): String {
    // Falls back to toString(), which gives "null" for a null receiver, both when there is no name
    // resource and when reading it throws.
    return try {
        getName()?.let {
            resources.getString(it).capitalize()
        } ?: toString()
    } catch (e: Exception) {
        Timber.w(e)
        toString()
    }
}

/** Get resource id for name of POI. */
@StringRes
fun Poi?.getName(): Int? {
    // Only KICKSCOOTERSTATION has a name. Any other value, and null, is logged as a warning and
    // returns null.
    return when (this) {
        Poi.KICKSCOOTERSTATION -> R.string.mode_kickscooter_station
        else -> {
            Timber.w(Exception("Poi: $this not found"))
            null
        }
    }
}

/** Get resource id for drawable associated to POI. */
@DrawableRes
private fun Poi?.getDrawableInternal(): Int? {
    // Null is handled first because the when below has no else branch. That means every Poi value
    // needs a branch here.
    return if (this == null) {
        Timber.w(Exception("Poi: $this not found"))
        null
    } else {
        when (this) {
            Poi.KICKSCOOTERSTATION -> R.drawable.ic_kickscooter_station
        }
    }
}

/** Get resource id for color associated to POI. */
@ColorRes
fun Poi?.getColorRes(): Int? {
    return when (this) {
        Poi.KICKSCOOTERSTATION -> R.color.poi_kick_scooter_station
        else -> {
            Timber.w(Exception("Mode: $this not found"))
            null
        }
    }
}

/** Get resource id for drawable associated to POI. */
@DrawableRes
fun Poi?.getDrawable(): Int? = getDrawableInternal()

/**
 * [LayerDrawable] for map built from the POI drawable and color.
 *
 * See [getDrawableCircle] if you need the drawable with its circle.
 */
fun Poi?.getDrawableMap(context: Context): LayerDrawable? {
    return getDrawable()?.let {
        // The color falls back to black when the POI has no color resource.
        getDrawableMap(context, it, context.getCompatColor(getColorRes(/* default */ R.color.black)))
    }
}

/** POIs for which the circle background should not be applied, with their drawable */
private var circleSkipCache: Map<Poi, Int?>? = null

/**
 * The cache is filled once, from the first context passed in. Array entries that Poi.from cannot
 * map are dropped.
 */
private fun ensureCacheInitialization(context: Context) {
    if (circleSkipCache == null) {
        circleSkipCache =
            context.resources.getStringArray(R.array.skip_circles_background_for).mapNotNull {
                Poi.from(it)
            }.let {
                it.associateWith { key -> key.getDrawable() }
            }
        Timber.d("Registering ${circleSkipCache?.keys?.joinToString()} as modes where circle is skipped")
    }
}

/**
 * [LayerDrawable] for map with some cool stuff to remove circle for POI.
 *
 * See [getDrawableMap] if you need only simple drawable.
 */
fun Poi?.getDrawableCircle(context: Context): LayerDrawable? {
    return getDrawable()?.let {
        ensureCacheInitialization(context)
        // ensureCacheInitialization has just assigned the map if it was null.
        if (circleSkipCache!!.containsKey(this)) {
            Timber.d("$this is skipped.")
            // Skipped POIs get a single-layer drawable holding only the raw icon: no circle and no
            // tint color.
            LayerDrawable(arrayOf<Drawable?>(ContextCompat.getDrawable(context, it)))
        } else {
            getDrawableCircle(
                context,
                it,
                context.getCompatColor(getColorRes(/* default */ R.color.black))
            )
        }
    }
}

/** Get color resource id for given POI. */
@ColorRes
fun Poi?.getColorRes(@ColorRes defaultColor: Int): Int {
    return getColorRes() ?: defaultColor
}

/** Tint Color of Poi with [ColorStateList], never return null */
fun Poi?.getColor(context: Context): ColorStateList {
    // The result is never null; black is used when the POI has no color.
    return ColorStateList.valueOf(
        context.getCompatColor(
            getColorRes()
                ?: /* default */ R.color.black
        )
    )
}
