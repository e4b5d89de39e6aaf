/*
 * Wraps a timestamp and a list of parks read from JSON through Gson's Expose annotation, and
 * passes them between Android components as a Parcelable whose fields are read back in the order
 * they are written.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.Park;

import java.util.ArrayList;
import java.util.List;

public class ParksResponse implements Parcelable {

    public static final Creator<ParksResponse> CREATOR = new Creator<ParksResponse>() {
        @Override
        public ParksResponse createFromParcel(Parcel in) {
            return new ParksResponse(in);
        }

        @Override
        public ParksResponse[] newArray(int size) {
            return new ParksResponse[size];
        }
    };

    @Expose
    private String timestamp;

    @Expose
    private List<Park> parks = new ArrayList<>();

    public ParksResponse() {

    }

    protected ParksResponse(Parcel in) {
        timestamp = in.readString();
        // createTypedArrayList rebuilds each element with Park.CREATOR, so it must name the same
        // element type that writeTypedList wrote.
        parks = in.createTypedArrayList(Park.CREATOR);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Park> getParks() {
        return parks;
    }

    public void setParks(List<Park> parks) {
        this.parks = parks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(parks);
    }
}
