/*
 * Decides whether layouts need reloading by comparing the repository's recorded last update with
 * the timestamp on a freshly fetched layout list.
 */
package com.`is`.android.domain.layout

import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.fresh

class CheckLayoutFreshnessUseCase(private val layoutsRepository: LayoutsRepository) {

    enum class State {
        NeedsReload, Fine
    }

    suspend operator fun invoke(): State {
        val lastUpdate = layoutsRepository.lastLayoutUpdate()
        // Any exception during the fetch becomes null, which counts as Fine.
        val items: LayoutItems? = runCatching {
            layoutsRepository.layouts.fresh()
        }
            .getOrNull()
        return when {
            items == null -> State.Fine
            // Reload only when both timestamps exist and differ; a null on either side gives Fine.
            items.lastUpdate != lastUpdate && items.lastUpdate != null && lastUpdate != null -> State.NeedsReload
            else -> State.Fine
        }
    }
}
