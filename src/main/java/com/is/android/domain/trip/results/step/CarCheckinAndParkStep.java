/*
 * Picks the intermediate-steps label by mode: car check-in mode gets the before-trip path string,
 * and every other mode gets the after-trip path string.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;

import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;

public class CarCheckinAndParkStep extends Step {
	@Override
	public String getTimelineIntermediateStepsLabel(Context context) {
		return context.getResources().getString(getMode() == Modes.CARCHECKIN ? R.string.path_before_trip : R.string.path_after_trip);
	}
}
