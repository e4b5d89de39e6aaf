/*
 * Extends Place with a start date kept as the raw string from JSON, bound to startdate for both
 * Gson and Jackson. Parcelling writes Place's fields first through super and then the date, and
 * the Parcel constructor reads them back in that order.
 */
package com.calberio.instantbase.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Place;

/**
 * A place where an event happens, with its ISO 8601 start date; trips to it aim to arrive by then.
 */
public class Event extends Place implements Parcelable {

    @SerializedName("startdate")
    @JsonProperty("startdate")
    private String startDate;

    public Event() {
    }

    protected Event(Parcel in) {
        super(in);
        startDate = in.readString();
    }

    /**
     * The Creator rebuilds an Event rather than a Place, so the start date survives the parcel.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(startDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
