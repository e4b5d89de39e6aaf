/*
 * Calls onProcessed with Option.None, which dismisses the use case's current loader and shows the
 * generic error toast instead of navigating.
 */
package com.`is`.android.domain.home

import com.calberio.core.utilities.option.Option
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

internal class GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3x2x1(
    private val fragment: NavigationFragment,
    private val useCase: GetFavoriteRoadmapUseCase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onProcessed(useCase.alertLoader, Option.None)
    }
}
