/*
 * Groups the next-departure results for several stops into three parts: a timestamp, a list of
 * NextDeparture lists (one inner list per entry), and a list of NextDeparturesByLine. It parcels
 * these so they can move between Android components. Unlike the typed-list responses, it parcels
 * its lists with writeList/readList, so each element is written as a generic value and resolved
 * through a class loader when read back.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.v2.NextDeparturesByLine;

import java.util.ArrayList;
import java.util.List;

public class GetXStopTimetablesResponseV2 implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * A nested list. The outer list is parcelled with writeList, which writes each inner list as a
     * list value in turn.
     */
    @Expose
    private List<List<NextDeparture>> xjourneytimes = new ArrayList<>();
    /**
     * Has a getter but no setter, so only deserialisation or the Parcel constructor fills it.
     */
    @Expose
    private List<NextDeparturesByLine> lines = new ArrayList<>();

    public List<NextDeparturesByLine> getLines() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<List<NextDeparture>> getXjourneytimes() {
        return xjourneytimes;
    }

    public void setXjourneytimes(List<List<NextDeparture>> xjourneytimes) {
        this.xjourneytimes = xjourneytimes;
    }

    public GetXStopTimetablesResponseV2() {
    }

    protected GetXStopTimetablesResponseV2(Parcel in) {
        this.timestamp = in.readString();
        // readList adds into an existing list, so a fresh list is created first. The NextDeparture
        // class loader is used to find the element classes within the inner lists.
        this.xjourneytimes = new ArrayList<>();
        in.readList(this.xjourneytimes, NextDeparture.class.getClassLoader());
        this.lines = new ArrayList<>();
        // Read after xjourneytimes because writeToParcel writes it after. Swapping either side
        // would decode the departure lists as lines.
        in.readList(this.lines, NextDeparturesByLine.class.getClassLoader());
    }

    public static final Creator<GetXStopTimetablesResponseV2> CREATOR = new Creator<GetXStopTimetablesResponseV2>() {
        @Override
        public GetXStopTimetablesResponseV2 createFromParcel(Parcel source) {
            return new GetXStopTimetablesResponseV2(source);
        }

        @Override
        public GetXStopTimetablesResponseV2[] newArray(int size) {
            return new GetXStopTimetablesResponseV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // writeList handles any element type the Parcel can write, which is why it copes with the
        // nested list here where writeTypedList would need Parcelable elements.
        dest.writeList(this.xjourneytimes);
        dest.writeList(this.lines);
    }
}
