/*
 * Keeps the in-memory lists of parks, park-and-rides and ride-sharing parks for the current
 * network, filled from the web service or from a cached JSON copy. Both paths end in the same
 * onSuccess handler, which replaces the list, stores the response timestamp and pushes the entries
 * into the shared POI manager. A network success also stores the raw response, writes it back to
 * CacheWebService and then notifies both the per-call callback and the long-lived listener. The
 * whole state, lists, raw responses and timestamps, can be passed through a Parcel.
 */
package com.is.android.domain.network.location.parks;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.is.android.Contents;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.ParkAndRidesResponse;
import com.is.android.domain.ParksResponse;
import com.is.android.domain.ridesharing.RideSharingParks;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParkManager implements Parcelable {
    /**
     * Live lists handed out by the getters, so callers see later replacements and any change they
     * make alters this manager's data.
     */
    private ArrayList<Park> parks;
    private ArrayList<ParkAndRide> parkandrides;
    private ArrayList<RideSharingPark> ridesharingparks;

    /**
     * Last successful network responses, kept whole so they can be serialized back into the cache;
     * cache loads do not set them.
     */
    private ParksResponse rawParks;
    private ParkAndRidesResponse rawParkAndRide;
    private RideSharingParks rawRideSharingParks;

    private String lastUpdatePark;
    private String lastUpdateParkAndRide;
    private String lastUpdateRideSharingPark;

    /**
     * Long-lived observer told of every outcome, in addition to any callback passed to a single
     * request.
     */
    private ManagerInterface listener;

    public ParkManager() {
        parks = new ArrayList<>();
        parkandrides = new ArrayList<>();
        ridesharingparks = new ArrayList<>();
    }

    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    /**
     * Returns true only when a non-empty cached string exists for this network under the "PARKS"
     * key; the parsed result goes through the same handler as a live response, but neither the
     * listener nor any callback is notified.
     */
    public boolean getParkFromCache(int networkId) {
        String jsonQueryResult = CacheWebService.getQueryResult(networkId, "PARKS");
        if (jsonQueryResult != null && !jsonQueryResult.isEmpty()) {
            ParksResponse parks = (ParksResponse) Tools.getObjectFromJsonString(ParksResponse.class, jsonQueryResult);
            onSuccessParks(parks);
            return true;
        }
        return false;
    }

    public boolean getRideSharingParkFromCache(int networkId) {
        String jsonQueryResult = CacheWebService.getQueryResult(networkId, "RSPARKS");
        if (jsonQueryResult != null && !jsonQueryResult.isEmpty()) {
            RideSharingParks parks = (RideSharingParks) Tools.getObjectFromJsonString(RideSharingParks.class, jsonQueryResult);
            onSuccessRideSharingParks(parks);
            return true;
        }
        return false;
    }

    /**
     * Same flow as getParkFromCache, but for park-and-rides under the "PARKANDRIDE" key.
     */
    public boolean getPrFromCache(int networkId) {
        String jsonQueryResult = CacheWebService.getQueryResult(networkId, "PARKANDRIDE");
        if (jsonQueryResult != null && !jsonQueryResult.isEmpty()) {
            ParkAndRidesResponse parks = (ParkAndRidesResponse) Tools.getObjectFromJsonString(ParkAndRidesResponse.class, jsonQueryResult);
            onSuccessParkAndRide(parks);
            return true;
        }
        return false;
    }

    public boolean hasParks() {
        return parks != null && !parks.isEmpty();
    }

    public boolean hasParksAndRide() {
        return parkandrides != null && !parkandrides.isEmpty();
    }

    public boolean hasRideSharingParks() {
        return ridesharingparks != null && !ridesharingparks.isEmpty();
    }

    public List<Park> getParks() {
        return parks;
    }

    public List<RideSharingPark> getRideSharingParks() {
        return ridesharingparks;
    }

    public List<ParkAndRide> getParkAndRide() {
        return parkandrides;
    }

    /**
     * Reuses the existing list object so references already handed out stay valid; a null or empty
     * argument leaves the list empty, for example setParks(null) clears it.
     */
    public void setParks(List<Park> parks) {
        if (this.parks != null) {
            this.parks.clear();
        } else {this.parks = new ArrayList<>();
        }
        if (parks != null && !parks.isEmpty()) {
            this.parks.addAll(parks);
        }
    }

    /**
     * Only reached with a non-null list, because onSuccessParkAndRide checks it first.
     */
    private void setParksAndRide(List<ParkAndRide> parkandrides) {
        this.parkandrides.clear();
        this.parkandrides.addAll(parkandrides);
    }

    private void setRideSharingParks(List<RideSharingPark> ridesharingparks) {
        this.ridesharingparks.clear();
        this.ridesharingparks.addAll(ridesharingparks);
    }

    public ParksResponse getRawParks() {
        return rawParks;
    }

    private void setRawParks(ParksResponse rawParks) {
        this.rawParks = rawParks;
    }

    public RideSharingParks getRawRideSharingParks() {
        return rawRideSharingParks;
    }

    private void setRawRideSharingParks(RideSharingParks rawRideSharingParks) {
        this.rawRideSharingParks = rawRideSharingParks;
    }

    public ParkAndRidesResponse getRawParkAndRide() {
        return rawParkAndRide;
    }

    private void setRawParkAndRide(ParkAndRidesResponse rawParkAndRide) {
        this.rawParkAndRide = rawParkAndRide;
    }

    /**
     * Both receivers get their own Exception wrapping the error, so a receiver sees the original
     * throwable as the cause.
     */
    private void onRequestFailed(final ManagerInterface callback, Throwable error) {
        if (callback != null) {
            callback.onDataError(new Exception(error));
        }

        if (listener != null) {
            listener.onDataError(new Exception(error));
        }
    }

    /**
     * Asynchronous: the request is queued and this returns at once, with the outcome reported
     * later to callback and listener.
     */
    public void callRideSharingParks(final ManagerInterface callback) {
        Contents.get().getInstantService().getRideSharingParks().enqueue(new Callback<RideSharingParks>() {
            @Override
            public void onFailure(Call<RideSharingParks> call, Throwable t) {
                onRequestFailed(callback, t);
            }

            @Override
            public void onResponse(Call<RideSharingParks> call, Response<RideSharingParks> response) {
                RideSharingParks parks = response.body();
                if (response.isSuccessful() && parks != null) {
                    // A non-null but empty list takes the empty branch, where nothing is stored,
                    // cached or pushed to the POI manager.
                    if (parks.getParks() == null || !parks.getParks().isEmpty()) {
                        // Must be set before serializing, because the cached JSON is built from
                        // the rawRideSharingParks field rather than the local variable.
                        setRawRideSharingParks(parks);

                        onSuccessRideSharingParks(parks);

                        String jsonString = Tools.getJsonStringFromObject(RideSharingParks.class, rawRideSharingParks);
                        // The cache key uses the network that is current when the response
                        // arrives.
                        CacheWebService.addQuery(Contents.get().getNetwork().getId(), "RSPARKS", jsonString);

                        if (callback != null) {
                            callback.onDataReady();
                        }
                        if (listener != null) {
                            listener.onDataReady();
                        }
                    } else {
                        if (callback != null) {
                            callback.onDataEmpty();
                        }
                        if (listener != null) {
                            listener.onDataEmpty();
                        }
                    }
                } else {
                    // An unsuccessful HTTP response or a missing body is reported as an error
                    // carrying the response message.
                    onRequestFailed(callback, new Exception(response.message()));
                }
            }
        });
    }

    public void callParks(final ManagerInterface callback) {
        // The network id is read when the request is built, while the cache write below reads it
        // again when the response arrives.
        Contents.get().getInstantServicev3().getParks(Contents.get().getNetwork().getId()).enqueue(new Callback<ParksResponse>() {
            @Override
            public void onFailure(Call<ParksResponse> call, Throwable t) {
                onRequestFailed(callback, t);
            }

            @Override
            public void onResponse(Call<ParksResponse> call, Response<ParksResponse> response) {
                ParksResponse parks = response.body();
                if (response.isSuccessful() && parks != null) {
                    if (parks.getParks() == null || !parks.getParks().isEmpty()) {
                        setRawParks(parks);

                        onSuccessParks(parks);

                        // Writes the JSON that getParkFromCache later reads back under the same
                        // "PARKS" key.
                        String jsonString = Tools.getJsonStringFromObject(ParksResponse.class, rawParks);
                        CacheWebService.addQuery(Contents.get().getNetwork().getId(), "PARKS", jsonString);

                        if (callback != null) { callback.onDataReady(); }
                        if (listener != null) { listener.onDataReady(); }
                    } else {
                        if (callback != null) { callback.onDataEmpty();}
                        if (listener != null) { listener.onDataEmpty();}
                    }
                } else {
                    onRequestFailed(callback, new Exception(response.message()));
                }
            }
        });
    }

    public void callParkAndRide(final ManagerInterface callback) {
        // Same request, cache and notify sequence as callParks, except that on success the
        // listener is told before the callback.
        Contents.get().getInstantServicev3().getParkAndRides(Contents.get().getNetwork().getId()).enqueue(new Callback<ParkAndRidesResponse>() {
            @Override
            public void onFailure(Call<ParkAndRidesResponse> call, Throwable t) {
                onRequestFailed(callback, t);
            }

            @Override
            public void onResponse(Call<ParkAndRidesResponse> call, Response<ParkAndRidesResponse> response) {
                ParkAndRidesResponse parks = response.body();
                if (response.isSuccessful() && parks != null) {
                    if (parks.getParkandrides() == null || !parks.getParkandrides().isEmpty()) {
                        setRawParkAndRide(parks);

                        onSuccessParkAndRide(parks);

                        String jsonString = Tools.getJsonStringFromObject(ParkAndRidesResponse.class, rawParkAndRide);
                        CacheWebService.addQuery(Contents.get().getNetwork().getId(), "PARKANDRIDE", jsonString);

                        if (listener != null) {listener.onDataReady(); }
                        if (callback != null) { callback.onDataReady(); }
                    } else {
                        if (callback != null) { callback.onDataEmpty(); }
                        if (listener != null) { listener.onDataEmpty(); }
                    }
                } else {
                    onRequestFailed(callback, new Exception(response.message()));
                }
            }
        });
    }

    /**
     * When the response has no list, the old list and timestamp stay as they were; the POI entries
     * are replaced only when the resulting list is non-empty, so an empty list leaves earlier POI
     * entries in place.
     */
    private void onSuccessParkAndRide(ParkAndRidesResponse parks) {
        if (parks != null) {
            if (parks.getParkandrides() != null) {
                setParksAndRide(parks.getParkandrides());
                setLastUpdateParkAndRide(parks.getTimestamp());
            }

            if (!getParkAndRide().isEmpty()) {
                Contents.get().getPoiManager().clearSearchParkAndRide();
                // The list is copied into a List of Place before it is handed over, so the POI
                // manager does not hold this manager's own list.
                List<Place> list = new ArrayList<>();
                list.addAll(getParkAndRide());
                Contents.get().getPoiManager().add(4,  list);
            }
        }
    }

    /**
     * Same steps as onSuccessParkAndRide, except that the old POI entries are dropped with
     * clear(9) instead of a dedicated clear method.
     */
    private void onSuccessRideSharingParks(RideSharingParks parks) {
        if (parks != null) {
            if (parks.getParks() != null) {
                setRideSharingParks(parks.getParks());
                setLastUpdateRideSharingPark(parks.getTimestamp());
            }

            if (!getRideSharingParks().isEmpty()) {
                Contents.get().getPoiManager().clear(9);
                List<Place> rsParkList = new ArrayList<>();
                rsParkList.addAll(getRideSharingParks());
                Contents.get().getPoiManager().add(9, rsParkList);
            }
        }
    }

    /**
     * Shared by getParkFromCache and callParks, so cached and live data update the lists,
     * timestamp and POI manager in the same way.
     */
    private void onSuccessParks(ParksResponse parks) {
        if (parks != null) {
            if (parks.getParks() != null) {
                setParks(parks.getParks());
                setLastUpdatePark(parks.getTimestamp());
            }

            // Checks the stored list, not the response, so with no list in the response the
            // previous parks are pushed again.
            if (!getParks().isEmpty()) {
                Contents.get().getPoiManager().clearSearchParks();
                List<Place> list = new ArrayList<>();
                list.addAll(getParks());
                Contents.get().getPoiManager().add(5,  list);
            }
        }
    }

    private void setLastUpdateRideSharingPark(String timestamp) {
        lastUpdateRideSharingPark = timestamp;
    }

    private void setLastUpdatePark(String timestamp) {
        this.lastUpdatePark = timestamp;
    }

    private void setLastUpdateParkAndRide(String timestamp) {
        this.lastUpdateParkAndRide = timestamp;
    }

    public String getLastUpdatePark() {
        return lastUpdatePark;
    }

    public String getLastUpdateParkAndRide() {
        return lastUpdateParkAndRide;
    }

    public String getLastUpdateRideSharingPark() {
        return lastUpdateRideSharingPark;
    }

    /**
     * Empties the three lists in place and resets the timestamps to an empty string; the raw
     * responses, the listener and the POI manager are left untouched.
     */
    public void clear() {
        if (parkandrides != null && !parkandrides.isEmpty()) {
            parkandrides.clear();
        }
        if (parks != null && !parks.isEmpty()) {
            parks.clear();
        }
        if (ridesharingparks != null && !ridesharingparks.isEmpty()) {
            ridesharingparks.clear();
        }
        lastUpdatePark = "";
        lastUpdateParkAndRide = "";
        lastUpdateRideSharingPark = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The listener is not written, so a copy rebuilt from a Parcel has no listener until
        // setListener is called.
        dest.writeTypedList(this.parks);
        dest.writeTypedList(this.parkandrides);
        dest.writeTypedList(this.ridesharingparks);
        dest.writeParcelable(this.rawParks, 0);
        dest.writeParcelable(this.rawParkAndRide, 0);
        dest.writeParcelable(this.rawRideSharingParks, 0);
        dest.writeString(this.lastUpdatePark);
        dest.writeString(this.lastUpdateParkAndRide);
        dest.writeString(this.lastUpdateRideSharingPark);
    }

    /**
     * Lists come from createTypedArrayList, so the rebuilt lists are new ArrayLists and not shared
     * with the source object.
     */
    private ParkManager(Parcel in) {
        this.parks = in.createTypedArrayList(Park.CREATOR);
        this.parkandrides = in.createTypedArrayList(ParkAndRide.CREATOR);
        this.ridesharingparks = in.createTypedArrayList(RideSharingPark.CREATOR);
        this.rawParks = in.readParcelable(ParksResponse.class.getClassLoader());
        this.rawParkAndRide = in.readParcelable(ParkAndRidesResponse.class.getClassLoader());
        this.rawRideSharingParks = in.readParcelable(Park.class.getClassLoader());
        this.lastUpdatePark = in.readString();
        this.lastUpdateParkAndRide = in.readString();
        this.lastUpdateRideSharingPark = in.readString();
    }

    public static final Parcelable.Creator<ParkManager> CREATOR = new Parcelable.Creator<ParkManager>() {
        @Override
        public ParkManager createFromParcel(Parcel source) {
            return new ParkManager(source);
        }

        @Override
        public ParkManager[] newArray(int size) {
            return new ParkManager[size];
        }
    };

    /**
     * Linear scan returning the first park-and-ride whose id equals idPark, or null when none
     * matches or the list is empty.
     */
    public ParkAndRide getParkAndRide(String idPark) {
        for (ParkAndRide park : parkandrides) {
            if (park.getId().equals(idPark)) {
                return park;
            }
        }
        return null;
    }
}
