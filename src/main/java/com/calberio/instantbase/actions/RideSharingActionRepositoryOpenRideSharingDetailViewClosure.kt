/*
 * Builds a no-argument callback that, when invoked, starts a task on the given scope to load ride
 * sharing data for the action's ad and its from and to places. On success, it opens the journey
 * detail fragment by class name. The constructor only stores its inputs, and nothing is loaded
 * until invoke runs.
 */
package com.calberio.instantbase.actions

import androidx.core.os.bundleOf
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.model.ridesharing.RideSharingAd
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the ride sharing journeys of the ad and navigates to MultimodalJourneyDetailFragment
 */
internal class RideSharingActionRepositoryOpenRideSharingDetailViewClosure(
    private val coroutineScope: CoroutineScope,
    private val repository: RideSharingActionRepository,
    private val action: Action.RideSharing.ShowTrip,
    private val navigation: NavigationBundle,
) : () -> Unit {

    override fun invoke() {
        // The request and navigation run inside this task rather than in invoke itself.
        coroutineScope.task {

            // The action's ad, from-place and to-place ids are passed to the repository in that
            // order.
            request {
                repository.rideSharingUser(
                    action.ridesharingAdId,
                    action.placeFromId,
                    action.placeToId
                )
            }

            // Only this branch navigates. An empty journeys list sends a null single journey
            // together with the empty list.
            success { reponse ->
                navigation.navController.navigateToFeatureFragment(
                    "com.calberio.ridesharing.legacy.multimodal.MultimodalJourneyDetailFragment",
                    bundleOf(
                        "intent_ad_context" to RideSharingAd.Context.RESULTS_READ_ONLY_DETAILS,
                        "intent_ad_journey" to reponse.journeys.firstOrNull(),
                        "intent_ad_journeys" to reponse.journeys
                    )
                )
            }
        }
    }
}
