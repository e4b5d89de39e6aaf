/*
 * Logs a Mixpanel event for one around-me item on the supplied TrackBuilder, naming it by item
 * type and attaching location, mode, brand, free-floating and list-context extras, with mode and
 * brand looked up through the view model.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class AroundMeBottomSheetViewModelTagAroundMeItemClosure(private val aroundMeItem: AroundMeItem, private val result: ProximityItem?, private val viewModel: AroundMeBottomSheetViewModel) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        // A FooterItem.Info logs AROUND_ME_MAP; every other item logs AROUND_ME_ITEM.
        trackBuilder.mixpanel((if (aroundMeItem is FooterItem.Info) Events.AROUND_ME_MAP else Events.AROUND_ME_ITEM).value) {
            extras {
                // Sent as "latitude,longitude", so 45.1 and 7.6 give "45.1,7.6"; null when result
                // or its latLng is null.
                extra(Events.GEO.value to result?.latLng?.let { "${it.latitude},${it.longitude}" })
                extra(Events.MODE.value to viewModel.getModeItem(aroundMeItem))
                extra(Events.MSP.value to (viewModel.getBrand(aroundMeItem) ?: Events.NO_MSP.value))
                extra(Events.FREE_FLOATING.value to (aroundMeItem is FreeFloatingVehicle))
                extra(Events.CONTEXT.value to Events.CONTEXT_LIST.value)
            }
        }
    }
}
