/*
 * Wraps the delegate's fetch of all map items, which takes no bounds, as a no-argument suspend
 * call returning a Result.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.MapItem

internal class AroundMeMapClusterDelegateReloadAroundMeAndQuadTreeClosure1x1(
    private val delegate: AroundMeMapClusterDelegate
) : suspend () -> Result<List<MapItem>> {

    override suspend fun invoke(): Result<List<MapItem>> {
        return delegate.getAllMapItems()
    }
}
