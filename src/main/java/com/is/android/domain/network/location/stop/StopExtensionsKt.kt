/*
 * Turns a stop's wheelchair boarding value into an icon, either as spannable text, which is given
 * only for "YES", or as a drawable id for each known value.
 */
@file:JvmName("StopExtensionsKt")

package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.instantbase.model.stop.Stop
import com.`is`.android.R
import com.`is`.android.tools.StringTools

fun Stop.getAccessibilityInfoAsText(): CharSequence {
	return if (TextUtils.isEmpty(wheelchairboarding)) {
		""
	} else {

		// Only "YES" yields an icon, so other values, including "PARTIAL", give an empty string.
		val resInfo = if (this.wheelchairboarding == "YES") R.drawable.ic_route_wheelchair else -1
		if (resInfo != -1) {
			StringTools.getIconAsSpannableString(resInfo)
		} else {
			""
		}
	}
}

/**
 * Tool for stopArea details
 */
fun Stop.getAccessibilityInfoResourceId(): Int {
	// Null and empty values both map to -1, the no-icon value.
	return wheelchairboarding?.let {
		if (TextUtils.isEmpty(wheelchairboarding)) {
			-1
		} else when (wheelchairboarding) {
			"YES" -> R.drawable.ic_route_wheelchair
			"NO" -> -1
			"PARTIAL" -> R.drawable.ic_route_wheelchair_partial
			"WITH_RESERVATION" -> R.drawable.ic_route_wheelchair_assist_2
			"WITH_ASSISTANCE" -> R.drawable.ic_route_wheelchair_assist
			else -> -1
		}
	} ?: -1
}
