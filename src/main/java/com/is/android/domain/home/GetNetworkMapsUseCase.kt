/*
 * Supplies a one-row section whose tap tracks an event and opens either the tabbed plans fragment
 * or the single plans fragment. invoke emits that section once and completes, so the row itself is
 * never rebuilt.
 */
package com.`is`.android.domain.home

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.homearoundme.widgets.ui.NetworkMapWidget
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Supplies the network maps panel of the home screen: one row that opens the network's plans, on
 * the tabs the network lists, or on its single plan.
 */
class GetNetworkMapsUseCase(
    private val appNetworkManager: AppNetworkManager,
    private val sdkTagManager: SDKTagManager
) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.NETWORK_MAPS

    override fun invoke(): Flow<Section> = flowOf(
        DataSection(
            items = listOf(
                NetworkMapWidget(R.string.home_bottom_sheet_header_network_plans, R.drawable.ic_plan_fill) { fragment ->
                    sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_PLANS.value) }
                    // Read at each tap, so the choice follows whatever network is loaded at that
                    // moment. Null or empty tab names lead to the single plan screen.
                    val hasTabs = !appNetworkManager.network.layouts.networkMapsTabNames.isNullOrEmpty()
                    fragment.findNavController().navigateToFeatureFragment(if (hasTabs) NETWORK_PLANS_TABS_FRAGMENT else NETWORK_PLANS_FRAGMENT)
                }
            )
        )
    )

    /**
     * The destinations are class names held in strings, so the compiler does not catch renaming or
     * moving those classes.
     */
    companion object {
        private const val NETWORK_PLANS_TABS_FRAGMENT = "com.calberio.feature.transport.networkplans.ui.NetworkPlansTabFragment"
        private const val NETWORK_PLANS_FRAGMENT = "com.is.android.views.plans.NetworkPlansDispatcher"
    }
}
