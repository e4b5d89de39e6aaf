/*
 * A Step subtype that declares no members and inherits all of its behaviour.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.instantbase.model.trip.results.step.Step;

public class RideSharingCheckInAndOutStep extends Step {
}
