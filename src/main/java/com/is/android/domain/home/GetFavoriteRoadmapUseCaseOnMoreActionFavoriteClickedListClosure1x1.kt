/*
 * Handles the delete action on a favorite journey. It starts the deletion in the background,
 * cancels related scheduled work when the calendar resource flag is set, and then shows a
 * confirmation alert.
 */
package com.`is`.android.domain.home

import com.calberio.design.tools.alert
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedListClosure1x1(
    private val fragment: NavigationFragment,
    private val roadmapUseCase: GetFavoriteRoadmapUseCase,
    private val uuid: String,
) : () -> Unit {

    override fun invoke() {
        // Deletion runs on IO in the fragment's lifecycle scope and is not awaited, so the alert
        // can show first.
        fragment.lifecycleScope.launch(Dispatchers.IO) { roadmapUseCase.deleteFavoriteJourney(uuid) }
        if (roadmapUseCase.applicationContext.resources.getBoolean(R.bool.has_favorite_journey_with_calendar)) {
            // Cancels all work tagged with this favorite's uuid.
            roadmapUseCase.workManager.cancelAllWorkByTag(uuid)
        }

        // No alert appears when the fragment has no activity.
        fragment.activity?.alert(null) {
            titleResource = R.string.roadmap_favorite_journey_deleted_title
            messageResource = R.string.roadmap_favorite_journey_deleted_body
            positiveButton(R.string.KEY_OK) { it.dismiss() }
        }?.show()
    }
}
