/*
 * Loads car-sharing stations from the web service only (there is no cache path here, unlike the
 * airport and bike managers) and keeps them in a list. A non-empty response is stored as the raw
 * response, applied through onSuccessCars (which also registers the stations with the shared POI
 * manager) and then announced with onDataReady. An empty or absent list gives onDataEmpty, and
 * HTTP or transport errors give onDataError. Every notice goes to both the per-call callback and
 * the registered listener when they are non-null.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.is.android.Contents;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.CarSharingStationsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarSharingStationManager implements Parcelable {

	/**
	 * Changed in place by setCars, so a list obtained from getCars stays current across loads.
	 */
	private ArrayList<CarSharingStation> cars;
	private CarSharingStationsResponse rawCars;
	private String lastUpdate;

	private ManagerInterface listener;

	public CarSharingStationManager() {
		cars = new ArrayList<>();
	}

	public void setListener(ManagerInterface listener) {
		this.listener = listener;
	}

	public boolean hasCars() {
		return cars != null && !cars.isEmpty();
	}

	public ArrayList<CarSharingStation> getCars() {
		return cars;
	}

	/**
	 * Clears and then copies; a null argument throws NullPointerException after the list has
	 * already been emptied.
	 */
	public void setCars(ArrayList<CarSharingStation> cars) {
		this.cars.clear();
		this.cars.addAll(cars);
	}

	public CarSharingStationsResponse getRawCars() {
		return rawCars;
	}

	public void setRawCars(CarSharingStationsResponse rawCars) {
		this.rawCars = rawCars;
	}

	public void callCars(Context c, final ManagerInterface callback) {
		// Despite its name, this variable holds the Call; the actual Response arrives in
		// onResponse.
		Call<CarSharingStationsResponse> response = Contents.get().getInstantService().getCarSharingStations("");
		response.enqueue(new Callback<CarSharingStationsResponse>() {
			@Override
			public void onResponse(Call<CarSharingStationsResponse> call, Response<CarSharingStationsResponse> response) {
				CarSharingStationsResponse resp = response.body();
				if (response.isSuccessful() && resp != null) {
					// A missing or empty list triggers onDataEmpty.
					if (resp.getCarsharingstations() == null || resp.getCarsharingstations().size() == 0) {
						if (callback != null) {
							callback.onDataEmpty();
						}
						if (listener != null) {
							listener.onDataEmpty();
						}
					} else {
						// The raw response is kept before the list is applied, so getRawCars is
						// current when onDataReady fires.
						setRawCars(resp);
						onSuccessCars(resp);
						if (callback != null) {
							callback.onDataReady();
						}
						if (listener != null) {
							listener.onDataReady();
						}
					}
				} else {
					// A non-2xx status or a missing body reports the HTTP status message as the
					// error text.
					if (callback != null) {
						callback.onDataError(new Exception(response.message()));
					}
					if (listener != null) {
						listener.onDataError(new Exception(response.message()));
					}
				}
			}

			@Override
			public void onFailure(Call<CarSharingStationsResponse> call, Throwable t) {
				// Network or parsing failures are wrapped in an Exception for both receivers.
				if (callback != null) {
					callback.onDataError(new Exception(t));
				}
				if (listener != null) {
					listener.onDataError(new Exception(t));
				}
			}
		});
	}

	/**
	 * Only the registered listener, if any, hears the outcome.
	 */
	public void callCars(Context c) {
		callCars(c, null);
	}

	public void onSuccessCars(CarSharingStationsResponse resp) {
		// The raw cast expects the list to be an ArrayList at runtime; any other List
		// implementation fails here with ClassCastException.
		setCars((ArrayList) resp.getCarsharingstations());
		setLastUpdate(resp.getTimestamp());

		// The POI manager is touched only for a non-empty list; callCars never calls this with an
		// empty one.
		if (getCars().size() != 0) {
			Contents.get().getPoiManager().clearSearchCar();
			ArrayList<Place> places = new ArrayList<>();
			// The loop copies into an ArrayList<Place> because a list of CarSharingStation cannot
			// be passed where a list of Place is expected.
			for (CarSharingStation station : getCars()) {
				places.add(station);
			}
			// 6 is the POI category for car sharing stations
			Contents.get().getPoiManager().add(6, places);
		}
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * Returns the first station with an equal id, or null for a null list, a null id or no match.
	 */
	public CarSharingStation getCarById(String id) {
		CarSharingStation cSToReturn = null;
		if (cars == null || id == null) return cSToReturn;
		for (int i = 0; cSToReturn == null && i < cars.size(); i++) {
			if (id.equals(cars.get(i).getId()))
				cSToReturn = cars.get(i);
		}
		return cSToReturn;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (list, raw response, timestamp) must match the reads in the Parcel
		// constructor.
		dest.writeTypedList(this.cars);
		dest.writeParcelable(this.rawCars, 0);
		dest.writeString(this.lastUpdate);
	}

	protected CarSharingStationManager(Parcel in) {
		this.cars = in.createTypedArrayList(CarSharingStation.CREATOR);
		this.rawCars = in.readParcelable(CarSharingStationsResponse.class.getClassLoader());
		this.lastUpdate = in.readString();
	}

	public static final Parcelable.Creator<CarSharingStationManager> CREATOR = new Parcelable.Creator<CarSharingStationManager>() {
		@Override
		public CarSharingStationManager createFromParcel(Parcel source) {
			return new CarSharingStationManager(source);
		}

		@Override
		public CarSharingStationManager[] newArray(int size) {
			return new CarSharingStationManager[size];
		}
	};
}
