/*
 * Timeline list entry that holds the partner list given at construction. The getter returns that
 * same list reference, so changes made through any holder show in all of them.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.TripJourneyPartner;

import java.util.List;

/**
 * Model for view holder {@link RoadMapV2TimelineAdapter.ViewHolderPartner}.
 */
public class TimelinePartnerAdapterItem implements TimelineAdapterItem {

    private List<TripJourneyPartner> partners;

    public TimelinePartnerAdapterItem(List<TripJourneyPartner> partners) {
        this.partners = partners;
    }

    public List<TripJourneyPartner> getPartners() {
        return partners;
    }
}
