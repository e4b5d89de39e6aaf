/*
 * Tracking block that records a Xiti page event in the legals chapter, flagged as not ticketing.
 */
package com.calberio.menu.menu

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object MenuFragmentTypedLegalsTracker : Function1<TrackBuilder, Unit> {
	override fun invoke(track: TrackBuilder) =
		track.xiti {
			isTicketing = false
			type = XitiEvents.TYPE_PAGE.value
			chapter1 = XitiChapters.LEGALS.value
		}
}
