package com.calberio.homearoundme.ui.home

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentCreateBottomSheetsClosure1x3x1(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Pad the map around the bottom sheet once the map is available
        fragment.mapViewModel.whenMapIsReady {
            // Top padding is the sheet's top edge and bottom padding its height, both read when
            // the map becomes ready rather than when this closure was created.
            fragment.setMapPadding(
                paddingTop = fragment.binding.homeBottomSheet.top,
                paddingBottom = fragment.binding.homeBottomSheet.height,
                animate = true
            )
        }
    }
}
