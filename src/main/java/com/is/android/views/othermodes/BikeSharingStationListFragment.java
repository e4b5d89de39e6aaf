/*
 * Lists bike-sharing stations from the view model shared with the parent fragment, and opens the
 * bike map on a station when its row is clicked. The base class calls loadData once the view
 * exists and on each swipe refresh; it asks the view model for bikes and attaches the adapter. The
 * LiveData observer then pushes each new list into the adapter.
 */
package com.is.android.views.othermodes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.is.android.views.map.MapBikes;

import java.util.List;

public class BikeSharingStationListFragment extends OtherModeListFragment<BikeSharingStation> implements GenericRecycleViewAdapter.OnItemClickListener {
	private BikeSharingStationAdapter bikeSharingStationAdapter;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// Made here because the base class calls loadData from onViewCreated, which runs after
		// this and needs the adapter.
		this.bikeSharingStationAdapter = new BikeSharingStationAdapter(this);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// After super, the bikes list is observed with the view's lifecycle owner, so the observer
		// ends with the view and a new one is registered for each new view.
		super.onActivityCreated(savedInstanceState);

		((MutableLiveData) viewModel.getObservableListData().get(Modes.BIKESHARINGSTATION)).observe(getViewLifecycleOwner(), new Observer<List>() {
			@Override
			public void onChanged(List bikeSharingStations) {
				bikeSharingStationAdapter.update(bikeSharingStations);
			}
		});
	}


	@Override
	public void onItemClick(int position) {

		Intent intent = new Intent(getActivity(), MapBikes.class);
		// Only the station id goes into the intent.
		intent.putExtra("intent_key_id", bikeSharingStationAdapter.getItem(position).getId());
		startActivity(intent);
	}

	@Override
	void loadData() {
		viewModel.callBikes();
		buildAdapter(bikeSharingStationAdapter);
	}

	public class CenterBikeOnMapEvent {
		private BikeSharingStation bike;

		public CenterBikeOnMapEvent(final BikeSharingStation bike) {
			this.bike = bike;
		}

		public BikeSharingStation getBike() {
			return bike;
		}
	}
}
