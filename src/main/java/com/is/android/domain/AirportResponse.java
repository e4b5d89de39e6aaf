/*
 * Holds a timestamp string and a list of Airport items, which Gson fills through the @Expose
 * fields or callers fill through the setters, and carries them between Android components as a
 * Parcelable. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.airport.Airport;

import java.util.ArrayList;
import java.util.List;

public class AirportResponse implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null until
     * setAirports replaces it.
     */
    @Expose
    private List<Airport> airports = new ArrayList<>();

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Airport> getAirports() {
        return airports;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }

    public AirportResponse() {
    }

    /**
     * The read order must match writeToParcel: timestamp first, then the typed list, or the bytes
     * would be decoded as the wrong field.
     */
    protected AirportResponse(Parcel in) {
        this.timestamp = in.readString();
        this.airports = in.createTypedArrayList(Airport.CREATOR);
    }

    public static final Creator<AirportResponse> CREATOR = new Creator<AirportResponse>() {
        @Override
        public AirportResponse createFromParcel(Parcel source) {
            return new AirportResponse(source);
        }

        @Override
        public AirportResponse[] newArray(int size) {
            return new AirportResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes through Airport's own parcel writer, so Airport.CREATOR is what rebuilds
        // each element on the reading side.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.airports);
    }
}
