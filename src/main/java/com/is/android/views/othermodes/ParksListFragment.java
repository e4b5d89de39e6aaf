/*
 * Lists parks on the other-modes screen. The view is created with a ParksAdapter that uses this
 * fragment as click listener. After the activity is created, the fragment observes the PARK entry
 * of the view model's list data and pushes each new list into the adapter. From onStart to onStop
 * the view model fetches parks repeatedly, and tapping a row tracks an event, stores the park as
 * the current stand and opens the stand details screen.
 */
package com.is.android.views.othermodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.Contents;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity;

import java.util.List;

import kotlin.Unit;

public class ParksListFragment extends OtherModeListFragment<Park> implements GenericRecycleViewAdapter.OnItemClickListener {

    private ParksAdapter adapterPark;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter has to exist before onActivityCreated subscribes, because the observer calls
        // update on it.
        adapterPark = new ParksAdapter(this);
        buildAdapter(adapterPark);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Raw cast: the PARK entry is taken to be a MutableLiveData of parks. Observing with the
        // view lifecycle owner ends delivery when the view is destroyed.
        MutableLiveData<List<Park>> observablePark = (MutableLiveData) viewModel.getObservableListData().get(Modes.PARK);
        observablePark.observe(getViewLifecycleOwner(), parks -> {
            adapterPark.update(parks);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.fetchParksRepeating();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with fetchParksRepeating in onStart, so repeated fetching runs only while the
        // fragment is started.
        viewModel.clearRunnable();
    }

    @Override
    public void onItemClick(int position) {
        //tracking
        viewModel.getSdkTagManager().track(trackBuilder -> {
            trackBuilder.mixpanel(Events.PARKING_RESULT.getValue(), mixpanelTrackBuilder -> {
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // getSingleStandIntent gets only a context, so the chosen park is handed over through
        // Contents before the activity starts.
        Contents.get().setStand(onSelectedPark(position));
        startActivity(StandDetailsActivity.getSingleStandIntent(getContext()));
    }

    private Park onSelectedPark(int position) {
        return adapterPark.getItem(position);
    }

    @Override
    void loadData() {
        // Restarts fetching and binds the existing adapter again rather than making a new one.
        viewModel.fetchParksRepeating();
        buildAdapter(adapterPark);
    }

}
