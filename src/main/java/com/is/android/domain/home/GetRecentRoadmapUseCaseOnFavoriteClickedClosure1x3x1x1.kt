/*
 * Reports the end of a favorite tap to the presenter, passing the loader held by the use case and
 * the optional string-and-bundle pair converted with toOption.
 */
package com.`is`.android.domain.home

import android.os.Bundle
import com.calberio.core.utilities.option.toOption
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

internal class GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3x1x1(
    private val presenter: NavigationFragment,
    private val useCase: GetRecentRoadmapUseCase,
    private val embeddedArguments: Pair<String, Bundle>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onProcessed(useCase.alertLoader, embeddedArguments.toOption())
    }
}
