/*
 * Stop is a Place extended with realtime data, timetable schedules, accessibility values, a
 * guidance status, an estimated duration and a crowdsourcing report. Gson reads and writes it
 * through its annotations (one field also maps for Jackson), and it also travels as an Android
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, after Place's own fields. StopArea and StopPoint extend it and append their fields after
 * these.
 */
package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Place;
import com.calberio.model.core.data.transport.CrowdSourcingReport;
import com.calberio.repository.journey.data.model.Schedule;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public class Stop extends Place {

    /**
     * The three values that guidingRoadMapStatus is meant to hold; its setter accepts any int
     * without checking against them.
     */
    public static final int GUIDING_ROADMAP_STATUS_STOP_NOT_REACHED = 0;
    public static final int GUIDING_ROADMAP_STATUS_STOP_INSIDE = 1;
    public static final int GUIDING_ROADMAP_STATUS_STOP_REACHED = 2;
    @Expose
    @SerializedName("realtime")
    private long realtime;
    @SerializedName("schedules")
    private List<Schedule> schedules;
    /**
     * Gson fills this from any one of the listed keys on input but always writes the key
     * "wheelchairboarding".
     */
    @Expose
    @SerializedName(value = "wheelchairboarding", alternate = {"haswheelchair", "wheelchairs", "wheelchair"})
    protected String wheelchairboarding;
    @Expose
    @SerializedName("haselevator")
    @JsonProperty("haselevator")
    private String haselevator;
    /**
     * These two fields have no serialization annotations, yet writeToParcel and the parcel
     * constructor always carry them.
     */
    private int estimatedDuration;
    private CrowdSourcingReport crowdsourcingReport;

    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel in) {
            return new Stop(in);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };
    /**
     * The field initializer runs before any constructor body, so a new Stop starts as not reached;
     * the parcel constructor then replaces it with the stored value.
     */
    private int guidingRoadMapStatus = GUIDING_ROADMAP_STATUS_STOP_NOT_REACHED;


    public Stop() {

    }

    /**
     * Read order: Place fields, realtime, a presence byte with optional schedules, wheelchair,
     * elevator, guidance status, duration, report. Swapping any two steps shifts every later read.
     */
    protected Stop(Parcel in) {
        super(in);
        realtime = in.readLong();
        // The presence byte keeps a null list distinct from an empty one: 0x01 means a list
        // follows, anything else restores null.
        if (in.readByte() == 0x01) {
            schedules = new ArrayList<>();
            in.readList(schedules, Schedule.class.getClassLoader());
        } else {
            schedules = null;
        }
        wheelchairboarding = in.readString();
        haselevator = in.readString();
        guidingRoadMapStatus = in.readInt();
        estimatedDuration = in.readInt();
        crowdsourcingReport = in.readParcelable(CrowdSourcingReport.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(realtime);
        if (schedules == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(schedules);
        }
        dest.writeString(wheelchairboarding);
        dest.writeString(haselevator);
        dest.writeInt(guidingRoadMapStatus);
        dest.writeInt(estimatedDuration);
        dest.writeParcelable(crowdsourcingReport, flags);
    }

    public void setGuidingRoadMapStatus(int guidingRoadMapStatus) {
        this.guidingRoadMapStatus = guidingRoadMapStatus;
    }

    public int getGuidingRoadMapStatus() {
        return guidingRoadMapStatus;
    }

    public void setRealtime(long realtime) {
        this.realtime = realtime;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public long getRealtime() {
        return realtime;
    }

    /**
     * This overload unboxes its argument, so passing null throws NullPointerException.
     */
    public void setRealtime(Long realtime) {
        this.realtime = realtime;
    }

    public String getWheelchairboarding() {
        return this.wheelchairboarding;
    }

    public void setWheelchairboarding(String wheelchairboarding) {
        this.wheelchairboarding = wheelchairboarding;
    }

    public String getElevator() {
        return this.haselevator;
    }

    public boolean hasElevatorRealTimeOnStop() {
        // The match is exact and case-sensitive, so "available_realtime" or a null value gives
        // false.
        return getElevator() != null && getElevator().equals("AVAILABLE_REALTIME");
    }

    public void setHaselevator(String hse) {
        this.haselevator = hse;
    }

    public String getCityOrName() {
        // Kotlin's isBlank also treats whitespace as blank: a city of "  " with name "Gare"
        // returns "Gare".
        return getCity() == null || StringsKt.isBlank(getCity()) ? getName() : getCity();
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public int getEstimatedDuration() {
        return estimatedDuration;
    }

    public void setEstimatedDuration(int estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }

    public CrowdSourcingReport getCrowdsourcingReport() {
        return crowdsourcingReport;
    }

    public void setCrowdsourcingReport(CrowdSourcingReport crowdsourcingReport) {
        this.crowdsourcingReport = crowdsourcingReport;
    }

    @Override
    public String toString() {
        // Fields are joined with no separator, e.g. "Stop{city='Nice'newCity='X'name='Gare'}".
        return "Stop{" +
                "city='" + getCity() + '\'' +
                "newCity='" + getNewcity() + '\'' +
                "name='" + getName() + '\'' +
                '}';
    }
}
