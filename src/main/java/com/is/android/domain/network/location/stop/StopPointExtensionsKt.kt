/*
 * Gives a stop point's wheelchair boarding as an inline icon string when the value is "YES", and
 * null when it is empty or anything else.
 */
package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.instantbase.model.aroundme.StopPointInfo
import com.`is`.android.R
import com.`is`.android.tools.StringTools

fun StopPointInfo.getAccessibilityInfoAsText(): CharSequence? {
	return if (TextUtils.isEmpty(wheelchairBoarding)) {
		null
	} else {

		val resInfo = if (this.wheelchairBoarding == "YES") R.drawable.ic_route_wheelchair else -1
		if (resInfo != -1) {
			StringTools.getIconAsSpannableString(resInfo)
		} else {
			null
		}
	}
}
