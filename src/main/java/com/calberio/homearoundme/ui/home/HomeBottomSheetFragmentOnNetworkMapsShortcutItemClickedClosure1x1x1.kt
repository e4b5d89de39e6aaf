/*
 * Extras callback that adds one "type" property, derived from the network map source it was built
 * with.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class HomeBottomSheetFragmentOnNetworkMapsShortcutItemClickedClosure1x1x1(private val type: PlanInfo.Source) : (ExtrasBuilder) -> Unit {
    override fun invoke(extras: ExtrasBuilder) {
        extras.extra(
            "type" to when (type) {
                PlanInfo.Source.UNKNOWN -> ""
                PlanInfo.Source.NETWORK -> ""
                PlanInfo.Source.REGIONAL -> "region"
                PlanInfo.Source.LOCAL -> "local"
                PlanInfo.Source.SCHEMATIC -> "standard"
            }
        )
    }
}
