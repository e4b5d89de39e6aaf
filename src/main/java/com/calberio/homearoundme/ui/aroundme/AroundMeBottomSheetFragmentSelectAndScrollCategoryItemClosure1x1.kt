/*
 * Suspends until the fragment's view model holds a non-empty around-me list, storing the result of
 * each check in the shared reference and waiting 200 ms between checks.
 */
package com.calberio.homearoundme.ui.aroundme

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AroundMeBottomSheetFragmentSelectAndScrollCategoryItemClosure1x1(
    private val isThereData: AtomicReference<Boolean?>,
    private val fragment: AroundMeBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Poll until the around-me list has content
        while (isThereData.get() != true) {
            // A reference that is already true when the loop is reached skips it entirely, with no
            // delay.
            isThereData.set(!fragment.viewModel.aroundMeList.value.isNullOrEmpty())
            delay(200L)
        }
    }
}
