/*
 * Extension functions run JourneyStepFactory.buildSteps on a journey and store the returned list
 * back into its steps. The two variants differ only in the two boolean flags they pass. A separate
 * helper marks which public transport steps in a list may skip their departure or their arrival.
 */
package com.`is`.android.domain.trip.results

import android.content.Context
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.PTStep

/**
 * Inside run, this is the returned list, so the journey must be reached as this@buildSteps; the
 * function itself returns Unit.
 */
fun Journey.buildSteps(c: Context?, tripParameter: TripParameter?) = JourneyStepFactory.buildSteps(
    c,
    tripParameter,
    this,
    false,
    false
).run {
    this@buildSteps.steps = this
}

fun Journey.buildStepsV2(c: Context?, tripParameter: TripParameter?, modeFavorite: Boolean) = JourneyStepFactory.buildSteps(
    c,
    tripParameter,
    this,
    true,
    modeFavorite
).run {
    this@buildStepsV2.steps = this
}

// Every public transport step but the first can avoid its departure, every one but the last its arrival.
fun setAvoidDeparturesAndArrivals(list: ArrayList<Step>) {
    // Indexes count only PTStep entries, so other steps between them have no effect; with three PT
    // steps, index 0 gets only the arrival flag, index 1 gets both, index 2 gets only the
    // departure flag.
    list.filterIsInstance<PTStep>().run {
        // With a single PT step, last is 0 and neither flag is set; with none, the loop never
        // runs.
        val last = size - 1

        forEachIndexed { index, step ->
            if (index > 0) {
                step.isCanAvoidDeparture = true
            }

            if (index < last) {
                step.isCanAvoidArrival = true
            }
        }
    }
}
