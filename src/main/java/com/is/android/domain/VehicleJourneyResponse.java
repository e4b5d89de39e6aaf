/*
 * Wraps a timestamp and a list of vehicle journeys read from JSON through Gson's Expose
 * annotation, and carries them between Android components as a Parcelable. The parcel constructor
 * must read the timestamp and then the list, the order writeToParcel uses.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;

import java.util.ArrayList;
import java.util.List;

public class VehicleJourneyResponse implements Parcelable {


    public static final Creator<VehicleJourneyResponse> CREATOR = new Creator<VehicleJourneyResponse>() {
        @Override
        public VehicleJourneyResponse createFromParcel(Parcel in) {
            return new VehicleJourneyResponse(in);
        }

        @Override
        public VehicleJourneyResponse[] newArray(int size) {
            return new VehicleJourneyResponse[size];
        }
    };
    @Expose
    private String timestamp;

    @Expose
    private List<VehicleJourney> vehiclejourneys = new ArrayList<>();

    public VehicleJourneyResponse() {

    }

    protected VehicleJourneyResponse(Parcel in) {
        timestamp = in.readString();
        vehiclejourneys = in.createTypedArrayList(VehicleJourney.CREATOR);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<VehicleJourney> getVehiclejourneys() {
        return vehiclejourneys;
    }

    public void setVehiclejourneys(List<VehicleJourney> vehiclejourneys) {
        this.vehiclejourneys = vehiclejourneys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each journey is written through its own writeToParcel, and the constructor rebuilds them
        // with VehicleJourney.CREATOR.
        dest.writeString(timestamp);
        dest.writeTypedList(vehiclejourneys);
    }
}
