/*
 * Wraps a timestamp string and a list of BikeSharingStation entries as a Parcelable, so the result
 * can cross Android component boundaries. Gson fills the @Expose fields, or callers use the
 * setters. writeToParcel and the Parcel constructor must agree on field order: timestamp first,
 * then the list.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.BikeSharingStation;

import java.util.ArrayList;
import java.util.List;

public class BikeSharingStationsResponse implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * Initialised empty so getters return an empty list, not null, unless a setter or
     * deserialisation stores something else.
     */
    @Expose
    private List<BikeSharingStation> bikesharingstations = new ArrayList<>();

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<BikeSharingStation> getBikesharingstations() {
        return bikesharingstations;
    }

    public void setBikesharingstations(List<BikeSharingStation> bikesharingstations) {
        this.bikesharingstations = bikesharingstations;
    }

    public BikeSharingStationsResponse() {
    }

    /**
     * Mirrors writeToParcel. BikeSharingStation.CREATOR rebuilds each element from the typed-list
     * entries that writeTypedList produced.
     */
    protected BikeSharingStationsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.bikesharingstations = in.createTypedArrayList(BikeSharingStation.CREATOR);
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<BikeSharingStationsResponse> CREATOR = new Creator<BikeSharingStationsResponse>() {
        @Override
        public BikeSharingStationsResponse createFromParcel(Parcel source) {
            return new BikeSharingStationsResponse(source);
        }

        @Override
        public BikeSharingStationsResponse[] newArray(int size) {
            return new BikeSharingStationsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field later means writing it here and reading it in the same position in the
        // Parcel constructor.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.bikesharingstations);
    }
}
