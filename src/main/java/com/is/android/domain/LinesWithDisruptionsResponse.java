/*
 * Holds a timestamp, a list of Line objects and a separate list of LinesDisruption items, filled
 * by Gson through the @Expose fields or by the setters. Nothing in this class links a disruption
 * to a line, so callers must match them up themselves. Parcelling writes the timestamp, then the
 * lines, then the disruptions, and the Parcel constructor reads them back in that same order.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

public class LinesWithDisruptionsResponse implements Parcelable {

    @Expose
    private String timestamp;
    /**
     * Both lists start empty, so getters return empty lists rather than null unless a setter
     * stores null.
     */
    @Expose
    private List<Line> lines = new ArrayList<>();
    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();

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

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<LinesDisruption> disruptions) {
        this.disruptions = disruptions;
    }

    public LinesWithDisruptionsResponse() {
    }

    /**
     * Three reads in the write order. Because both lists are typed lists, reading them in swapped
     * order would feed Line data to LinesDisruption.CREATOR.
     */
    protected LinesWithDisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.lines = in.createTypedArrayList(Line.CREATOR);
        // LinesDisruption.CREATOR rebuilds each disruption entry.
        this.disruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    public static final Creator<LinesWithDisruptionsResponse> CREATOR = new Creator<LinesWithDisruptionsResponse>() {
        @Override
        public LinesWithDisruptionsResponse createFromParcel(Parcel source) {
            return new LinesWithDisruptionsResponse(source);
        }

        @Override
        public LinesWithDisruptionsResponse[] newArray(int size) {
            return new LinesWithDisruptionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be written and read at the same position on both sides of the
        // parcel.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.lines);
        dest.writeTypedList(this.disruptions);
    }
}
