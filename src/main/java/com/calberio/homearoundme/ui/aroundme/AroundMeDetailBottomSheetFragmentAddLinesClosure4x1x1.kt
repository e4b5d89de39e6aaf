/*
 * Adds a "line" extra to the Mixpanel track builder. It holds the short names of all the stop
 * area's lines, joined with the default comma separator.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

internal class AroundMeDetailBottomSheetFragmentAddLinesClosure4x1x1(private val stopArea: StopArea) : (MixpanelTrackBuilder) -> Unit {
    override fun invoke(builder: MixpanelTrackBuilder) {
        builder.extras = builder.extras {
            extra("line" to stopArea.lines.joinToString { it.line.sName })
        }
    }
}
