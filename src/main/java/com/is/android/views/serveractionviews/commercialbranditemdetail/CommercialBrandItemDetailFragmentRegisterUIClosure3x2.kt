/*
 * Adapts a callback on the coordinator layout into a launch on the fragment's view lifecycle
 * scope, so the map setup for one fixed item waits on the view model's map-ready hook.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that initializes the map with [itemDetailInfo] once the map is ready
 */
internal class CommercialBrandItemDetailFragmentRegisterUIClosure3x2(
    private val fragment: CommercialBrandItemDetailFragment,
    private val model: CommercialBrandItemDetailViewModel,
    private val itemDetailInfo: ItemDetailInfo
) : (CoordinatorLayout) -> Unit {

    override fun invoke(layout: CoordinatorLayout) {
        with(fragment) {
            // Tied to the view lifecycle, not the fragment, so the wait is cancelled once the
            // fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                model.whenMapIsReady { kit ->
                    initMapWithDetailInfo(kit, itemDetailInfo)
                }
            }
        }
    }
}
