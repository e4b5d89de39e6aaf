/*
 * Holds two string lists, standard and driver, and carries them through a Parcel in that order.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NetworkItineraryResultLayout implements Parcelable {
    private List<String> standard;
    private List<String> driver;

    /**
     * A null field yields a new empty list on each call, so callers never see null, but items
     * added to that list are not stored.
     */
    public List<String> getStandard() {
        return standard == null ? new ArrayList<>() : standard;
    }

    public List<String> getDriver() {
        return driver == null ? new ArrayList<>() : driver;
    }

    NetworkItineraryResultLayout() {
    }


    /**
     * Reads standard then driver, the same order writeToParcel writes them; swapping the order on
     * either side would exchange the lists.
     */
    private NetworkItineraryResultLayout(Parcel in) {
        standard = in.createStringArrayList();
        driver = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(standard);
        dest.writeStringList(driver);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetworkItineraryResultLayout> CREATOR = new Creator<NetworkItineraryResultLayout>() {
        @Override
        public NetworkItineraryResultLayout createFromParcel(Parcel in) {
            return new NetworkItineraryResultLayout(in);
        }

        @Override
        public NetworkItineraryResultLayout[] newArray(int size) {
            return new NetworkItineraryResultLayout[size];
        }
    };
}
