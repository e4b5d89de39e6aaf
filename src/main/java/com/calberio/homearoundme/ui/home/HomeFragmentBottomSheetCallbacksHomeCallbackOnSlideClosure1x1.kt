/*
 * Shows the large home button only when homeButton's shouldBeShown flow first emits true;
 * otherwise hides it.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class HomeFragmentBottomSheetCallbacksHomeCallbackOnSlideClosure1x1(private val homeFragment: HomeFragment) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = homeFragment.homeButtonsBinding?.largeButton ?: return
        // A null homeButton or an empty flow gives null, which also means View.GONE.
        binding.visibility = if (homeFragment.homeButton?.shouldBeShown()?.firstOrNull() == true) View.VISIBLE else View.GONE
    }
}
