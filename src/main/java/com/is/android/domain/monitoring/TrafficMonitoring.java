/*
 * Holds one monitoring schedule for a line: which days, a date range, a daily time window, an
 * on/off flag, and the line itself, either as a full Line or as four flat fields. The Line
 * constructor and the three preset methods fill the days, the window and the flag from the
 * constants. getLine returns the stored Line and otherwise builds one from the flat fields.
 * Parcelable support writes every field in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.is.android.domain.monitoring;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.instantbase.model.line.Line;

public class TrafficMonitoring implements Parcelable {

    private String id;
    private String days;
    private String startDate;
    private String endDate;
    private String dailyStartTime;
    private String dailyEndTime;
    private boolean isActive;
    private String lineExternalCode;
    private String lineName;
    private String lineCode;
    private String lineMode;

    // Line could be set or built from lineExternalCode, lineName, lineCode and lineMode
    private Line line;

    /**
     * The all-day window runs from the morning start to the afternoon end, so 06:30–19:30 covers
     * both shorter presets.
     */
    public static final String DEFAULT_MONITORING_START_TIME_ALL_DAY = "06:30";
    public static final String DEFAULT_MONITORING_END_TIME_ALL_DAY = "19:30";

    public static final String DEFAULT_MONITORING_START_TIME_MORNING = "06:30";
    public static final String DEFAULT_MONITORING_END_TIME_MORNING = "09:30";

    public static final String DEFAULT_MONITORING_START_TIME_AFTERNOON = "16:30";
    public static final String DEFAULT_MONITORING_END_TIME_AFTERNOON = "19:30";
    /**
     * All three presets use this value; only the daily window differs between them.
     */
    public static final String DEFAULT_MONITORING_DAYS = "1111100";

    /**
     * Sets nothing, so every field stays null or false until a setter or the Parcel constructor
     * fills it.
     */
    public TrafficMonitoring() {

    }

    /**
     * Applies the all-day preset first. A null line leaves the field null, so getLine then builds
     * its result from the flat line fields, which this constructor never sets.
     */
    public TrafficMonitoring(Line line) {
        setDefaultValuesAllDay();

        if (line != null) {
            this.line = line;
        }
    }

    public void setDefaultValuesAllDay() {
        this.days = DEFAULT_MONITORING_DAYS;
        this.dailyStartTime = DEFAULT_MONITORING_START_TIME_ALL_DAY;
        this.dailyEndTime = DEFAULT_MONITORING_END_TIME_ALL_DAY;
        this.isActive = true;
  }

    public void setDefaultValuesMorning() {
        this.days = DEFAULT_MONITORING_DAYS;
        this.dailyStartTime = DEFAULT_MONITORING_START_TIME_MORNING;
        this.dailyEndTime = DEFAULT_MONITORING_END_TIME_MORNING;
        this.isActive = true;
    }

    public void setDefaultValuesAfternoon() {
        this.days = DEFAULT_MONITORING_DAYS;
        this.dailyStartTime = DEFAULT_MONITORING_START_TIME_AFTERNOON;
        this.dailyEndTime = DEFAULT_MONITORING_END_TIME_AFTERNOON;
        this.isActive = true;
    }

    /**
     * Copies the flat fields onto a new Line: lineExternalCode becomes id, lineName becomes sname,
     * lineCode becomes coloururl and lineMode becomes mode.
     */
    private Line getMinimalLineObject() {
        Line line = new Line();
        line.setId(this.lineExternalCode);
        line.setSname(this.lineName);
        line.setColoururl(this.lineCode);
        line.setMode(this.lineMode);
        return line;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @NonNull
    public String getDays() {
        return this.days;
    }

    public void setDays(@NonNull String days) {
        this.days = days;
    }

    /**
     * startDate and endDate have no setters; within this class they are only filled from a Parcel.
     */
    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    @NonNull
    public String getDailyStartTime() {
        return this.dailyStartTime;
    }

    public void setDailyStartTime(@NonNull String dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    @NonNull
    public String getDailyEndTime() {
        return this.dailyEndTime;
    }

    public void setDailyEndTime(@NonNull String dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    // Optional field
    @NonNull
    public Line getLine() {
        // When no Line is stored, a new one is built on each call and not kept, so changes made to
        // the returned object are lost on the next call.
        if (this.line != null) {
            return this.line;
        } else {
            return getMinimalLineObject();
        }
    }

    public void setLine(Line line) {
        this.line = line;
    }

    @Override
    public String toString() {
        return "TrafficMonitoring{" +
                "id='" + id + '\'' +
                ", days='" + days + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", dailyStartTime='" + dailyStartTime + '\'' +
                ", dailyEndTime='" + dailyEndTime + '\'' +
                ", isActive=" + isActive +
                ", lineExternalCode='" + lineExternalCode + '\'' +
                ", lineName='" + lineName + '\'' +
                ", lineCode='" + lineCode + '\'' +
                ", lineMode='" + lineMode + '\'' +
                ", line='" + line + '\'' +
                '}';
    }

    /***********************************************************************************************
     *
     * PARCELABLE
     *
     **********************************************************************************************/

    protected TrafficMonitoring(Parcel in) {
        id = in.readString();
        days = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        dailyStartTime = in.readString();
        dailyEndTime = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isActive = in.readByte() != 0;
        lineExternalCode = in.readString();
        lineName = in.readString();
        lineCode = in.readString();
        lineMode = in.readString();
        // Must stay last to match writeToParcel. The Line class loader is needed to rebuild the
        // nested Parcelable, and a null line written there comes back null.
        line = in.readParcelable(Line.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands off to
     * the Parcel constructor.
     */
    public static final Creator<TrafficMonitoring> CREATOR = new Creator<TrafficMonitoring>() {
        @Override
        public TrafficMonitoring createFromParcel(Parcel in) {
            return new TrafficMonitoring(in);
        }

        @Override
        public TrafficMonitoring[] newArray(int size) {
            return new TrafficMonitoring[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Adding or moving a field here needs the same change
        // in the Parcel constructor, or every later field reads the wrong value.
        dest.writeString(id);
        dest.writeString(days);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(dailyStartTime);
        dest.writeString(dailyEndTime);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(lineExternalCode);
        dest.writeString(lineName);
        dest.writeString(lineCode);
        dest.writeString(lineMode);
        dest.writeParcelable(line, flags);
    }
}
