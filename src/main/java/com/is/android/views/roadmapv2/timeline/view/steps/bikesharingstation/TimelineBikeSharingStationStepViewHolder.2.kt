package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep

private const val PERCENTAGE_MULTIPLIER = 100
/**
 * Holds only for a bike-sharing station step whose next mode is BIKE, the point where a bike is
 * taken.
 */
internal fun Step.isGettingOnSharedBikeStep(): Boolean = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.BIKE
internal fun Step.isGettingOffSharedBikeStep(): Boolean = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.WALK
/**
 * A fraction becomes a whole percent by truncation, so 0.456 gives 45 and 0.999 gives 99. A null
 * fraction gives a null percent.
 */
internal fun Double?.toPercentage(): Int? = this?.let { (it * PERCENTAGE_MULTIPLIER).toInt() }
