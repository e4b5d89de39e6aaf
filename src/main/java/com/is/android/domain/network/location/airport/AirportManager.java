/*
 * Keeps the airport list, loaded either from the web service by callAirports or from the local
 * query cache by getFromCache. Both paths end in onSuccessAirports, which replaces the list and
 * the timestamp. A successful network load is also written back to the cache under "AIRPORTS" for
 * the current network, and then both the per-call callback and the registered listener are
 * notified. Parceling carries only the raw response and the timestamp, so a manager rebuilt from a
 * Parcel has a null airport list until data is loaded again.
 */
package com.is.android.domain.network.location.airport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.airport.Airport;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.AirportResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirportManager implements Parcelable {

    /**
     * Replaced by a fresh copy in setAirports, so the caller's list and this one never share
     * storage; null after Parcel restoration.
     */
    private List<Airport> airports;
    /**
     * Set only from a successful network response; it is what gets serialized into the cache and
     * into a Parcel.
     */
    private AirportResponse rawAirportResponse;

    private String lastUpdateAirports;

    private ManagerInterface listener;

    public AirportManager() {
        airports = new ArrayList<>();
    }

    public boolean hasAirports() {
        return airports != null && !airports.isEmpty();
    }

    /**
     * Linear search that stops at the first airport whose id equals lineId; returns null for a
     * null list, a null id or no match.
     */
    public Airport getLineById(String lineId) {
        Airport airport = null;
        if (airports == null || lineId == null) return airport;
        for (int i = 0; airport == null && i < airports.size(); i++) {
            if (lineId.equals(airports.get(i).getId()))
                airport = airports.get(i);
        }
        return airport;
    }

    public List<Airport> getAirports() {
        return airports;
    }

    public void setRawAirportResponse(AirportResponse response) {
        rawAirportResponse = response;
    }

    public void setAirports(List<Airport> airports) {
        // Copies the list, so later edits to the response's list do not show here; a null argument
        // throws NullPointerException, which onSuccessAirports avoids by checking first.
        this.airports = new ArrayList<>(airports);
    }

    public void setLastUpdateAirport(String lastUpdateAirport) {
        this.lastUpdateAirports = lastUpdateAirport;
    }

    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the request runs asynchronously and its outcome reaches callback and
     * listener later through the Retrofit callbacks below.
     */
    public void callAirports(final Context c, final ManagerInterface callback) {
        Call<AirportResponse> call = Contents.get().getInstantService().getAirports();
        call.enqueue(new Callback<AirportResponse>() {
            @Override
            public void onResponse(Call<AirportResponse> call, Response<AirportResponse> response) {
                AirportResponse resp = response.body();
                // Success needs a 2xx status, a body and a non-null airport list; an empty list
                // still counts as success and is cached.
                if (response.isSuccessful() && resp != null && resp.getAirports() != null) {
                    setRawAirportResponse(resp);
                    onSuccessAirports(resp);
                    // Serializes rawAirportResponse, so it relies on setRawAirportResponse having
                    // run two lines earlier.
                    CacheWebService.addQuery(Parameters.getNetwork(c), "AIRPORTS", Tools.getJsonStringFromObject(AirportResponse.class, rawAirportResponse));
                    if (callback != null) {
                        callback.onDataReady();
                    }
                    if (listener != null) {
                        listener.onDataReady();
                    }
                } else {
                    // A non-2xx status or a missing body or list ends here, with the HTTP status
                    // message as the error text.
                    if (callback != null) {
                        callback.onDataError(new Exception(response.message()));
                    }
                    if (listener != null) {
                        listener.onDataError(new Exception(response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<AirportResponse> call, Throwable t) {
                // Transport failures, such as no connection or an unparseable body, are wrapped in
                // an Exception for both receivers.
                if (callback != null) {
                    callback.onDataError(new Exception(t));
                }
                if (listener != null) {
                    listener.onDataError(new Exception(t));
                }
            }

        });
    }

    public void onSuccessAirports(AirportResponse resp) {
        // A null response or list leaves the previous airports and timestamp untouched.
        if(resp != null && resp.getAirports() != null) {
            setAirports(resp.getAirports());
            setLastUpdateAirport(resp.getTimestamp());
        }
    }

    /**
     * The return value only says whether a non-empty cached string existed; the string is then
     * parsed and applied through onSuccessAirports, and rawAirportResponse is not set.
     */
    public boolean getFromCache(int network) {
        String jsonResult = CacheWebService.getQueryResult(network, "AIRPORTS");
        if(jsonResult != null && !jsonResult.isEmpty()) {
            onSuccessAirports((AirportResponse) Tools.getObjectFromJsonString(AirportResponse.class, jsonResult));
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the reads in the Parcel constructor below.
        dest.writeParcelable(this.rawAirportResponse, 0);
        dest.writeString(this.lastUpdateAirports);
    }

    /**
     * Leaves airports unset (null), so hasAirports is false and getLineById returns null until
     * data is loaded again.
     */
    protected AirportManager(Parcel in) {
        this.rawAirportResponse = in.readParcelable(AirportResponse.class.getClassLoader());
        this.lastUpdateAirports = in.readString();
    }

    public static final Parcelable.Creator<AirportManager> CREATOR = new Parcelable.Creator<AirportManager>() {
        @Override
        public AirportManager createFromParcel(Parcel source) {
            return new AirportManager(source);
        }

        @Override
        public AirportManager[] newArray(int size) {
            return new AirportManager[size];
        }
    };
}
