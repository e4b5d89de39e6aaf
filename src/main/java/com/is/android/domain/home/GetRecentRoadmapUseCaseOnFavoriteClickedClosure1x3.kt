/*
 * Suspending callback that looks up the journey target for one uuid, then switches to the main
 * dispatcher to run a follow-up closure with the fragment and use case: one closure for an error,
 * another carrying the success data.
 */
package com.`is`.android.domain.home

import com.calberio.core.utilities.result.Result
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3(
    private val useCase: GetRecentRoadmapUseCase,
    private val uuid: String,
    private val fragment: NavigationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the use case has no lookup, nothing happens.
        val getJourneyTarget = useCase.getJourneyTargetUseCase ?: return

        // A null lookup result also ends here, so neither closure runs.
        when (val result = getJourneyTarget.invoke(uuid, true) ?: return) {
            is Result.Error -> withContext(
                Dispatchers.Main,
                GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3x2x1(fragment, useCase)
            )
            is Result.Success -> {
                val pair = result.data

                withContext(
                    Dispatchers.Main,
                    GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3x1x1(fragment, useCase, pair)
                )
            }
        }
    }
}
