/*
 * Runs as a suspend callback on a coroutine scope. It fetches the journey target for one favorite
 * uuid through the use case, then switches to the main dispatcher and runs either the error
 * closure or the success closure. Only the success closure receives the fetched data.
 */
package com.`is`.android.domain.home

import com.calberio.core.utilities.result.Result
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the journey target of a favorite and hands the outcome over on the main thread.
internal class GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3(
    private val roadmapUseCase: GetFavoriteRoadmapUseCase,
    private val uuid: String,
    private val fragment: NavigationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a journey-target getter nothing runs, and neither closure is reached.
        val getJourneyTarget = roadmapUseCase.getJourneyTargetUseCase ?: return
        // A null result also ends silently with no callback on the main thread.
        val result = getJourneyTarget.invoke(uuid, false) ?: return
        // The error closure gets only the fragment and use case, not the error itself.
        if (result is Result.Error) {
            withContext(
                Dispatchers.Main,
                GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3x2x1(fragment, roadmapUseCase),
            )
            // The early return keeps the success path from also running after an error.
            return
        }

        // Any non-Error result is cast to Success here.
        val success = (result as Result.Success).data
        withContext(
            Dispatchers.Main,
            GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3x1x1(fragment, roadmapUseCase, success),
        )
    }
}
