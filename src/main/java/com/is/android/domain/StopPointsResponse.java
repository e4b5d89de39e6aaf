/*
 * Wraps a timestamp and a list of stop points read from JSON, and passes them between Android
 * components as a Parcelable. The timestamp is written first and the list second, and the parcel
 * constructor reads them back in that same order.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.ArrayList;
import java.util.List;

public class StopPointsResponse implements Parcelable {

    public static final Creator<StopPointsResponse> CREATOR = new Creator<StopPointsResponse>() {
        @Override
        public StopPointsResponse createFromParcel(Parcel in) {
            return new StopPointsResponse(in);
        }

        @Override
        public StopPointsResponse[] newArray(int size) {
            return new StopPointsResponse[size];
        }
    };

    @Expose
    private String timestamp;

    @Expose
    private List<StopPoint> stopPoints = new ArrayList<>();

    public StopPointsResponse() {

    }

    protected StopPointsResponse(Parcel in) {
        timestamp = in.readString();
        // Each stop point is rebuilt with StopPoint.CREATOR, matching the element type written by
        // writeTypedList.
        stopPoints = in.createTypedArrayList(StopPoint.CREATOR);
    }

    public List<StopPoint> getStopPoints() {
        return stopPoints;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(stopPoints);
    }
}
