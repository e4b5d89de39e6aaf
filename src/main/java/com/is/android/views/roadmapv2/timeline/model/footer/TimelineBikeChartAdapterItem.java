/*
 * Timeline list entry that wraps one PathBikeElevation. The field holds the reference it is given,
 * so the caller and this item share the same object, and the setter can replace it.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;

/**
 * Model for view holder {@link RoadMapV2TimelineAdapter.ViewHolderBikeChart}.
 */
public class TimelineBikeChartAdapterItem implements TimelineAdapterItem {

    private PathBikeElevation elevation;

    public TimelineBikeChartAdapterItem(PathBikeElevation bikeElevation) {
        this.elevation = bikeElevation;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }
}
