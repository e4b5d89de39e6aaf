/*
 * Holds top-level helpers for device diagnostics, map marker icons and transport mode icons.
 * logInfoDevice writes window size, display metrics, orientation and density bucket to the info
 * log. fromVector and fromVectorRes turn a vector drawable into a square marker bitmap for two map
 * descriptor types. getDrawableForSearchTrip picks a mode's icon and swaps in trip-specific bus or
 * coach icons on some networks.
 */
package com.`is`.android.tools

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.DrawableRes

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.calberio.core.data.transport.getDrawable
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.sharedextensions.bitmapFromVectorDrawable
import com.`is`.android.sharedextensions.createScaledBitmap

fun Context.logInfoDevice() {
    // Returns without logging anything if the window service is missing or isn't a WindowManager.
    val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return

    val display = wm.defaultDisplay
    val displayName = display.name
    Timber.i("displayName  = %s", displayName)
    val size = Point()
    display.getSize(size)
    val width = size.x
    val height = size.y
    Timber.i("width        = $width")
    Timber.i("height       = $height")

    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    val dheight = dm.heightPixels
    val dwidth = dm.widthPixels
    val densityDpi = dm.densityDpi
    val xdpi = dm.xdpi
    val ydpi = dm.ydpi
    Timber.i("widthPixels  = $dwidth")
    Timber.i("heightPixels = $dheight")
    Timber.i("densityDpi   = $densityDpi")
    Timber.i("xdpi         = $xdpi")
    Timber.i("ydpi         = $ydpi")

    val screenHeight = display.height
    val screenWidth = display.width
    Timber.i("screenHeight = $screenHeight")
    Timber.i("screenWidth  = $screenWidth")

    val orientation = resources.configuration.orientation
    Timber.i("orientation  = $orientation")

    // Only five buckets are matched by name; any other densityDpi, such as 420, falls to the else
    // branch and is logged as DENSITY_XXXHIGH.
    when (resources.displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_LOW -> Timber.i("density DENSITY_LOW")
        DisplayMetrics.DENSITY_MEDIUM -> Timber.i("density DENSITY_MEDIUM")
        DisplayMetrics.DENSITY_HIGH -> Timber.i("density DENSITY_HIGH")
        DisplayMetrics.DENSITY_XHIGH -> Timber.i("density DENSITY_XHIGH")
        DisplayMetrics.DENSITY_XXHIGH -> Timber.i("density DENSITY_XXHIGH")
        else -> Timber.i("density DENSITY_XXXHIGH")
    }
}

/**
 * JvmOverloads gives Java callers an overload without size.
 */
@JvmOverloads
fun fromVector(context: Context, @DrawableRes vectorResId: Int, size: Int? = null): BitmapDescriptor {
    // If the drawable can't be turned into a bitmap, the descriptor is built from the resource id
    // directly and is not scaled.
    val bitmap = context.bitmapFromVectorDrawable(vectorResId) ?: return BitmapDescriptorFactory.fromResource(vectorResId)
    // The same value is used for width and height, so the marker is square; without size it is
    // this dimension in pixels, truncated, so 24.6 becomes 24.
    val markerSize = context.resources.getDimension(R.dimen.map_stop_points_marker_size).toInt()
    return BitmapDescriptorFactory.fromBitmap(
            bitmap.createScaledBitmap(size ?: markerSize, size ?: markerSize)
    )
}

@JvmOverloads
fun fromVectorRes(context: Context, @DrawableRes vectorResId: Int, size: Int? = null): com.calberio.maps.model.BitmapDescriptor {
    // Same as fromVector but builds the descriptor type of the com.calberio.maps model.
    val bitmap = context.bitmapFromVectorDrawable(vectorResId) ?: return com.calberio.maps.model.BitmapDescriptorFactory.fromResource(vectorResId)
    val markerSize = context.resources.getDimension(R.dimen.map_stop_points_marker_size).toInt()
    return com.calberio.maps.model.BitmapDescriptorFactory.fromBitmap(
            bitmap.createScaledBitmap(size ?: markerSize, size ?: markerSize)
    )
}

/**
 * The receiver may be null; null and any mode not listed below fall to else and give null.
 */
fun Modes?.getDrawableForSearchTrip(context: Context): Int? = when (this) {
    Modes.BUS -> {
        var iconId = Modes.BUS.getDrawable()
        // Network 1 or isStif switches the bus icon; a lookup result of 0 is treated as not found,
        // and the default mode drawable is kept.
        if (Parameters.getNetwork(context) == 1 || NetworkIds.isStif()) {
            val tripIcon = Tools.getResourcesFromName(context, "ic_mode_bus_trip")
            if (tripIcon != 0) {
                iconId = tripIcon
            }
        }
        iconId
    }
    Modes.COACH -> {
        var iconId = Modes.COACH.getDrawable()
        // Unlike bus, only network 1 switches the coach icon.
        if (Parameters.getNetwork(context) == 1) {
            val tripIcon = Tools.getResourcesFromName(context, "ic_mode_coach_trip")
            if (tripIcon != 0) {
                iconId = tripIcon
            }
        }

        iconId
    }
    Modes.METRO,
    Modes.BIKE,
    Modes.PBIKE,
    Modes.TRAMWAY,
    Modes.RAPIDTRANSIT,
    Modes.TRAIN,
    Modes.RAILSHUTTLE,
    Modes.FUNICULAR,
    Modes.FERRY,
    Modes.PARKANDRIDE,
    Modes.CAR,
    Modes.PRIVATETAXI,
    Modes.TRAIN_RAPIDTRANSIT,
    Modes.WALK,
    Modes.TOD,
    Modes.RIDESHARING,
    Modes.AERIALLIFT,
    Modes.FLIGHT,
    Modes.VTC,
    Modes.CARRENTAL,
    Modes.SCOOTER -> {
        this.getDrawable()
    }
    else -> null
}
