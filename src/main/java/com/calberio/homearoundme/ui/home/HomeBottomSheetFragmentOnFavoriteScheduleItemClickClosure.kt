/*
 * Built with one favorite schedule, it logs HOME_SHUTTER_SCHEDULES to Mixpanel and attaches that
 * favorite's line and stop as extras.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal class HomeBottomSheetFragmentOnFavoriteScheduleItemClickClosure(private val favorite: IFavoriteSchedule<Any>) :
    (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_SCHEDULES.value) {
            extras {
                // The safe calls let a favorite with no line or stop area still log the event,
                // passing null as that key's value.
                extra(Events.LINE.value to favorite.line?.getsName())
                extra(Events.STOP.value to favorite.stopArea?.name)
            }
        }
    }
}
