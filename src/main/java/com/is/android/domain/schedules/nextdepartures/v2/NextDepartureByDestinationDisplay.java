/*
 * Holds one destination label together with its list of next departures, and writes both into an
 * Android Parcel so the pair can be passed between components. The Parcel constructor reads
 * display and then times, in the same order that writeToParcel writes them. CREATOR is what the
 * platform calls to rebuild instances from a Parcel.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.ArrayList;

public class NextDepartureByDestinationDisplay implements Parcelable {
    @Expose
    private String display;
    private ArrayList<NextDeparture> times;

    public ArrayList<NextDeparture> getTimes() {
        return times;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public static final Parcelable.Creator<NextDepartureByDestinationDisplay> CREATOR = new Parcelable.Creator<NextDepartureByDestinationDisplay>() {
        public NextDepartureByDestinationDisplay createFromParcel(Parcel in) {
            return new NextDepartureByDestinationDisplay(in);
        }

        public NextDepartureByDestinationDisplay[] newArray(int size) {
            return new NextDepartureByDestinationDisplay[size];
        }
    };

    public NextDepartureByDestinationDisplay() {
    }

    protected NextDepartureByDestinationDisplay(Parcel in) {
        this.display = in.readString();
        // A list written as null comes back null here, not as an empty list.
        this.times = in.createTypedArrayList(NextDeparture.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.display);
        dest.writeTypedList(this.times);
    }
}
