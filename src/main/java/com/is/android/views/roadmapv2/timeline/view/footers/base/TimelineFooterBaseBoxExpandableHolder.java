/*
 * Renders a timeline footer row as a collapsible box whose open or closed state lives in the
 * shared TimelineStates store rather than in the view, so it survives recycling. The holder wraps
 * a TimelineFooterItemBoxExpandable created in code. On bind it reads the stored state for this
 * adapter position and the given state name, then fills the view. On each header tap it logs an
 * analytics event for the CO2 or price subclasses, flips the stored state, and animates the box.
 * It asks the listener to scroll to this row only when the box ends up open.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.TimelineStates;
import com.is.android.views.roadmapv2.timeline.view.footers.co2.TimelineFooterCo2Holder;
import com.is.android.views.roadmapv2.timeline.view.footers.price.TimelineFooterPriceHolder;

import kotlin.Unit;

public abstract class TimelineFooterBaseBoxExpandableHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the same object as itemView, cast to its concrete type, so subclasses can call the
     * box's own methods without casting.
     */
    protected TimelineFooterItemBoxExpandable timelineFooterItemBoxExpandable;


    public TimelineFooterBaseBoxExpandableHolder(ViewGroup parent) {
        // The root view is built in code rather than inflated, so the cast in findViews always
        // succeeds.
        super(new TimelineFooterItemBoxExpandable(parent.getContext()));
        findViews(itemView);
    }

    private void findViews(View convertView) {
        timelineFooterItemBoxExpandable = (TimelineFooterItemBoxExpandable) convertView;
    }

    public void bindItem(TimelineStates timelineStates, RoadmapV2TimelineListener timelineListener, String timelineStateName, String title,
                         String headerInfo, String headerValues, int headerIcon,
                         @ColorRes int headerBackground, boolean headerHasTransparency,
                         View expandedLayout, Boolean hasAlert, SDKTagManager sdkTagManager) {

        // The state key is the pair of adapter position and timelineStateName, defaulting to false
        // (collapsed). A recycled holder therefore shows the state saved for its new position, not
        // the one for its old position.
        boolean stateValue = timelineStates.getStateBoolean(getAbsoluteAdapterPosition(), timelineStateName, false);
        timelineFooterItemBoxExpandable.populateView(stateValue, title, headerIcon, headerInfo, headerValues,
                expandedLayout, hasAlert, headerBackground, headerHasTransparency);


        // The listener is replaced on every bind. Because it reads getAbsoluteAdapterPosition() at
        // tap time, it keys the state by the row's current position.
        itemView.findViewById(R.id.header_card).setOnClickListener(v -> {
            // Only the CO2 and price subclasses send an event; other subclasses skip straight to
            // the toggle.
            if (TimelineFooterBaseBoxExpandableHolder.this instanceof TimelineFooterCo2Holder) {
                sdkTagManager.track(eventsBuilder -> {
                    eventsBuilder.mixpanel(Events.ROAD_MAP_CO2.getValue(), mixpanelTrackBuilder -> {
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
            if (TimelineFooterBaseBoxExpandableHolder.this instanceof TimelineFooterPriceHolder) {
                sdkTagManager.track(eventsBuilder -> {
                    eventsBuilder.mixpanel(Events.ROAD_MAP_CAR_COST.getValue(), mixpanelTrackBuilder -> {
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
            // The stored value is flipped before the animation starts, and the callback captures
            // the value returned here. For example, a collapsed box tapped returns true, so it
            // scrolls once toggled.
            boolean newStateValue = timelineStates.toggleStateBoolean(getAbsoluteAdapterPosition(), timelineStateName, false);
            timelineFooterItemBoxExpandable.toggleExpandableLayout(() -> {
                if (newStateValue)
                    timelineListener.scrollTimelineToSeeAdapterPos(getAbsoluteAdapterPosition());
            }, headerBackground, headerHasTransparency);

        });
    }
}
