/*
 * Holds a predicted availability for a bike-sharing station: a date string plus bikes and stands
 * values that BikeSharingStation treats as fractions and multiplies by 100 for display. Gson fills
 * it from JSON, and it travels through a Parcel with its fields in the order date, bikes, stands.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BikeSharingStationPrediction implements Parcelable {

    @SerializedName("date")
    private String date;

    /**
     * Stored as a double so that fractional values such as 0.734 keep their precision for the
     * percentage display.
     */
    @SerializedName("bikes")
    private double bikes;

    @SerializedName("stands")
    private double stands;

    public BikeSharingStationPrediction() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getBikes() {
        return bikes;
    }

    public void setBikes(int bikes) {
        this.bikes = bikes;
    }

    public double getStands() {
        return stands;
    }

    public void setStands(double stands) {
        this.stands = stands;
    }

    /**
     * Reads date, bikes and stands in the same order in which writeToParcel writes them.
     */
    protected BikeSharingStationPrediction(Parcel in) {
        date = in.readString();
        bikes = in.readDouble();
        stands = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeDouble(bikes);
        dest.writeDouble(stands);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BikeSharingStationPrediction> CREATOR = new Creator<BikeSharingStationPrediction>() {
        @Override
        public BikeSharingStationPrediction createFromParcel(Parcel in) {
            return new BikeSharingStationPrediction(in);
        }

        @Override
        public BikeSharingStationPrediction[] newArray(int size) {
            return new BikeSharingStationPrediction[size];
        }
    };
}
