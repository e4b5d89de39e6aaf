/*
 * Marks a step type that exposes a nullable list of disruptions.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.disruptions.Disruption

interface StepWithDisruption {
    val disruptions: List<Disruption>?
}
