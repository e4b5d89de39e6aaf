/*
 * Holds the step whose end the arrival row displays; the reference given to the constructor is
 * returned unchanged by getArrivalStep, and nothing here checks it for null.
 */
package com.is.android.views.roadmapv2.timeline.model.other;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.results.step.Step;

/**
 * Model for the arrival row, after the steps: it shows where and when the last step ends.
 */
public class TimelineArrivalAdapterItem implements TimelineAdapterItem {

    /**
     * The journey's last step.
     */
    private Step arrivalStep;

    public TimelineArrivalAdapterItem(Step arrivalStep) {
        this.arrivalStep = arrivalStep;
    }

    public Step getArrivalStep() {
        return arrivalStep;
    }
}
