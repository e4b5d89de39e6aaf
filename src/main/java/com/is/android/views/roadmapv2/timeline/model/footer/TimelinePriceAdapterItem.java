/*
 * Holds the price entry's data: a fare zone, fare availability, total cost, a list of per-fare
 * information and pricing. All fields are final and set once in the constructor, but the fare list
 * is returned as the same reference, so its contents can still change through whoever holds it.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.FareAvailability;
import com.calberio.instantbase.model.trip.results.Pricing;

import java.util.List;

/**
 * Model for view holder {@link RoadMapV2TimelineAdapter.ViewHolderPrice}.
 */
public class TimelinePriceAdapterItem implements TimelineAdapterItem {

    private final List<JourneyFareInformation> fareInformations;
    private final int totalCost;
    private final String farezone;
    private final Pricing pricing;

    private final FareAvailability fareAvailability;

    /**
     * The arguments come in a different order from the fields. They are stored without null
     * checks, so any reference getter returns null if null was passed in.
     */
    public TimelinePriceAdapterItem(String farezone,
                                    FareAvailability fareAvailability,
                                    int totalCost,
                                    List<JourneyFareInformation> fareInformations,
                                    Pricing pricing) {
        this.farezone = farezone;
        this.fareAvailability = fareAvailability;
        this.totalCost = totalCost;
        this.fareInformations = fareInformations;
        this.pricing = pricing;
    }

    public List<JourneyFareInformation> getFareInformations() {
        return fareInformations;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public String getFarezone() {
        return farezone;
    }

    public FareAvailability getFareAvailability() {
        return fareAvailability;
    }

    public Pricing getPricing() {
        return pricing;
    }
}
