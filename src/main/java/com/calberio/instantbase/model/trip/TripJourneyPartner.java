/*
 * Holds a partner's id and name, which Gson parses from "id" and "name", and moves them between
 * Android components as a Parcelable. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, and CREATOR rebuilds instances and arrays from a parcel.
 */
package com.calberio.instantbase.model.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A partner that took part in computing a journey, shown with its logo or its name.
 */
public class TripJourneyPartner implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public TripJourneyPartner() {
    }

    /**
     * The order must stay id then name, as in writeToParcel; a null string that was written reads
     * back as null.
     */
    protected TripJourneyPartner(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<TripJourneyPartner> CREATOR = new Creator<TripJourneyPartner>() {
        @Override
        public TripJourneyPartner createFromParcel(Parcel source) {
            return new TripJourneyPartner(source);
        }

        @Override
        public TripJourneyPartner[] newArray(int size) {
            return new TripJourneyPartner[size];
        }
    };
}
