/*
 * Declares what any step shown in a timeline must supply: display text, a duration, departure
 * details, a stand and mobility facilities, plus whether intermediate steps exist and a label for
 * them built with a Context. Because it extends TimelineAdapterItem, such steps can sit alongside
 * other timeline items.
 */
package com.calberio.instantbase.model.roadmapv2.timeline;

import android.content.Context;

import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;

public interface TimelineStepInterface extends TimelineAdapterItem {

    CharSequence getTimelineTitle();

    CharSequence getTimelineSubtitle();

    int getTimelineDurationInSec();

    String getTimelineDepartureHour();

    String getTimelineDepartureLocation();

    String getTimelineDepartureLocality();

    TimelineStandInterface getStand();

    CharSequence getTimelineMobilityFacilities();

    boolean hasTimelineIntermediateSteps();

    String getTimelineIntermediateStepsLabel(Context context);
}
