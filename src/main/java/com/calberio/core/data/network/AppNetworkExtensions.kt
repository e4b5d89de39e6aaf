/*
 * Extensions that read network options and load operator icons. Options are found by string id in
 * AppNetwork.options: a day count for the furthest trip date, a flag that hides the compass, and
 * an int flag for mission platform lanes. Operator logos are fetched by Coil at original size,
 * optionally layered into a pin drawable, scaled square and handed to a callback.
 */
package com.calberio.core.data.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import coil.Coil
import coil.request.ImageRequest
import coil.size.OriginalSize
import coil.target.Target

import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.tools.date.ISDateTools
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.toBitmap

import java.util.Date

val AppNetwork.maximumTripFutureDate: Date?
    get() {
        // Only the first option with this id counts, and it may be string or int typed.
        val option = options.firstOrNull { it.id == "TPJOURNEY_NBDAYFUTUR"}
        val maximumDays = when (option) {
            null -> null
            is AppNetwork.Option.StringOption -> option.value.toIntOrNull()
            is AppNetwork.Option.IntOption -> option.value
        }

        // Zero or negative counts give no limit; a value of 30 gives now plus 30 days.
        val date = if (maximumDays == null || maximumDays <= 0) null else ISDateTools.addDays(Date(), maximumDays)
        if (date == null) {
            // Also logged when the option exists but is invalid or not positive.
            Timber.d("Attempted to get TRIP_MAX_FUTURE_DAYS, but it was not specified by the network")
        }
        return date
    }

/**
 * Same as [maximumTripFutureDate], for the callers that read it through a function.
 */
@JvmName("maximumTripFutureDateOf")
fun AppNetwork.getMaximumTripFutureDate(): Date? = maximumTripFutureDate

/**
 * True unless any option has this id, whatever its value.
 */
fun AppNetwork.shouldDisplayCompass(): Boolean =
    !options.map { it.id }.contains("DISABLE_COMPASS")

/**
 * Only an IntOption equal to 1 enables this; a StringOption "1" does not.
 */
fun AppNetwork.hasMissionPlatformsEnabled(): Boolean =
    (options.firstOrNull { it.id == "DISPLAY_MISSION_PLATFORM_LANE" } as? AppNetwork.Option.IntOption)?.value == 1

fun AppNetwork.Operator.getBitmap(context: Context, iconSize: Int, brandInPinIcon: Boolean = true, applyIconTo: (bitmap: Bitmap) -> Unit) {
    Timber.i("Using coil to load $this")
    val target = object : Target {
        override fun onError(error: Drawable?) {
            super.onError(error)
        }

        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
        }

        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            val operatorIcon = if (brandInPinIcon) {
                val operatorPinBitmap = context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable
                // The logo replaces the operatorIcon layer before the whole pin is flattened to a
                // bitmap.
                operatorPinBitmap.setDrawableByLayerId(R.id.operatorIcon, result)
                operatorPinBitmap.toBitmap()
            } else result.toBitmap()
            // Scaled to iconSize by iconSize, regardless of the logo's aspect ratio.
            val bitmapDescriptor = operatorIcon.createScaledBitmap(iconSize, iconSize)
            Timber.i("created operator bitmap")
            // The callback runs only on success; errors invoke nothing.
            applyIconTo(bitmapDescriptor)
        }
    }
    val imageRequest = ImageRequest.Builder(context)
        .data(logoUrl)
        .allowHardware(false)
        .size(OriginalSize)
        .target(target)
        .build()
    // Enqueue is asynchronous, so this returns before the icon is ready.
    Coil.imageLoader(imageRequest.context).enqueue(imageRequest)
}
