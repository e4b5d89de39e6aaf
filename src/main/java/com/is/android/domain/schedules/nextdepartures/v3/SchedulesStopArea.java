/*
 * Represents the next-departure answer for a stop area, optionally toward a destination stop area.
 * Its type picks the shape: DIRECT results fill directs, while LINE results fill lines, a list of
 * SchedulesLinesDirections each carrying its own type. getNextDepartures and getSchedulesDisplays
 * walk lines only when type is LINE and read the DISPLAY entries. getNextDepartures hands each
 * display, with this object and its line, to NextDepartureAdapterItemFactory. Parcelling keeps six
 * fields: stopArea, toStopArea, directs, lines, error, type.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchedulesStopArea implements Parcelable {

    public static final String DIRECT = "DIRECT";
    public static final String LINE = "LINE";
    public static final String DISPLAY_DETAILS = "DISPLAY_DETAILS";
    public static final String TIMESBOARD = "TIMESBOARD";

    /**
     * Possible values of error. They are only declared here; no method in this class compares
     * against them.
     */
    public static final String ERROR_LINE_NOT_FOUND = "LINE_NOT_FOUND";
    public static final String ERROR_NO_SCHEDULE_AVAILABLE = "NO_SCHEDULE_AVAILABLE";
    public static final String ERROR_NO_REAL_TIME_AVAILABLE = "NO_REALTIME_AVAILABLE";
    public static final String ERROR_SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE";

    @Expose
    private StopArea stopArea;
    @Expose
    private StopArea toStopArea;
    @Expose
    private List<SchedulesDirect> directs;
    @Expose
    private List<SchedulesLinesDirections> lines;

    @Expose
    private List<String> types;

    @JsonProperty("error")
    private String error;

    @JsonProperty("type")
    private String type;

    private List<SchedulesDirect> departures;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Compile-time check only, limiting type-tagged String parameters to the four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({DIRECT, LINE, DISPLAY_DETAILS, TIMESBOARD })
    public @interface NextDepartureStopAreaType {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SchedulesDirect> getDepartures() {
        return departures;
    }

    public void setDepartures(List<SchedulesDirect> departures) {
        this.departures = departures;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({})
    public @interface Def {
    }

    public StopArea getStopArea() {
        return stopArea;
    }

    public StopArea getToStopArea() {
        return toStopArea;
    }

    public List<SchedulesDirect> getDirects() {
        return directs;
    }

    public List<SchedulesLinesDirections> getLines() {
        return lines;
    }

    /**
     * Throws NullPointerException when type is null; isTypeTimesBoard below guards against that
     * case.
     */
    public boolean isTypeDirect() {
        return type.equals(DIRECT);
    }

    public boolean isTypeLine() {
        return type.equals(LINE);
    }

    /**
     * Builds next departures from the DISPLAY entries of a LINE stop area; null if a DISPLAY entry has no displays.
     */
    public List<NextDepartures> getNextDepartures() {
        // Switching on a null String throws NullPointerException, so type must be set before this
        // is called. Any type other than LINE skips to the final return null.
        switch (type) {
            case LINE:
                List<NextDepartures> listNextDepartures = new ArrayList<>();
                // Returns null for missing or empty lines, not an empty list.
                if (this.lines == null || this.lines.isEmpty()) {
                    return null;
                }

                for (SchedulesLinesDirections line : this.lines) {
                    // This local shadows the field type and holds the entry's own shape.
                    String type = line.getType();
                    Line lineLine = line.getLine();
                    // Entries with an empty or null type are skipped. Non-DISPLAY types such as
                    // DIRECTION or TIME match no case and add nothing.
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case SchedulesLinesDirections.DISPLAY:
                                List<SchedulesDisplays> schedulesDisplays = line.getDisplays();
                                if (schedulesDisplays != null && !schedulesDisplays.isEmpty()) {
                                    for (SchedulesDisplays subDisplays : schedulesDisplays) {
                                        // Adds one NextDepartures per display. For example, a
                                        // DISPLAY entry with 3 displays adds 3 items.
                                        listNextDepartures.add(NextDepartureAdapterItemFactory.buildNextDeparture(this, lineLine, subDisplays));
                                    }
                                } else {
                                    // Discards everything collected so far. With lines [DISPLAY
                                    // with 2 displays, DISPLAY with 0], the result is null rather
                                    // than 2 items.
                                    return null;
                                }
                                break;
                        }
                    }
                }
                // May be empty if no entry had type DISPLAY.
                return listNextDepartures;
        }

        return null;
    }

    /**
     * Only the first DISPLAY entry counts. If lines is [DIRECTION, DISPLAY with 4 displays,
     * DISPLAY with 2], this returns the 4. If that first DISPLAY entry has no displays, it returns
     * null without looking further. A null type throws NullPointerException at the switch.
     */
    public List<SchedulesDisplays> getSchedulesDisplays() {
        switch (type) {
            case LINE:
                if (this.lines == null || this.lines.isEmpty()) {
                    return null;
                }

                for (SchedulesLinesDirections line : this.lines) {
                    String type = line.getType();
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case SchedulesLinesDirections.DISPLAY:
                                List<SchedulesDisplays> schedulesDisplays = line.getDisplays();
                                if (schedulesDisplays != null && !schedulesDisplays.isEmpty()) {
                                    return schedulesDisplays;
                                } else {
                                    return null;
                                }
                        }
                    }
                }
        }

        return null;
    }


    /**
     * Used when Gson or Jackson builds the object, so list fields absent from the JSON stay
     * immutable empty lists instead of null.
     */
    private SchedulesStopArea() {
        directs = Collections.emptyList();
        lines = Collections.emptyList();
        types = Collections.emptyList();
        departures = Collections.emptyList();
    }

    /**
     * Treats null and empty the same way, which the getters themselves do not.
     */
    public boolean hasLines() {
        return (lines != null && !lines.isEmpty());
    }

    public String getError() {
        return error;
    }

    /**
     * Only stopArea, toStopArea, directs, lines, error and type survive parcelling; types and
     * departures come back null.
     */
    protected SchedulesStopArea(Parcel in) {
        stopArea = in.readParcelable(StopArea.class.getClassLoader());
        toStopArea = in.readParcelable(StopArea.class.getClassLoader());
        // Each element is rebuilt through SchedulesDirect.CREATOR, and each lines entry through
        // SchedulesLinesDirections.CREATOR.
        directs = in.createTypedArrayList(SchedulesDirect.CREATOR);
        lines = in.createTypedArrayList(SchedulesLinesDirections.CREATOR);
        error = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor's reads. types and departures are not
        // written, so adding them here also needs matching reads there.
        dest.writeParcelable(stopArea, flags);
        dest.writeParcelable(toStopArea, flags);
        dest.writeTypedList(directs);
        dest.writeTypedList(lines);
        dest.writeString(error);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesStopArea> CREATOR = new Parcelable.Creator<SchedulesStopArea>() {
        @Override
        public SchedulesStopArea createFromParcel(Parcel in) {
            return new SchedulesStopArea (in);
        }

        @Override
        public SchedulesStopArea[] newArray(int size) {
            return new SchedulesStopArea [size];
        }
    };

    /**
     * The emptiness check first stops a null type from reaching equals, so this returns false
     * instead of throwing.
     */
    public boolean isTypeTimesBoard() {
        return !TextUtils.isEmpty(type) && type.equals(TIMESBOARD);
    }
}
