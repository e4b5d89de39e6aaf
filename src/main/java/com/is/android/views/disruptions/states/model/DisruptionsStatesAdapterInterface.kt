package com.`is`.android.views.disruptions.states.model

/**
 * A row of a disruptions board: each delegate of the board adapter claims one implementation.
 */
interface DisruptionsStatesAdapterInterface
