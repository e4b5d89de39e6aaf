/*
 * Holds the list of taxi rides that Gson parses from "rides", and parcels it as a typed list, so
 * each TaxiRide is written and rebuilt through its own Parcelable code.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Taxi part of a path: the rides offered for it.
 */
public class TaxiInfo implements Parcelable {

    /**
     * Starts empty, so getRides gives an empty list when the JSON has no rides key.
     */
    @SerializedName("rides")
    private List<TaxiRide> rides = new ArrayList<>();

    public TaxiInfo() {
    }

    protected TaxiInfo(Parcel in) {
        // TaxiRide.CREATOR rebuilds each ride; a list written as null reads back as null and
        // replaces the default empty list.
        rides = in.createTypedArrayList(TaxiRide.CREATOR);
    }

    public List<TaxiRide> getRides() {
        return rides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(rides);
    }

    public static final Creator<TaxiInfo> CREATOR = new Creator<TaxiInfo>() {
        @Override
        public TaxiInfo createFromParcel(Parcel source) {
            return new TaxiInfo(source);
        }

        @Override
        public TaxiInfo[] newArray(int size) {
            return new TaxiInfo[size];
        }
    };
}
