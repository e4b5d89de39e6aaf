/*
 * Pairs a timestamp with a list of Line objects, which Gson fills through the @Expose fields or
 * callers set, and parcels both for transfer between Android components. The Parcel constructor
 * reads the timestamp and then the typed list, the exact order writeToParcel uses.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LinesResponse implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * Empty by default, so getLines returns an empty list rather than null until a setter or
     * deserialisation replaces it.
     */
    @Expose
    private List<Line> lines = new ArrayList<>();

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public LinesResponse() {
    }

    protected LinesResponse(Parcel in) {
        this.timestamp = in.readString();
        // Line.CREATOR rebuilds each element. This read must stay second, as writeToParcel writes
        // the list after the string.
        this.lines = in.createTypedArrayList(Line.CREATOR);
    }

    public static final Creator<LinesResponse> CREATOR = new Creator<LinesResponse>() {
        @Override
        public LinesResponse createFromParcel(Parcel source) {
            return new LinesResponse(source);
        }

        @Override
        public LinesResponse[] newArray(int size) {
            return new LinesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes requires the same change in the Parcel constructor.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.lines);
    }
}
