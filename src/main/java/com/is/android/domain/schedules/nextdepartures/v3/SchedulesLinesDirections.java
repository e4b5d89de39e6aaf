/*
 * Describes one line's next-departure result at a stop, in one of three shapes chosen by type.
 * DIRECTION fills directions, TIME fills times and DISPLAY fills displays, and error carries a
 * failure code. Each nested list is parcelled through its element type's CREATOR. The isType
 * methods compare type against the constants, and SchedulesStopArea reads getType and getDisplays
 * to build display-based departures.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class SchedulesLinesDirections implements Parcelable {

    /**
     * These string values are what type is compared against, so they must match the server's
     * spelling exactly, case included.
     */
    public static final String DIRECTION = "DIRECTION";
    public static final String TIME = "TIME";
    public static final String DISPLAY = "DISPLAY";

    @Expose
    private Line line;
    @Expose
    private List<SchedulesDirections> directions;
    @Expose
    private List<SchedulesDisplays> displays;
    @Expose
    private List<NextDeparture> times;
    @Expose
    private String error;

    /**
     * Reads the fields in the order written by writeToParcel, type included.
     */
    protected SchedulesLinesDirections(Parcel in) {
        line = in.readParcelable(Line.class.getClassLoader());
        directions = in.createTypedArrayList(SchedulesDirections.CREATOR);
        displays = in.createTypedArrayList(SchedulesDisplays.CREATOR);
        times = in.createTypedArrayList(NextDeparture.CREATOR);
        error = in.readString();
        // The second-to-last write in writeToParcel is error; type follows it, so both sides end
        // with error, type.
        type = in.readString();
    }

    @JsonProperty("type")
    private String type;

    /**
     * Source-only retention means the annotation is only seen by lint and tooling to restrict
     * String arguments to the three constants; it leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({DIRECTION, TIME, DISPLAY})
    public @interface SchedulesLinesDirectionsType {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: line, directions, displays, times, error, type.
        dest.writeParcelable(line, flags);
        dest.writeTypedList(directions);
        dest.writeTypedList(displays);
        dest.writeTypedList(times);
        dest.writeString(error);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesLinesDirections> CREATOR = new Parcelable.Creator<SchedulesLinesDirections>() {
        @Override
        public SchedulesLinesDirections createFromParcel(Parcel in) {
            return new SchedulesLinesDirections(in);
        }

        @Override
        public SchedulesLinesDirections[] newArray(int size) {
            return new SchedulesLinesDirections[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Line getLine() {
        return line;
    }

    public List<SchedulesDirections> getDirections() {
        return directions;
    }

    public List<SchedulesDisplays> getDisplays() {
        return displays;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    public String getError() {
        return error;
    }

    /**
     * Gives JSON-built objects empty immutable lists for any key the payload omits, so the getters
     * return an empty list rather than null in that case.
     */
    private SchedulesLinesDirections() {
        directions = Collections.emptyList();
        displays = Collections.emptyList();
        times = Collections.emptyList();
    }

    /**
     * Needs type to be non-null, since calling equals on a null type throws NullPointerException.
     * The match is exact, so "direction" in lower case returns false.
     */
    public boolean isTypeDirection() {
        return type.equals(DIRECTION);
    }

    public boolean isTypeTimes() {
        return type.equals(TIME);
    }

    public boolean isTypeDisplay() {

        return type.equals(DISPLAY);
    }
}
