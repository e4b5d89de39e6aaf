/*
 * Holds either a disruption or, when there is none, the text to show in its place; both values are
 * stored as given.
 */
package com.`is`.android.views.disruptions.states.model

import com.calberio.instantbase.model.disruptions.Disruption

/**
 * One bus disruption row; with no disruption the row shows [placeholder] (the "no disruption"
 * message) instead.
 */
class DisruptionsStatesBusDisruptionAdapterItem(
    val disruption: Disruption?,
    message: String? = null
) : DisruptionsStatesAdapterInterface {
    val placeholder: String? = message
}
