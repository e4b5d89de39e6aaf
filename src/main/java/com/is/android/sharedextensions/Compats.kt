/*
 * Extension helpers that turn resource ids and theme attributes into colors, color state lists,
 * drawables and strings through ContextCompat, MaterialColors and DrawableCompat. The Activity,
 * Fragment and Resources variants hand off to the Context or Resources ones. The Fragment variants
 * return 0 or null while the fragment has no context. Theme lookups fall back to black, or to a
 * given color resource, when the attribute can't be resolved.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.google.android.material.color.MaterialColors

/**
 * The fallback color resource is read before the theme lookup, so it must exist even when the
 * attribute is set.
 */
fun Context.getThemeColor(attrResId: Int, @ColorRes fallbackColorResId: Int): Int =
    MaterialColors.getColor(this, attrResId, getCompatColor(fallbackColorResId))

fun Activity.getCompatColor(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

fun Fragment.getCompatColor(@ColorRes colorResId: Int): Int =
    context?.let { ContextCompat.getColor(it, colorResId) } ?: 0

fun Context.getCompatColor(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

fun Context.getThemeColor(@AttrRes attrResId: Int): Int =
    MaterialColors.getColor(this, attrResId, Color.BLACK)

fun Context.getThemeColorStateList(@AttrRes attribute: Int): ColorStateList =
    ColorStateList.valueOf(MaterialColors.getColor(this, attribute, Color.BLACK))

fun Context.getCompatColorList(@ColorRes colorResId: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(this, colorResId))

fun Context.getCompatColorList(@ColorInt colorInt: Int, @ColorInt disabledColorInt: Int? = null): ColorStateList {
    val enabled = intArrayOf(android.R.attr.state_enabled)
    val disabled = intArrayOf(-android.R.attr.state_enabled)
    val pressed = intArrayOf(android.R.attr.state_pressed)
    val focused = intArrayOf(android.R.attr.state_focused)
    val empty = intArrayOf(android.R.attr.state_empty)

    val alphaColorTypedValue = TypedValue()
    theme.resolveAttribute(R.attr.colorOnSurface, alphaColorTypedValue, true)
    val defaultTextColor = alphaColorTypedValue.data
    // Without an explicit disabled color, colorOnSurface is used at alpha 30 out of 255 (about
    // 12%), so opaque black becomes 0x1E000000.
    val disabledTextColor = disabledColorInt ?: ColorUtils.setAlphaComponent(defaultTextColor, 30)

    // State sets are matched in array order and the first match wins. An enabled view therefore
    // gets colorInt even when pressed or focused, and only a view that is not enabled gets the
    // disabled color.
    val colors = intArrayOf(colorInt, disabledTextColor, colorInt, colorInt, colorInt, colorInt)

    return ColorStateList(arrayOf(enabled, disabled, pressed, focused, empty), colors)
}

fun Context.resolveAttribute(@AttrRes attrRes: Int): Int {
    val body = TypedValue()
    theme.resolveAttribute(attrRes, body, true)
    // Returns the id of the resource the attribute points to, not the resolved value;
    // resolveAttributeIntoColorStateList reads that id as a color.
    return body.resourceId
}

fun Context.resolveAttributeIntoColorStateList(@AttrRes attrResId: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(this, this.resolveAttribute(attrResId)))

fun Activity.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    res?.let { resId ->
        ContextCompat.getDrawable(this, resId)
    }

fun Fragment.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    context?.let { context -> res?.let { resId -> ContextCompat.getDrawable(context, resId) } }

fun Context.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    res?.let { resId ->
        ContextCompat.getDrawable(this, resId)
    }


fun Resources.getSafeString(@StringRes res: Int?): String? =
    res?.let {
        // A NotFoundException for an id with no string becomes null, as does a null id.
        try {
            getString(it)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

fun Drawable.setTint(tint: ColorStateList?) {
    // A null tint list clears the drawable's tint.
    DrawableCompat.setTintList(this, tint)
}

fun Context.getSafeString(@StringRes res: Int?): String? = this.resources.getSafeString(res)
fun Fragment.getSafeString(@StringRes res: Int?): String? = this.context?.getSafeString(res)
/**
 * The cast picks the Context overload; without it this Activity function would call itself
 * forever.
 */
fun Activity.getSafeString(@StringRes res: Int?): String? = (this as Context).getSafeString(res)
