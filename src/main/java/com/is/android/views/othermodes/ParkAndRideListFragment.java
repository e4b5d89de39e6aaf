/*
 * Shows park-and-ride sites in a list and opens the details of the one the user taps. loadData
 * asks the shared view model to fetch park-and-ride data and attaches the adapter. The observer
 * set up in onActivityCreated feeds every list published under Modes.PARKANDRIDE into the adapter,
 * both full loads and filtered results. A tap sends a tracking event, stores the chosen item in
 * Contents and starts StandDetailsActivity.
 */
package com.is.android.views.othermodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.is.android.Contents;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity;

import java.util.List;

import kotlin.Unit;

public class ParkAndRideListFragment extends OtherModeListFragment<ParkAndRide> implements GenericRecycleViewAdapter.OnItemClickListener {
    private ParkAndRidesAdapter adapterPark;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The fragment itself is the adapter's click listener, so taps arrive in onItemClick.
        adapterPark = new ParkAndRidesAdapter(this);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The raw casts drop the wildcard list type so the observer can hand the list straight to
        // adapter.update. Using the view lifecycle owner detaches the observer when the view is
        // destroyed.
        super.onActivityCreated(savedInstanceState);
        ((MutableLiveData) viewModel.getObservableListData().get(Modes.PARKANDRIDE)).observe(getViewLifecycleOwner(), (Observer<List>) parks -> adapterPark.update(parks));
    }

    private ParkAndRide onSelectedPark(int position) {
        return adapterPark.getItem(position);
    }

    private void displayPr(List<ParkAndRide> parkRides) {
        adapterPark.update(parkRides);
    }

    @Override
    public void onItemClick(int position) {
        // The Mixpanel builder lambda adds no properties, so only the event name is sent.
        viewModel.getSdkTagManager().track((TrackBuilder trackBuilder) -> {
            trackBuilder.mixpanel(Events.PARKING_RESULT_RELAI.getValue(), (MixpanelTrackBuilder mixpanelTrackBuilder) -> {
                return Unit.INSTANCE;
            });

            return Unit.INSTANCE;
        });

        // The selected item is passed through the shared Contents state rather than intent extras,
        // and the intent built by getSingleStandIntent carries only the context.
        Contents.get().setStand(onSelectedPark(position));
        startActivity(StandDetailsActivity.getSingleStandIntent(getContext()));

    }

    @Override
    void loadData() {
        // Starts the asynchronous fetch before attaching the adapter. Results arrive through the
        // LiveData observer, not through this call.
        viewModel.callParkAndRide();
        buildAdapter(adapterPark);
    }
}
