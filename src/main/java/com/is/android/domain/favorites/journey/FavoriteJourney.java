/*
 * Bundles a saved journey with the trip parameters it came from and a user-given name, so it can
 * be passed between Android components as a Parcelable and stored in the local cache. Parceling
 * writes and reads the three fields in one fixed order, and the cache keys the object by the
 * journey's own id.
 */
package com.is.android.domain.favorites.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.data.local.cachedmanager.ObjectCachable;

public class FavoriteJourney implements Parcelable, ObjectCachable {

    private Journey journey;
    private TripParameter tripParameter;
    private String name;

    public FavoriteJourney() {
    }

    public FavoriteJourney(Journey journey, TripParameter tripParameter, String name) {
        this();
        this.journey = journey;
        this.tripParameter = tripParameter;
        this.name = name;
    }

    public Journey getJourney() {
        return journey;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public TripParameter getTripParameter() {
        return tripParameter;
    }

    public void setTripParameter(TripParameter tripParameter) {
        this.tripParameter = tripParameter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private FavoriteJourney(Parcel in) {
        // Reads the fields in the exact order writeToParcel writes them: journey, trip parameter,
        // then name. Changing one side without the other misreads the parcel.
        this.journey = in.readParcelable(Journey.class.getClassLoader());
        this.tripParameter = in.readParcelable(TripParameter.class.getClassLoader());
        this.name = in.readString();
    }

    /**
     * Required by the Parcelable contract; it rebuilds instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FavoriteJourney> CREATOR = new Parcelable.Creator<FavoriteJourney>() {
        @Override
        public FavoriteJourney createFromParcel(Parcel source) {
            return new FavoriteJourney(source);
        }

        @Override
        public FavoriteJourney[] newArray(int size) {
            return new FavoriteJourney[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.journey, flags);
        dest.writeParcelable(this.tripParameter, flags);
        dest.writeString(this.name);
    }

    @Override
    public String getCacheId() {
        // Keys the cache entry by the journey's id, so a journey must be set before caching. Two
        // favorites holding the same journey map to the same cache id.
        return getJourney().getId();
    }
}
