package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for a timestamp string and a list of RideSharingPark, fields marked for Gson
 * exposure.
 */
public class RideSharingParks implements Parcelable {

    @Expose
    private String timestamp;

    @Expose
    private List<RideSharingPark> ridesharingparks = new ArrayList<>();

    public RideSharingParks() {
        // empty
    }

    // PARCELABLE
    protected RideSharingParks(Parcel in) {
        this.timestamp = in.readString();
        // Reads with the Park class loader; the list items must be loadable by it for unparcelling
        // to succeed.
        this.ridesharingparks = in.readArrayList(Park.class.getClassLoader());
    }


    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<RideSharingPark> getParks() {
        return ridesharingparks;
    }

    public void setParks(List<RideSharingPark> parks) {
        this.ridesharingparks = parks;
    }

    // PARCELABLE

    public static final Creator<RideSharingParks> CREATOR = new Creator<RideSharingParks>() {
        @Override
        public RideSharingParks createFromParcel(Parcel in) {
            return new RideSharingParks(in);
        }

        @Override
        public RideSharingParks[] newArray(int size) {
            return new RideSharingParks[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first: the constructor reads the timestamp before the list, and swapping
        // either side breaks unparcelling.
        dest.writeString(this.timestamp);
        // written with type info so that readArrayList in the constructor can read it back
        dest.writeList(this.ridesharingparks);
    }
}
