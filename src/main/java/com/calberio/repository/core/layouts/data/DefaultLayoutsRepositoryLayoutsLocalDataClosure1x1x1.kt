/*
 * Reads the stored layout once: invoking it returns the first value the local layout flow emits,
 * or null if the flow completes without emitting.
 */
package com.calberio.repository.core.layouts.data

import com.calberio.model.core.data.layouts.LayoutItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class DefaultLayoutsRepositoryLayoutsLocalDataClosure1x1x1(
    private val repository: DefaultLayoutsRepository
) : suspend (CoroutineScope) -> LayoutItems? {

    override suspend fun invoke(scope: CoroutineScope): LayoutItems? = repository.local.layout.firstOrNull()
}
