/*
 * Carries a timestamp and a list of CarSharingStation items between Android components as a
 * Parcelable, with Gson filling the @Expose fields. The Parcel constructor rebuilds the object by
 * reading the timestamp and then the typed list, the same order writeToParcel writes them. Any
 * change to one side must be repeated on the other.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;

import java.util.ArrayList;
import java.util.List;

public class CarSharingStationsResponse implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * An empty default list means callers can iterate without a null check unless
     * setCarsharingstations passes in null.
     */
    @Expose
    private List<CarSharingStation> carsharingstations = new ArrayList<>();

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<CarSharingStation> getCarsharingstations() {
        return carsharingstations;
    }

    public void setCarsharingstations(List<CarSharingStation> carsharingstations) {
        this.carsharingstations = carsharingstations;
    }

    public CarSharingStationsResponse() {
    }

    /**
     * CarSharingStation.CREATOR turns each parcelled entry back into a station. Reading out of
     * order would misread the bytes.
     */
    protected CarSharingStationsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.carsharingstations = in.createTypedArrayList(CarSharingStation.CREATOR);
    }

    /**
     * Android finds this field by name when unparcelling, so its name and modifiers must not
     * change.
     */
    public static final Creator<CarSharingStationsResponse> CREATOR = new Creator<CarSharingStationsResponse>() {
        @Override
        public CarSharingStationsResponse createFromParcel(Parcel source) {
            return new CarSharingStationsResponse(source);
        }

        @Override
        public CarSharingStationsResponse[] newArray(int size) {
            return new CarSharingStationsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order as the Parcel constructor: string, then typed list.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.carsharingstations);
    }
}
