/*
 * Turns a transport mode into display resources and builds the layered drawables that show it. One
 * table, resources(), holds each mode's icon, color and name. The nullable-receiver getters read
 * that table and differ only in their fallback for a null mode: a logged null, a caller's default,
 * black, or the enum text. getDrawableCircle and getDrawableMap stack up to three tinted layers,
 * border, inner disc and icon, into a LayerDrawable and inset the icon; the border type and tint
 * policy come from the context or the caller. The top-level functions named with @JvmName give
 * Java callers static forms of the extensions.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor

/** Icon, color and name of a mode; [name] is null for the steps that are not a transport. */
private class ModeResources(@DrawableRes val icon: Int, @ColorRes val color: Int, @StringRes val name: Int?)

/**
 * There is no else branch, so the when must cover every Modes value, and a new value needs a row
 * here before the file compiles. Rows are shared where modes look alike: RAPIDTRANSIT, LOCALTRAIN
 * and TRAIN_RAPIDTRANSIT all give the train icon, the mode_rer color and the rapid transit name.
 */
private fun Modes.resources(): ModeResources? = when (this) {
    Modes.BUS -> ModeResources(R.drawable.ic_mode_bus, R.color.mode_bus, R.string.mode_bus)
    Modes.COACH -> ModeResources(R.drawable.ic_mode_bus, R.color.mode_bus, R.string.mode_coach)
    Modes.SHUTTLE -> ModeResources(R.drawable.ic_mode_bus, R.color.mode_bus, R.string.mode_shuttle)
    /**
     * FEEDERPUBLICTRANSPORT borrows the bus icon and name but takes the public transport color,
     * the same color FERRY uses.
     */
    Modes.FEEDERPUBLICTRANSPORT -> ModeResources(R.drawable.ic_mode_bus, R.color.mode_public_transport, R.string.mode_bus)
    Modes.METRO -> ModeResources(R.drawable.ic_mode_train, R.color.mode_metro, R.string.mode_metro)
    Modes.TRAMWAY -> ModeResources(R.drawable.ic_mode_train, R.color.mode_tramway, R.string.mode_tramway)
    Modes.RAPIDTRANSIT,
    Modes.LOCALTRAIN,
    Modes.TRAIN_RAPIDTRANSIT -> ModeResources(R.drawable.ic_mode_train, R.color.mode_rer, R.string.mode_rapidtransit)
    Modes.TRAIN,
    Modes.REGIONALRAIL -> ModeResources(R.drawable.ic_mode_train, R.color.mode_train, R.string.mode_train)
    Modes.RAILSHUTTLE -> ModeResources(R.drawable.ic_mode_railshuttle, R.color.mode_railshuttle, R.string.mode_railshuttle)
    Modes.FUNICULAR,
    Modes.AERIALLIFT -> ModeResources(R.drawable.ic_mode_funicular, R.color.mode_funicular, R.string.mode_funicular)
    Modes.FERRY -> ModeResources(R.drawable.ic_mode_ferry, R.color.mode_public_transport, R.string.mode_ferry)
    Modes.TOD -> ModeResources(R.drawable.ic_mode_tod, R.color.mode_tod, R.string.mode_tod)
    Modes.WALK -> ModeResources(R.drawable.ic_mode_walk, R.color.mode_walk, R.string.mode_walk)
    Modes.BIKE,
    Modes.E_BIKE -> ModeResources(R.drawable.ic_mode_bike, R.color.mode_bike, R.string.mode_bike_sharing)
    Modes.PBIKE -> ModeResources(R.drawable.ic_mode_bike, R.color.mode_bike, R.string.mode_bike)
    Modes.BIKESHARINGSTATION -> ModeResources(R.drawable.ic_mode_bikesharingstation, R.color.mode_bikesharingstation, R.string.mode_bike_sharing_station)
    Modes.BIKEPARK -> ModeResources(R.drawable.ic_mode_bike_park, R.color.mode_bike_park, R.string.mode_bike_park)
    /**
     * SECUREBIKEPARK keeps its own icon and color but shares the bike park name with BIKEPARK.
     */
    Modes.SECUREBIKEPARK -> ModeResources(R.drawable.ic_mode_secure_bike_park, R.color.mode_secure_bike_park, R.string.mode_bike_park)
    Modes.CAR,
    Modes.DRIVE,
    Modes.CARCHECKIN,
    Modes.CARSTREETPARK -> ModeResources(R.drawable.ic_mode_car, R.color.mode_car, R.string.mode_car)
    Modes.GE_CARTRAFFIC -> ModeResources(R.drawable.ic_mode_car, R.color.mode_car, R.string.mode_car_traffic)
    Modes.CARSHARING,
    Modes.FREEFLOATINGCAR -> ModeResources(R.drawable.ic_mode_carsharingstation, R.color.mode_carsharingstation, R.string.mode_carsharing)
    Modes.CARSHARINGSTATION -> ModeResources(R.drawable.ic_mode_carsharingstation, R.color.mode_carsharingstation, R.string.mode_car_sharing_station)
    Modes.CARRENTAL,
    Modes.CARRENTALCHECKIN -> ModeResources(R.drawable.ic_mode_carsharingstation, R.color.mode_carsharingstation, R.string.mode_carrental)
    Modes.PARK,
    Modes.AIRPARK -> ModeResources(R.drawable.ic_mode_park, R.color.mode_park, R.string.mode_park)
    Modes.PARKANDRIDE -> ModeResources(R.drawable.ic_mode_parkandride, R.color.mode_parkandride, R.string.mode_park_and_ride)
    Modes.PRIVATETAXI,
    Modes.VTC -> ModeResources(R.drawable.ic_mode_vtc, R.color.mode_vtc, R.string.mode_vtc)
    Modes.RIDESHARING,
    Modes.RIDESHARINGAD,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT -> ModeResources(R.drawable.ic_mode_ridesharing, R.color.mode_ridesharing, R.string.mode_ride_sharing)
    Modes.RSP -> ModeResources(R.drawable.ic_mode_ride_sharing_park, R.color.mode_ridesharing_park, R.string.mode_ride_sharing)
    Modes.RIDESHARINGSTATION -> ModeResources(R.drawable.ic_mode_ridesharing_station, R.color.mode_ridesharingstation, R.string.mode_ride_sharing)
    Modes.FLIGHT,
    Modes.AIRPORT,
    Modes.CHECK,
    Modes.AIRSECURITY,
    Modes.GATE,
    Modes.AIRRESUME -> ModeResources(R.drawable.ic_mode_flight, R.color.mode_flight, R.string.mode_flight)
    Modes.SCOOTER,
    Modes.FREEFLOATINGSCOOTER -> ModeResources(R.drawable.ic_mode_scooter, R.color.mode_scooter, R.string.mode_scooter)
    Modes.KICKSCOOTER,
    Modes.FREEFLOATINGKICKSCOOTER -> ModeResources(R.drawable.ic_mode_kickscooter, R.color.mode_kickscooter, R.string.mode_kickscooter)
    /**
     * These three free-floating steps show the kick scooter icon and color but have no name, so
     * getModeName returns null and getCapitalizedModeName falls back to the enum text.
     */
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.FREEFLOATINGVEHICLECHECKIN,
    Modes.FREEFLOATINGVEHICLECHECKOUT -> ModeResources(R.drawable.ic_mode_kickscooter, R.color.mode_kickscooter, null)
    /**
     * Waiting and via steps reuse the walk icon and color, also with no name.
     */
    Modes.WAITING,
    Modes.VIASTEP -> ModeResources(R.drawable.ic_mode_walk, R.color.mode_walk, null)
}

/** Get resource id for drawable associated to mode. */
@DrawableRes
fun Modes?.getDrawable(): Int? = this?.resources()?.icon ?: run {
    // Reached only for a null mode, since every non-null mode has a row with an icon. The warning
    // carries an Exception so the log has a stack trace, and the message reads "Mode: null not
    // found".
    Timber.w(Exception("Mode: $this not found"))
    null
}

/** Get resource id for color associated to mode. */
@ColorRes
fun Modes?.getColorRes(): Int? = this?.resources()?.color

/**
 * Unlike getColorRes(), which returns null for a null mode, this form always returns a color: a
 * null mode gives defaultColor. getColor and the drawable builders pass R.color.black here.
 */
@ColorRes
fun Modes?.getColorRes(@ColorRes defaultColor: Int): Int = getColorRes() ?: defaultColor

/** Tint Color of mode with [ColorStateList], never return null */
fun Modes?.getColor(context: Context): ColorStateList =
    ColorStateList.valueOf(context.getCompatColor(getColorRes(R.color.black)))

/** Get resource id for name of mode. */
@StringRes
fun Modes?.getModeName(): Int? = this?.resources()?.name

/** Get a nice text to show mode name, the enum's name when the mode has none. */
fun Modes?.getCapitalizedModeName(resources: Resources): String =
    (getModeName()?.let { resources.getString(it) } ?: toString()).replaceFirstChar { it.uppercaseChar() }

/** Name of the kind of vehicle of a free floating mode, null for the other modes. */
@StringRes
fun Modes?.getFreeFloatingTypeNameRes(): Int? = when (this) {
    // Only vehicle modes get a name here; the free-floating step modes and every other mode fall
    // to else and get null.
    Modes.SCOOTER, Modes.FREEFLOATINGSCOOTER -> R.string.mode_scooter
    Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER -> R.string.mode_kickscooter
    Modes.CAR, Modes.FREEFLOATINGCAR -> R.string.mode_carsharing
    // PBIKE gets the bike sharing name here, although resources() names it mode_bike.
    Modes.BIKE, Modes.E_BIKE, Modes.PBIKE -> R.string.mode_bike_sharing
    else -> null
}

/**
 * The distinct name is needed because this function and the extension above both compile to a
 * static method taking one Modes in the same class, and without it the JVM signatures would clash.
 */
@JvmName("freeFloatingTypeNameResOf")
@StringRes
fun getFreeFloatingTypeNameRes(mode: Modes?): Int? = mode.getFreeFloatingTypeNameRes()

/* The facade's static forms, as callers written against ModesKt reach them. */

@JvmName("drawableOfMode")
@DrawableRes
fun getDrawable(mode: Modes?): Int? = mode.getDrawable()

/**
 * This shares its JVM name with the two-argument form below; the overloads differ by parameter
 * count, so one name serves both.
 */
@JvmName("colorResOfMode")
@ColorRes
fun getColorRes(mode: Modes?): Int? = mode.getColorRes()

@JvmName("colorResOfMode")
@ColorRes
fun getColorRes(mode: Modes?, @ColorRes defaultColor: Int): Int = mode.getColorRes(defaultColor)

@JvmName("modeNameOf")
@StringRes
fun getModeName(mode: Modes?): Int? = mode.getModeName()

/**
 * Delegates to the Modes? extension, so an unknown mode still gets the place icon rather than a
 * null.
 */
@JvmName("drawableCircleOfMode")
fun getDrawableCircle(mode: Modes?, context: Context): LayerDrawable = mode.getDrawableCircle(context)

/** Color of the mode's line on the roadmap timeline; bikes have their own. */
@ColorRes
fun Modes?.getRoadmapTimeLineColorRes(): Int? = when (this) {
    // Bike modes, including the sharing station, get a timeline color of their own. Every other
    // mode, and null, gets the mode color from getColorRes(), which is null for a null mode.
    Modes.BIKE, Modes.E_BIKE, Modes.PBIKE, Modes.BIKESHARINGSTATION -> R.color.mode_bike_timeline
    else -> getColorRes()
}

/**
 * The mode's icon in its circle, with the border and tint of the mode. An unknown mode shows a
 * place icon.
 */
fun Modes?.getDrawableCircle(context: Context): LayerDrawable = getDrawableCircle(
    context,
    getDrawable() ?: R.drawable.ic_mode_place,
    context.getCompatColor(getColorRes(R.color.black)),
    DrawableParameters(
        borderType = borderType(context),
        applyColorToModeAndBorder = shouldBeColorTinted(context.resources),
        borderColorOverride = borderTintOverride(context)
    )
)

/** The mode's map marker; null for an unknown mode. */
fun Modes?.getDrawableMap(context: Context): LayerDrawable? = getDrawable()?.let {
    // A null mode makes getDrawable log and return null, so let is skipped and no marker is built.
    // The marker takes its border type and tint policy from the context, as the round icon does.
    getDrawableMap(context, it, context.getCompatColor(getColorRes(R.color.black)), borderType(context), shouldBeColorTinted(context.resources))
}

/**
 * Map marker: [icon] in [color] on a [backgroundColor] (white by default) disc, framed by the map
 * border of [borderType]. Without [shouldBeColorTinted] the icon and border keep their own colors.
 */
@JvmOverloads
fun getDrawableMap(
    context: Context,
    @DrawableRes icon: Int,
    @ColorInt color: Int,
    borderType: BorderType? = null,
    shouldBeColorTinted: Boolean = true,
    @ColorInt backgroundColor: Int? = null
): LayerDrawable {
    // Without tinting, tint is null and tinted() leaves the border and icon in their own colors;
    // the inner disc is tinted anyway, with backgroundColor or white.
    val tint = color.takeIf { shouldBeColorTinted }
    // Layers run from bottom to top. listOfNotNull drops a layer whose drawable is null, so a
    // border type without a border or inner drawable leaves fewer layers, down to the icon alone.
    val layers = listOfNotNull(
        borderType.borderDrawable()?.let { context.tinted(it, tint) },
        borderType.innerDrawable()?.let { context.tinted(it, backgroundColor ?: Color.WHITE) },
        context.tinted(icon, tint)
    )
    // The layer count is passed so that the inset lands on the last layer, the icon; map markers
    // add no extra inset.
    return LayerDrawable(layers.toTypedArray()).apply { insetIcon(context, layers.size, 0) }
}

@JvmName("contextDrawableMap")
fun Context.getDrawableMap(
    @DrawableRes icon: Int,
    @ColorInt color: Int,
    borderType: BorderType? = null,
    shouldBeColorTinted: Boolean = true,
    @ColorInt backgroundColor: Int? = null
): LayerDrawable = getDrawableMap(this, icon, color, borderType, shouldBeColorTinted, backgroundColor)

/**
 * Round icon: [icon] in [color] on a white disc with the outer border of the parameters' border
 * type, or white on a [color] disc when the colors are reversed. The border is turned by the
 * bearing angle when one is given.
 */
@JvmOverloads
fun getDrawableCircle(
    context: Context,
    @DrawableRes icon: Int,
    @ColorInt color: Int,
    args: DrawableParameters = DrawableParameters()
): LayerDrawable {
    val tint = color.takeIf { args.applyColorToModeAndBorder }
    // Reversed colors put the mode color on the disc and make the icon white, even when tinting is
    // off. Otherwise the disc is white and the icon takes tint, which is null when tinting is off.
    // For example, reverseColors with a blue mode gives a blue disc and a white icon.
    val (background, foreground) = if (args.reverseColors) color to Color.WHITE else Color.WHITE to tint
    // A border color override wins over the tint; with neither, the border keeps its own color.
    // The round icon uses the border type's outer drawable, while map markers use its border
    // drawable.
    val border = args.borderType.outerDrawable()?.let { context.tinted(it, args.borderColorOverride ?: tint) }
    // Only the border is rotated by bearAngle; the disc and icon stay upright.
    val layers = listOfNotNull(
        border?.let { drawable -> args.bearAngle?.let { drawable.rotated(it) } ?: drawable },
        args.borderType.innerDrawable()?.let { context.tinted(it, background) },
        context.tinted(icon, foreground)
    )
    // The icon inset is 4 dp plus args.iconInsets.
    return LayerDrawable(layers.toTypedArray()).apply { insetIcon(context, layers.size, args.iconInsets) }
}

/**
 * Named apart for the same JVM signature clash as contextDrawableMap.
 */
@JvmName("contextDrawableCircle")
fun Context.getDrawableCircle(
    @DrawableRes resIcon: Int,
    @ColorInt color: Int,
    args: DrawableParameters = DrawableParameters()
): LayerDrawable = getDrawableCircle(this, resIcon, color, args)

/**
 * mutate() gives this drawable its own state, so setTint does not recolor other drawables loaded
 * from the same resource. A null color leaves the drawable untinted, and !! throws if no drawable
 * is returned.
 */
private fun Context.tinted(@DrawableRes res: Int, @ColorInt color: Int?): Drawable =
    ContextCompat.getDrawable(this, res)!!.mutate().apply { color?.let { setTint(it) } }

/**
 * Wraps the drawable rather than changing it. With fromDegrees equal to toDegrees the angle is
 * fixed, and level 10000, the top of the range, selects it; for example, 90 turns the drawable a
 * quarter turn clockwise.
 */
private fun Drawable.rotated(angle: Int): Drawable = RotateDrawable().also {
    it.drawable = this
    it.fromDegrees = angle.toFloat()
    it.toDegrees = angle.toFloat()
    it.level = 10000
}

/** The icon, the last layer, sits inside its disc. */
private fun LayerDrawable.insetIcon(context: Context, layerCount: Int, extraInset: Int) {
    // With a single layer the icon is the whole drawable and gets no inset. For example, with
    // three layers and extraInset 0, layer 2 is inset on every side by 4 dp converted to pixels;
    // extraInset is added to the converted value unchanged.
    if (layerCount > 1) {
        val inset = context.dp2px(4) + extraInset
        setLayerInset(layerCount - 1, inset, inset, inset, inset)
    }
}

/** Same as [PointOfInterestSubCategory.getIconRes], for the callers that read it as a property. */
@get:DrawableRes
@get:JvmName("iconResOf")
val PointOfInterestSubCategory.iconRes: Int get() = getIconRes()

/** Same as [PointOfInterestSubCategory.getColorRes], for the callers that read it as a property. */
@get:ColorRes
@get:JvmName("colorResOf")
val PointOfInterestSubCategory.colorRes: Int get() = getColorRes()

/** Same as [Modes.getDrawable], for the callers that read it as a property. */
@get:DrawableRes
@get:JvmName("drawableOf")
val Modes?.drawable: Int? get() = getDrawable()
