package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.sdk.tools.DateFormatInterface;
import com.google.gson.annotations.SerializedName;

/**
 * A live position sent by the server: coordinates, bearing and the date of the update.
 */
public class ISPosition implements Parcelable, DateFormatInterface {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("bearing")
    private float bearing;
    @SerializedName("dateupdate")
    private String dateupdate;

    public ISPosition() {
    }

    protected ISPosition(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        bearing = in.readFloat();
        dateupdate = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getDateupdate() {
        return dateupdate;
    }

    /** dateupdate is sent as the device formats the fix time in UpdateRide. */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(bearing);
        dest.writeString(dateupdate);
    }

    public static final Creator<ISPosition> CREATOR = new Creator<ISPosition>() {
        @Override
        public ISPosition createFromParcel(Parcel source) {
            return new ISPosition(source);
        }

        @Override
        public ISPosition[] newArray(int size) {
            return new ISPosition[size];
        }
    };
}
