/*
 * Copies the view model's current tags into the MixpanelTrackBuilder's extras each time the
 * callback runs.
 */
package com.`is`.android.views.guiding

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

class GuidingViewModelTrackNewJourneyClosure2x1(
    private val viewModel: GuidingViewModel
) : (MixpanelTrackBuilder) -> Unit {
    override fun invoke(mp: MixpanelTrackBuilder) {
        mp.extras = viewModel.currentTags
    }
}
