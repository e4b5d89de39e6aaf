/*
 * Wraps a single LinesDisruption behind a getter and setter, with no other state.
 */
package com.is.android.domain.disruptions;

public class NotificationDisruption {

	private LinesDisruption disruption;

	public LinesDisruption getDisruption() {
		return disruption;
	}

	public void setDisruption(LinesDisruption disruption) {
		this.disruption = disruption;
	}

}
