/*
 * Holds the timings and messages for the check-in step of a flight: process times with and without
 * luggage, walking times to security, the stop area and the park, French and English messages, and
 * an info string. Jackson maps it from JSON, with explicit names only for the two message fields
 * and the park time. The class round-trips through a Parcel, with writeToParcel and the Parcel
 * constructor sharing one field order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Aircheck implements Parcelable {
    private String id;
    private int processtime;
    private int processtimewithlugagges;
    private int timetosecurity;
    private int timetostoparea;
    private int timetopark;
    /**
     * The JSON keys use underscores, so without these annotations Jackson would look for messageFr
     * and messageEn and leave the fields null.
     */
    @JsonProperty("message_fr")
    private String messageFr;
    @JsonProperty("message_en")
    private String messageEn;
    private String info;

    /**
     * From the capital P in getTimetoPark, Jackson would derive the property name timetoPark;
     * annotating both accessors keeps the key timetopark.
     */
    @JsonProperty("timetopark")
    public int getTimetoPark() {
        return timetopark;
    }

    @JsonProperty("timetopark")
    public void setTimetoPark(int timetopark) {
        this.timetopark = timetopark;
    }

    public void setProcesstimewithlugagges(int processtimewithlugagges) {
        this.processtimewithlugagges = processtimewithlugagges;
    }

    public int getProcesstimewithlugagges() {
        return processtimewithlugagges;
    }

    public Aircheck() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getProcesstime() {
        return processtime;
    }

    public void setProcesstime(int processtime) {
        this.processtime = processtime;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public int getTimetostoparea() {
        return timetostoparea;
    }

    public void setTimetostoparea(int timetostoparea) {
        this.timetostoparea = timetostoparea;
    }

    public String getMessageFr() {
        return messageFr;
    }

    public void setMessageFr(String messageFr) {
        this.messageFr = messageFr;
    }

    public String getMessageEn() {
        return messageEn;
    }

    public void setMessageEn(String messageEn) {
        this.messageEn = messageEn;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.processtime);
        dest.writeInt(this.processtimewithlugagges);
        dest.writeInt(this.timetosecurity);
        dest.writeInt(this.timetostoparea);
        dest.writeInt(this.timetopark);
        dest.writeString(this.messageFr);
        dest.writeString(this.messageEn);
        dest.writeString(this.info);
    }

    /**
     * Reads back by position in the order writeToParcel used; processtimewithlugagges sits between
     * processtime and timetosecurity on both sides.
     */
    protected Aircheck(Parcel in) {
        this.id = in.readString();
        this.processtime = in.readInt();
        this.processtimewithlugagges = in.readInt();
        this.timetosecurity = in.readInt();
        this.timetostoparea = in.readInt();
        this.timetopark = in.readInt();
        this.messageFr = in.readString();
        this.messageEn = in.readString();
        this.info = in.readString();
    }

    public static final Parcelable.Creator<Aircheck> CREATOR = new Parcelable.Creator<Aircheck>() {
        @Override
        public Aircheck createFromParcel(Parcel source) {
            return new Aircheck(source);
        }

        @Override
        public Aircheck[] newArray(int size) {
            return new Aircheck[size];
        }
    };
}
