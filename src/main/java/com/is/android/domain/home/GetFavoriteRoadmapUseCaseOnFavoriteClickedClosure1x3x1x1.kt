/*
 * Passes the use case's current loader and a nullable navigation target to onProcessed on the
 * fragment. A null pair becomes an empty Option, which shows the error toast.
 */
package com.`is`.android.domain.home

import android.os.Bundle
import com.calberio.core.utilities.option.toOption
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

internal class GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3x1x1(
    private val fragment: NavigationFragment,
    private val useCase: GetFavoriteRoadmapUseCase,
    private val pair: Pair<String, Bundle>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onProcessed(useCase.alertLoader, pair.toOption())
    }
}
