/*
 * Sets the favorite button's visibility from the home view model; it runs as a suspend function
 * value and ignores the coroutine scope it receives.
 */
package com.calberio.homearoundme.ui.aroundme

import android.view.View
import com.calberio.core.databinding.BottomSheetDetailModularBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the favorite button only when a bike sharing favorite exists.
 */
internal class AroundMeDetailBottomSheetFragmentUpdateBindingClosure3(
    private val binding: BottomSheetDetailModularBinding,
    private val fragment: AroundMeDetailBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null homeViewModel gives null, which is not true, so the button gets GONE and is
        // removed from layout rather than just hidden.
        binding.addAsFavoriteButton.visibility = if (fragment.homeViewModel?.hasBikeSharingFavorite() == true) View.VISIBLE else View.GONE
    }
}
