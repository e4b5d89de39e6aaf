/*
 * Holds passes in memory as a state flow that starts empty, and records whether a remote value was
 * ever stored.
 */
package com.calberio.repository.route

import com.calberio.model.route.transitpass.TransitPasses

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LocalTransitPassDataSource {
    private val _passes: MutableStateFlow<TransitPasses> = MutableStateFlow(TransitPasses(null, null))
    val passes: Flow<TransitPasses>
        get() = _passes

    var passesInitializedFromRemote: Boolean = false

    fun updatePasses(new: TransitPasses) {
        // Set before the value, so the repository's reader sees true when the new emission
        // arrives.
        passesInitializedFromRemote = true
        _passes.value = new
    }
}
