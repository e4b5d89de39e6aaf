/*
 * Callback that deletes the recent journey with the stored uuid.
 */
package com.`is`.android.domain.home

import androidx.lifecycle.lifecycleScope
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetRecentRoadmapUseCaseOnMoreActionFavoriteClickedListClosure1x1(
    private val fragment: NavigationFragment,
    private val useCase: GetRecentRoadmapUseCase,
    private val uuid: String,
) : Function0<Unit> {

    override fun invoke() {
        // Launches on IO in the fragment's lifecycle scope, so the delete is cancelled if that
        // scope ends first.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            useCase.deleteRecentJourney(uuid)
        }
    }
}
