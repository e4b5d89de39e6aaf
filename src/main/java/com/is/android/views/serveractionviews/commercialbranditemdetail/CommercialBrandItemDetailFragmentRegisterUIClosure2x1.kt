package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import kotlinx.coroutines.CoroutineScope

/**
 * Initializes the map with the detail info at [position] once the map is ready, see
 * [CommercialBrandItemDetailViewModel.whenMapIsReady]
 */
internal class CommercialBrandItemDetailFragmentRegisterUIClosure2x1(
    private val fragment: CommercialBrandItemDetailFragment,
    private val position: Int?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null position throws on the non-null assertion, but only once the map is ready and the
     * callback runs, not when the coroutine starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.whenMapIsReady { kit ->
            fragment.initMapWithDetailInfo(kit, fragment.viewModel.getDetailInfo(position!!))
        }
    }
}
