/*
 * Lists car-sharing stations from the view model shared with the parent fragment, and opens the
 * car map on a clicked station after logging a tracking event. As with the bike list, loadData
 * requests cars and attaches the adapter once the view exists and on each refresh. A LiveData
 * observer tied to the view's lifecycle feeds each new list to the adapter.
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

import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.is.android.views.map.MapCarActivity;

import java.util.List;

import kotlin.Unit;

public class CarSharingStationListFragment extends OtherModeListFragment<CarSharingStation> implements GenericRecycleViewAdapter.OnItemClickListener {

	private CarSharingStationAdapter carSharingStationAdapter;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// Created before the base class calls loadData from onViewCreated, which attaches it to
		// the list.
		this.carSharingStationAdapter = new CarSharingStationAdapter(this);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Observing starts only after super, once the view lifecycle owner exists.
		super.onActivityCreated(savedInstanceState);

		((MutableLiveData) this.viewModel.getObservableListData().get(Modes.CARSHARINGSTATION)).observe(this.getViewLifecycleOwner(), new Observer<List>() {
			@Override
			public void onChanged(List carSharingStations) {
				carSharingStationAdapter.update(carSharingStations);
			}
		});
	}

	@Override
	public void onItemClick(final int position) {
		// The event is sent with no extra properties, since both builder lambdas only return Unit.
		viewModel.getSdkTagManager().track(builder -> {
			builder.mixpanel(Events.PARKING_RESULT_CARSHARE.getValue(), b -> Unit.INSTANCE);
			return Unit.INSTANCE;

		});
		Intent intent = new Intent(getActivity(), MapCarActivity.class);
		// Only the station id goes into the intent, under the same key the bike list uses.
		intent.putExtra("intent_key_id", carSharingStationAdapter.getItem(position).getId());
		startActivity(intent);
	}

	@Override
	void loadData() {
		this.viewModel.callCar();
		buildAdapter(this.carSharingStationAdapter);
	}
}
