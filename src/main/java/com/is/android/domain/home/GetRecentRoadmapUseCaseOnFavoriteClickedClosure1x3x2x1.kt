/*
 * Reports the end of a favorite tap to the presenter with the use case's loader dialog and
 * Option.None in place of any arguments.
 */
package com.`is`.android.domain.home

import com.calberio.core.utilities.option.Option
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

internal class GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3x2x1(
    private val presenter: NavigationFragment,
    private val useCase: GetRecentRoadmapUseCase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onProcessed(useCase.alertLoader, Option.None)
    }
}
