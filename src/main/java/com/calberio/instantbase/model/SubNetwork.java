/*
 * Holds the id and name of a sub-network, filled by Gson and passed between components as a
 * Parcelable. The Parcel constructor reads id then name, the order writeToParcel writes them, so a
 * new field must be added to both in step.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-network of the transport network, such as the bus or tram network of one operator.
 */
public class SubNetwork implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Gson can use this no-arg constructor and then set the fields by reflection.
     */
    public SubNetwork() {
    }

    protected SubNetwork(Parcel in) {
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

    public static final Creator<SubNetwork> CREATOR = new Creator<SubNetwork>() {
        @Override
        public SubNetwork createFromParcel(Parcel source) {
            return new SubNetwork(source);
        }

        @Override
        public SubNetwork[] newArray(int size) {
            return new SubNetwork[size];
        }
    };
}
