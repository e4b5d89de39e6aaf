/*
 * Holds the timeline rows for a delegate-based RecyclerView adapter. Each time items are set, it
 * records the index of the first departure row and the first arrival row. Callers use these
 * indices to treat rows before the departure as header and rows after the arrival as footer, and
 * getStepForAdapterPos returns a row only when it is a Step.
 */
package com.is.android.views.roadmapv2.timeline;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.is.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem;

import java.util.List;

public class RoadMapV2TimelineAdapter extends ListDelegationAdapter<List<TimelineAdapterItem>> {

	/**
	 * -1 means no such row or a null list; the header and footer checks are then always false.
	 */
	private int departureItemIndex = -1;
	private int arrivalItemIndex = -1;

	public RoadMapV2TimelineAdapter(AdapterDelegatesManager<List<TimelineAdapterItem>> delegatesManager, List<TimelineAdapterItem> items) {
		super(delegatesManager);
		// Goes through the overridden setItems, so both indices are set at construction.
		setItems(items);
	}

	@Override
	public void setItems(List<TimelineAdapterItem> items) {
		super.setItems(items);
		initDepartureItemIndex(items);
		initArrivalItemIndex(items);
	}

	private void initDepartureItemIndex(List<TimelineAdapterItem> items) {
		departureItemIndex = -1;
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				// The first match wins, and later departure rows are ignored.
				if (items.get(i) instanceof TimelineDepartureAdapterItem) {
					departureItemIndex = i;
					return;
				}
			}
		}
	}

	private void initArrivalItemIndex(List<TimelineAdapterItem> items) {
		arrivalItemIndex = -1;
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) instanceof TimelineArrivalAdapterItem) {
					arrivalItemIndex = i;
					return;
				}
			}
		}
	}

	public boolean isViewAtPosIsFooter(int adapterPosition) {
		// With the arrival at index 7, positions 8 and above are footer while 7 itself is not.
		return arrivalItemIndex != -1 && adapterPosition > arrivalItemIndex;
	}

	public boolean isViewAtPosIsHeader(int adapterPosition) {
		return departureItemIndex != -1 && adapterPosition < departureItemIndex;
	}

	public Step getStepForAdapterPos(int adapterPos) {
		// No bounds check: the position must lie within the current item list.
		TimelineAdapterItem timelineAdapterItem = getItems().get(adapterPos);
		if (timelineAdapterItem instanceof Step) {
			return (Step)timelineAdapterItem;
		}
		return null;
	}

	public int getDepartureItemIndex() {
		return departureItemIndex;
	}

	public int getArrivalItemIndex() {
		return arrivalItemIndex;
	}
}
