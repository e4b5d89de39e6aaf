/*
 * A Step subclass with no members, told apart only by its type.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.trip.results.step.Step

class WaitingStep : Step()
