/*
 * Supplies the ONGOING_TRIPS home panel from the guidance currently in progress. Each collection
 * of invoke reads the guiding manager's current step once and emits a single value: null when no
 * step is being guided, or else a section with one GuidanceCard showing that step's duration.
 * Tapping the card records a tracking event and then opens the guiding screen.
 */
package com.`is`.android.domain.home

import com.`is`.android.views.guiding.GuidingFragment
import com.calberio.homearoundme.widgets.ui.GuidanceCard
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.views.guiding.geofencing.GuidingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOngoingGuidanceUseCase(
    private val guidingManager: GuidingManager,
    private val sdkTagManager: SDKTagManager,
) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.ONGOING_TRIPS

    override fun invoke(): Flow<Section?> = flow<Section?> {
        // Only the value at collection time is read, so later step changes reach the panel only if
        // the flow is collected again.
        val currentIndex = guidingManager.currentStepIndex.value
        // A null index, a null step list or an index out of range all give null; for example,
        // index 3 with three steps.
        val currentStep = currentIndex?.let { guidingManager.journey.steps?.getOrNull(it) }
        if (currentStep == null) {
            // No step is being guided: emit an empty section
            emit(null)
        } else {
            val cardSection = DataSection(
                listOf(
                    GuidanceCard(currentStep.duration) { fragment ->
                        sdkTagManager.track {
                            mixpanel(Events.HOME_SHUTTER_LIVE.value) {
                                extras = listOf(
                                    BaseTag(
                                        Events.TYPE.value,
                                        Events.HOME_SHUTTER_LIVE_GUIDANCE.value,
                                    ),
                                )
                            }
                        }
                        fragment.findNavController().navigate(GuidingFragment())
                    },
                ),
            )

            emit(cardSection)
        }
    }
}
