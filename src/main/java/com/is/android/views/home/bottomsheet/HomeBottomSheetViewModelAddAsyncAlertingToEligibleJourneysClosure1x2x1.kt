package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.favorites.journey.FavoriteJourney
import kotlinx.coroutines.CoroutineScope

// Resolves to the journey id when traffic alerting applies to the favorite journey, null otherwise
internal class HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x2x1(
    private val viewModel: HomeBottomSheetViewModel,
    private val favoriteJourney: FavoriteJourney,
) : suspend (CoroutineScope) -> String? {
    /**
     * The scope argument is unused; the call suspends on the use case and yields one id or null
     * per favorite journey.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        if (viewModel.hasJourneyTrafficAlertingUseCase(favoriteJourney.journey, favoriteJourney.tripParameter)) {
            favoriteJourney.journey.id
        } else {
            null
        }
}
