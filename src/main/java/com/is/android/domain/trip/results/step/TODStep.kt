/*
 * A journey step holding a cost, a booking duration, actions, an operator id, a required line, a
 * comment and disruptions. It meets StepWithDisruption through its disruptions property. As a
 * plain class, it compares by identity.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.core.data.ActionResponse

class TODStep(
    val cost: Int = -1,
    val bookingDuration: Int? = null,
    val actions: List<ActionResponse>? = emptyList(),
    val operatorId: String? = null,
    val line: Line,
    val comment: String? = null,
    override val disruptions: List<Disruption>? = null
) : Step(),
    StepWithDisruption
