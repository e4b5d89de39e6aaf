package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.calberio.core.R
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.getSafeString

/**
 * Cache to store the border type for a given [Modes] entry.
 */
private val borderTypeCache = mutableMapOf<Modes, BorderType>()

/**
 * Cache to store the resources indicating whether the modes icons should be tinted.
 */
private val colorTintCache = mutableMapOf<Modes, Boolean>()

/**
 * Cache to store the specific border color overrides for given [Modes] entries (or null if not set).
 */
private val borderColorTintCache = mutableMapOf<Modes, Int?>()

/**
 * Returns the BorderType associated with the provided transport mode.
 *
 * The function first attempts to retrieve the border type from a string resource whose ID is specific
 * to the receiver mode. If no such string can be read for that mode, it falls back to "circle".
 * The raw string is then mapped to a [BorderType] via [BorderType.fromString].
 * If the receiver is null, [BorderType.Circle] is returned.
 *
 * The mapping is cached to avoid repeated lookups for the same transport mode.
 *
 * @param context The [Context] used to retrieve resource values.
 * @return The [BorderType] for the given transport mode.
 */
fun Modes?.borderType(context: Context): BorderType {
    // A null mode returns Circle directly and is never stored in the cache.
    return this?.let {
        // Each result is cached for the process lifetime, so the string read with the first
        // caller's context is reused for every later call.
        borderTypeCache.getOrPut(it) {
            val default = "circle"
            // Some modes share a resource: LOCALTRAIN reads the rapid transit style, REGIONALRAIL
            // the train style, and all car rental and car sharing modes the car sharing style.
            // Modes not listed, such as PARK_AND_RIDE variants not named here, get null.
            val stringRes = when (it) {
                Modes.PBIKE -> R.string.pbike_mode_icon_style
                Modes.RIDESHARING -> R.string.ridesharing_mode_icon_style
                Modes.BIKESHARINGSTATION -> R.string.bikesharingstation_mode_icon_style
                Modes.SECUREBIKEPARK -> R.string.secure_bike_park_mode_icon_style
                Modes.BIKE -> R.string.bike_mode_icon_style
                Modes.WALK -> R.string.walk_mode_icon_style
                Modes.BUS -> R.string.bus_mode_icon_style
                Modes.METRO -> R.string.metro_mode_icon_style
                Modes.RAPIDTRANSIT -> R.string.rapidtransit_mode_icon_style
                Modes.LOCALTRAIN -> R.string.rapidtransit_mode_icon_style
                Modes.TRAIN_RAPIDTRANSIT -> R.string.train_rapidtransit_mode_icon_style
                Modes.TRAIN -> R.string.train_mode_icon_style
                Modes.REGIONALRAIL -> R.string.train_mode_icon_style
                Modes.TRAMWAY -> R.string.tram_mode_icon_style
                Modes.FUNICULAR -> R.string.funicular_mode_icon_style
                Modes.RAILSHUTTLE -> R.string.railshuttle_mode_icon_style
                Modes.FERRY -> R.string.ferry_mode_icon_style
                Modes.TOD -> R.string.tod_mode_icon_style
                Modes.PARK -> R.string.park_mode_icon_style
                Modes.PARKANDRIDE -> R.string.parkandride_mode_icon_style
                Modes.CARRENTAL -> R.string.carsharing_mode_icon_style
                Modes.CARRENTALCHECKIN -> R.string.carsharing_mode_icon_style
                Modes.CARSHARING -> R.string.carsharing_mode_icon_style
                Modes.CARSHARINGSTATION -> R.string.carsharing_mode_icon_style
                Modes.SCOOTER,
                Modes.FREEFLOATINGSCOOTER -> R.string.scooter_mode_icon_style
                else -> null
            }

            // When the string lookup yields null, "circle" is parsed instead. This path always
            // applies to modes that have no resource id.
            BorderType.fromString(
                context.getSafeString(stringRes) ?: default
            )
        }
    } ?: BorderType.Circle
}

/**
 * Returns whether the icon of the receiver mode should be tinted, read from a per-mode boolean
 * resource. A null mode returns true and is not cached.
 */
fun Modes?.shouldBeColorTinted(resources: Resources): Boolean {
    return this?.let {
        // Whatever is computed here is cached, including the true fallback from a failed lookup.
        colorTintCache.getOrPut(it) {
            try {
                // WALK and other unlisted modes map to 0, which is not a valid resource id.
                // getBoolean then throws, and the catch below turns that into true.
                when (it) {
                    Modes.PBIKE -> R.bool.pbike_mode_border_tint_color
                    Modes.RIDESHARING -> R.bool.ridesharing_mode_border_tint_color
                    Modes.BIKESHARINGSTATION -> R.bool.bikesharingstation_mode_border_tint_color
                    Modes.SECUREBIKEPARK -> R.bool.secure_bike_park_mode_border_tint_color
                    Modes.BIKE -> R.bool.bike_mode_border_tint_color
                    Modes.BUS -> R.bool.bus_mode_border_tint_color
                    Modes.METRO -> R.bool.metro_mode_border_tint_color
                    Modes.RAPIDTRANSIT -> R.bool.rapidtransit_mode_border_tint_color
                    Modes.LOCALTRAIN -> R.bool.rapidtransit_mode_border_tint_color
                    Modes.TRAIN_RAPIDTRANSIT -> R.bool.train_rapidtransit_mode_border_tint_color
                    Modes.TRAIN -> R.bool.train_mode_border_tint_color
                    Modes.REGIONALRAIL -> R.bool.train_mode_border_tint_color
                    Modes.TRAMWAY -> R.bool.tram_mode_border_tint_color
                    Modes.FUNICULAR -> R.bool.funicular_mode_border_tint_color
                    Modes.RAILSHUTTLE -> R.bool.railshuttle_mode_border_tint_color
                    Modes.FERRY -> R.bool.ferry_mode_border_tint_color
                    Modes.TOD -> R.bool.tod_mode_border_tint_color
                    Modes.PARK -> R.bool.park_mode_border_tint_color
                    Modes.PARKANDRIDE -> R.bool.parkandride_mode_border_tint_color
                    Modes.CARRENTAL -> R.bool.carsharing_mode_border_tint_color
                    Modes.CARRENTALCHECKIN -> R.bool.carsharing_mode_border_tint_color
                    Modes.CARSHARING -> R.bool.carsharing_mode_border_tint_color
                    Modes.CARSHARINGSTATION -> R.bool.carsharing_mode_border_tint_color
                    Modes.SCOOTER,
                    Modes.FREEFLOATINGSCOOTER -> R.bool.scooter_mode_border_tint_color

                    else -> 0
                }.let { colorRes ->
                    resources.getBoolean(colorRes)
                }
            } catch (_: Exception) {
                // Any failure to read the resource means "tint".
                true
            }
        }
    } ?: true
}

/**
 * Returns the border color override for a given transport mode, if defined.
 *
 * The function tries to retrieve a border color override from a color resource that is specific
 * to the receiver mode. If no such color is defined for that mode, or if the receiver is null,
 * it returns null.
 *
 * The mapping is cached to avoid repeated lookups for the same transport mode.
 *
 * @param context The [Context] used to retrieve color resources.
 * @return The overridden border color as an [Int] if one is defined for the mode, or null otherwise.
 */
fun Modes?.borderTintOverride(context: Context): Int? {
    // A null mode returns null without touching the cache.
    return this?.let {
        val resources = context.resources
        val theme = context.theme
        // Helper to get the color using ResourcesCompat.
        val getColor: (Int) -> Int = { id -> ResourcesCompat.getColor(resources, id, theme) }

        // getOrPut treats a stored null as absent, so modes without an override are evaluated
        // again on every call. Only real colors stay cached, resolved against the first caller's
        // theme.
        borderColorTintCache.getOrPut(it) {
            // BUS, WALK, TRAMWAY, FUNICULAR, FERRY, TOD and SECUREBIKEPARK have no override branch
            // and always give null. No exception is caught here, so a missing color resource
            // propagates to the caller.
            when (it) {
                Modes.PBIKE -> getColor(R.color.pbike_mode_border_color_override)
                Modes.RIDESHARING -> getColor(R.color.ridesharing_mode_border_color_override)
                Modes.BIKESHARINGSTATION -> getColor(R.color.bikesharingstation_mode_border_color_override)
                Modes.BIKE -> getColor(R.color.bike_mode_border_color_override)
                Modes.METRO -> getColor(R.color.metro_mode_border_color_override)
                Modes.RAPIDTRANSIT -> getColor(R.color.rapidtransit_mode_border_color_override)
                Modes.LOCALTRAIN -> getColor(R.color.train_rapidtransit_mode_border_color_override)
                Modes.TRAIN_RAPIDTRANSIT -> getColor(R.color.train_rapidtransit_mode_border_color_override)
                Modes.TRAIN -> getColor(R.color.train_mode_border_color_override)
                Modes.REGIONALRAIL -> getColor(R.color.train_mode_border_color_override)
                Modes.RAILSHUTTLE -> getColor(R.color.railshuttle_mode_border_color_override)
                Modes.PARK -> getColor(R.color.park_mode_border_color_override)
                Modes.PARKANDRIDE -> getColor(R.color.parkandride_mode_border_color_override)
                Modes.CARRENTAL -> getColor(R.color.carsharing_mode_border_color_override)
                Modes.CARRENTALCHECKIN -> getColor(R.color.carsharing_mode_border_color_override)
                Modes.CARSHARING -> getColor(R.color.carsharing_mode_border_color_override)
                Modes.CARSHARINGSTATION -> getColor(R.color.carsharing_mode_border_color_override)
                Modes.SCOOTER,
                Modes.FREEFLOATINGSCOOTER -> getColor(R.color.scooter_mode_border_color_override)

                else -> null
            }
        }
    }
}

/**
 * Returns the map border drawable for the border type. None and null have no border and give null.
 */
@DrawableRes
fun BorderType?.borderDrawable(): Int? {
    return when (this) {
        BorderType.Circle -> R.drawable.ic_mode_outer_circle_border_map
        BorderType.RoundedRectangle -> R.drawable.ic_mode_outer_round_rectangle_border_map
        BorderType.BorderHorizontal -> R.drawable.ic_mode_outer_border_horizontal_border_map
        else -> null
    }
}


/**
 * Returns the drawable resource ID for the outer background based on the [BorderType].
 *
 * @param defaultDrawableRes An optional default drawable resource ID to use when [BorderType] is Circle or null.
 * @return The drawable resource ID for the outer background based on the border type,
 * or null for [BorderType.None].
 */
@DrawableRes
fun BorderType?.outerDrawable(@DrawableRes defaultDrawableRes: Int? = null): Int? {
    // This when has no else branch, so any new BorderType value must be added here. A null type is
    // drawn like Circle.
    return when (this) {
        // The caller's default replaces only the circle shape; the other shapes ignore it.
        BorderType.Circle -> defaultDrawableRes ?: R.drawable.ic_mode_outer_circle
        BorderType.RoundedRectangle, BorderType.Rectangle, BorderType.Squircle -> R.drawable.ic_mode_outer_round_rectangle
        BorderType.BorderHorizontal -> R.drawable.ic_mode_outer_border_horizontal
        BorderType.None -> null
        null -> defaultDrawableRes ?: R.drawable.ic_mode_outer_circle
    }
}

/**
 * Returns the drawable resource ID for the inner background based on the [BorderType].
 *
 * @param defaultDrawableRes An optional default drawable resource ID to use when [BorderType] is Circle or null.
 * @return The drawable resource ID for the inner background based on the border type,
 * or null for [BorderType.None].
 */
@DrawableRes
fun BorderType?.innerDrawable(@DrawableRes defaultDrawableRes: Int? = null): Int? {
    // Same shape mapping as outerDrawable, for the inner layer. None and null are handled the same
    // way there too.
    return when (this) {
        BorderType.Circle -> defaultDrawableRes ?: R.drawable.ic_mode_circle
        BorderType.RoundedRectangle, BorderType.Rectangle, BorderType.Squircle -> R.drawable.ic_mode_round_rectangle
        BorderType.BorderHorizontal -> R.drawable.ic_mode_border_horizontal
        BorderType.None -> null
        null -> defaultDrawableRes ?: R.drawable.ic_mode_circle
    }
}
