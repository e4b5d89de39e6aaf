/*
 * Loads bike-sharing stations from the web service or from the local cache, keeps them in a list
 * and registers them with the shared POI manager. A successful, non-empty response is first cached
 * under "BIKE" for the current network, then stored through onSuccessBikes, and then the per-call
 * callback and the registered listener are told the data is ready. An empty or absent list gives
 * onDataEmpty instead and changes nothing, and HTTP or transport errors give onDataError. The
 * station list, raw response and timestamp all travel in a Parcel.
 */
package com.is.android.domain.network.location.bikesharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.BikeSharingStationsResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BikeSharingStationManager implements Parcelable {

	/**
	 * Updated in place by setBikes, so a list obtained from getBikes reflects later loads.
	 */
	private List<BikeSharingStation> bikes;
	private BikeSharingStationsResponse rawBikes;
	private String lastUpdate;

	private ManagerInterface listener;

	public BikeSharingStationManager() {
		bikes = new ArrayList<>();
	}

	public void setListener(ManagerInterface listener) {
		this.listener = listener;
	}

	public boolean hasBikes() {
		return bikes != null && !bikes.isEmpty();
	}

	public List<BikeSharingStation> getBikes() {
		return bikes;
	}

	/**
	 * Clears, then copies every element; a null argument makes addAll throw NullPointerException
	 * after the clear has already emptied the list.
	 */
	public void setBikes(List<BikeSharingStation> bikes) {
		this.bikes.clear();
		this.bikes.addAll(bikes);
	}

	private void setRawBikes(BikeSharingStationsResponse rawBikes) {
		this.rawBikes = rawBikes;
	}

	public void callBikes(final Context c, final ManagerInterface callback) {

		Call<BikeSharingStationsResponse> call = Contents.get().getInstantService().getBikeSharingStations("");
		call.enqueue(new Callback<BikeSharingStationsResponse>() {
			@Override
			public void onResponse(Call<BikeSharingStationsResponse> call, Response<BikeSharingStationsResponse> response) {
				BikeSharingStationsResponse resp = response.body();
				if (response.isSuccessful() && resp != null) {
					// An absent (null) or empty list counts as empty and is not cached.
					if (resp.getBikesharingstations() == null || resp.getBikesharingstations().isEmpty()) {
						if (callback != null) {
							callback.onDataEmpty();
						}
						if (listener != null) {
							listener.onDataEmpty();
						}
					} else {
						// The response is serialized and cached before local state changes, so the
						// cache holds exactly what the server sent.
						String respJsonString = Tools.getJsonStringFromObject(BikeSharingStationsResponse.class, resp);
						CacheWebService.addQuery(Parameters.getNetwork(c), "BIKE", respJsonString);
						setRawBikes(resp);
						onSuccessBikes(resp);
						if (callback != null) {
							callback.onDataReady();
						}
						if (listener != null) {
							listener.onDataReady();
						}
					}
				} else {
					// A non-2xx status or a missing body reports the HTTP status message.
					if (callback != null) {
						callback.onDataError(new Exception(response.message()));
					}
					if (listener != null) {
						listener.onDataError(new Exception(response.message()));
					}
				}

			}

			@Override
			public void onFailure(Call<BikeSharingStationsResponse> call, Throwable t) {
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
	 * Expects a non-null response and list; both callers (non-empty network data or a parsed cache
	 * string) reach here.
	 */
	private void onSuccessBikes(BikeSharingStationsResponse resp) {
		setBikes(resp.getBikesharingstations());
		setLastUpdate(resp.getTimestamp());

		// Only a non-empty list touches the POI manager, so an empty cached list leaves earlier
		// bike POIs in place.
		if (!getBikes().isEmpty()) {
			Contents.get().getPoiManager().clearSearchBikes();
			// The stations are copied into a List<Place> because Java generics do not accept a
			// List<BikeSharingStation> where a List<Place> is expected.
			List<Place> places = new ArrayList<>();
			places.addAll(getBikes());
			// 3 is the POI category for bike sharing stations
			Contents.get().getPoiManager().add(3, places);
		}
	}

	private void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * Returns the first station with an equal id, or null for a null list, a null id or no match.
	 */
	public BikeSharingStation getBikeById(String id) {
		BikeSharingStation station = null;
		if (bikes == null || id == null) return station;
		for (int i = 0; station == null && i < bikes.size(); i++) {
			if (id.equals(bikes.get(i).getId()))
				station = bikes.get(i);
		}
		return station;
	}

	/**
	 * Returns true whenever a non-empty cached string exists; that string is parsed and applied
	 * like a network response, but rawBikes stays as it was.
	 */
	public boolean getFromCache(int network) {
		String jsonResult = CacheWebService.getQueryResult(network, "BIKE");
		if (jsonResult != null && !jsonResult.isEmpty()) {
			onSuccessBikes((BikeSharingStationsResponse) Tools.getObjectFromJsonString(BikeSharingStationsResponse.class, jsonResult));
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (list, raw response, timestamp) must stay the same as the read order in
		// the Parcel constructor.
		dest.writeTypedList(this.bikes);
		dest.writeParcelable(this.rawBikes, 0);
		dest.writeString(this.lastUpdate);
	}

	private BikeSharingStationManager(Parcel in) {
		this.bikes = in.createTypedArrayList(BikeSharingStation.CREATOR);
		this.rawBikes = in.readParcelable(BikeSharingStationsResponse.class.getClassLoader());
		this.lastUpdate = in.readString();
	}

	public static final Parcelable.Creator<BikeSharingStationManager> CREATOR = new Parcelable.Creator<BikeSharingStationManager>() {
		@Override
		public BikeSharingStationManager createFromParcel(Parcel source) {
			return new BikeSharingStationManager(source);
		}

		@Override
		public BikeSharingStationManager[] newArray(int size) {
			return new BikeSharingStationManager[size];
		}
	};
}
