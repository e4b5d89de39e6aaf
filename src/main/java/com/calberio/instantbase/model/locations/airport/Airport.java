/*
 * Extends Stop with the list of parks, read from the parks key by Gson or Jackson. writeToParcel
 * writes Stop's fields through super and then the typed list, and the Parcel constructor reads
 * them back in that order with Airpark.CREATOR.
 */
package com.calberio.instantbase.model.locations.airport;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;

import java.util.ArrayList;
import java.util.List;

/**
 * An airport stop with the parks that serve it.
 */
public class Airport extends Stop implements Parcelable {

    @SerializedName("parks")
    @JsonProperty("parks")
    private List<Airpark> parks = new ArrayList<>();

    public Airport() {
    }

    protected Airport(Parcel in) {
        super(in);
        // A list written as null comes back null and replaces the empty default.
        parks = in.createTypedArrayList(Airpark.CREATOR);
    }

    public static final Creator<Airport> CREATOR = new Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(parks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Airpark> getParks() {
        return parks;
    }

    public void setParks(List<Airpark> parks) {
        // Stores the given list as is, null included, and getParks returns it without a null
        // check.
        this.parks = parks;
    }
}
