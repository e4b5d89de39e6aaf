/*
 * Adapter delegate for a header row that offers two actions, each forwarded to the
 * RoadmapV2TimelineListener supplied when the delegate is built. The holder wires both buttons
 * once at creation, and binding does nothing, since the row shows no per-item data. Which buttons
 * appear depends on the network check and a boolean resource, both evaluated when the holder is
 * created.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem;

import java.util.List;

public class TimelineCreateAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineCreateAdAdapterItem, TimelineAdapterItem, TimelineCreateAdAdapterDelegate.TimelineCreateAdHolder> {

    /**
     * Shared by every holder this delegate creates; it is passed into each holder's constructor
     * rather than at bind time.
     */
    private RoadmapV2TimelineListener timelineListener;

    public TimelineCreateAdAdapterDelegate(RoadmapV2TimelineListener timelineListener) {
        this.timelineListener = timelineListener;
    }

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item, @NonNull List<TimelineAdapterItem> items, int position) {
        return item instanceof TimelineCreateAdAdapterItem;
    }

    @NonNull
    @Override
    protected TimelineCreateAdHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TimelineCreateAdHolder(parent, timelineListener);
    }

    /**
     * Intentionally empty: the buttons were wired in the constructor and nothing depends on the
     * item's contents.
     */
    @Override
    protected void onBindViewHolder(@NonNull TimelineCreateAdAdapterItem item, @NonNull TimelineCreateAdHolder viewHolder, @NonNull List<Object> payloads) {
    }

    static class TimelineCreateAdHolder extends RecyclerView.ViewHolder {
        private Button laterButton;
        private Button goButton;

        public TimelineCreateAdHolder(@NonNull ViewGroup parent, final RoadmapV2TimelineListener timelineListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_create_ad, parent, false));
            findViews();
            // The button held in laterButton calls redirectToCreateAd, while goButton calls
            // createUserJourney.
            laterButton.setOnClickListener(v -> {
                timelineListener.redirectToCreateAd();
            });
            goButton.setOnClickListener(v -> {
                timelineListener.createUserJourney();
            });

        }

        private void findViews() {
            laterButton = itemView.findViewById(R.id.later_button);
            // When NetworkIds.isAlesy() is true, this button is removed with GONE, so it takes no
            // space in the layout.
            if (NetworkIds.isAlesy()) {
                laterButton.setVisibility(View.GONE);
            }
            goButton = itemView.findViewById(R.id.go_button);
            // INVISIBLE keeps the button's space in the layout while hiding it when the
            // dynamic_ridesharing_enabled resource is false.
            if (!goButton.getContext().getResources().getBoolean(R.bool.dynamic_ridesharing_enabled)) {
                goButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
