/*
 * Adapter delegate that claims TimelineBikeChartAdapterItem entries in the timeline list and shows
 * each one with a TimelineFooterBikeChartHolder. Only the item's elevation data is passed on to
 * the holder.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.bike;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem;

import java.util.List;

public class TimelineBikeChartAdapterDelegate extends AbsListItemAdapterDelegate<TimelineBikeChartAdapterItem, TimelineAdapterItem, TimelineFooterBikeChartHolder> {
    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item, @NonNull List<TimelineAdapterItem> items, int position) {
        // The delegate manager asks each delegate in turn; this one matches purely by item class,
        // ignoring list and position.
        return item instanceof TimelineBikeChartAdapterItem;
    }

    @NonNull
    @Override
    public TimelineFooterBikeChartHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TimelineFooterBikeChartHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineBikeChartAdapterItem item, @NonNull TimelineFooterBikeChartHolder viewHolder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so any partial update re-binds the full chart.
        viewHolder.bindItem(item.getElevation());
    }
}
