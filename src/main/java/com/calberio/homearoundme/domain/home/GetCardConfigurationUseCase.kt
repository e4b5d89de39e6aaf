/*
 * Serves the configuration home panel as a one-item flow: a data section holding a single card
 * widget whose callback opens the settings bottom sheet.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsFragment
import com.calberio.homearoundme.widgets.ui.CardConfigurationWidget
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetCardConfigurationUseCase : WidgetDataProvider {

    override val provides: HomePanelsV2 get() = HomePanelsV2.CONFIGURATION

    /**
     * flowOf emits the section once and then completes, and each invoke call builds a new widget.
     */
    override fun invoke(): Flow<Section> = flowOf(
        DataSection(
            listOf(
                CardConfigurationWidget { fragment ->
                    val bottomSheetFragment = BottomSheetSettingsFragment()
                    // Each callback creates a fresh bottom sheet and navigates to it through the
                    // fragment it receives.
                    fragment.findNavController()
                        .navigate(bottomSheetFragment)
                }
            ),
            true,
        )
    )
}
