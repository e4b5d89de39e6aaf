/*
 * Holds disruptions split into current and future lists, both empty by default.
 */
package com.`is`.android.domain.disruptions.boards

import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

data class BoardsDisruptions(
    val currents: List<DisruptionsStatesAdapterInterface> = listOf(),
    val futures: List<DisruptionsStatesAdapterInterface> = listOf()
)
