/*
 * Wraps a timestamp and a list of park-and-ride entries read from JSON through Gson's Expose
 * annotation, and carries them between Android components as a Parcelable. The parcel constructor
 * reads the timestamp and then the list, matching the order writeToParcel writes them.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;

import java.util.ArrayList;
import java.util.List;

public class ParkAndRidesResponse implements Parcelable {

    public static final Creator<ParkAndRidesResponse> CREATOR = new Creator<ParkAndRidesResponse>() {
        @Override
        public ParkAndRidesResponse createFromParcel(Parcel in) {
            return new ParkAndRidesResponse(in);
        }

        @Override
        public ParkAndRidesResponse[] newArray(int size) {
            return new ParkAndRidesResponse[size];
        }
    };

    @Expose
    private String timestamp;

    @Expose
    private List<ParkAndRide> parkandrides = new ArrayList<>();

    public ParkAndRidesResponse() {

    }

    protected ParkAndRidesResponse(Parcel in) {
        timestamp = in.readString();
        parkandrides = in.createTypedArrayList(ParkAndRide.CREATOR);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<ParkAndRide> getParkandrides() {
        return parkandrides;
    }

    public void setParkandrides(List<ParkAndRide> parkandrides) {
        this.parkandrides = parkandrides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(parkandrides);
    }
}
