/*
 * Represents one stop call of a vehicle journey: the stop point's identifiers, name and
 * coordinates, the departure time and wait, boarding and alighting values, and the lines serving
 * the stop. Gson reads the @Expose fields. precision, timetableid and mode carry no @Expose and
 * have their own setters. Those extra fields feed two derived answers: isDepartureNow compares the
 * wait with precision plus a fixed margin, and getVehicleJourney pulls one segment out of the
 * pipe-separated timetableid. Parcelable moves it between components, and DateFormatInterface
 * reports the pattern of its date strings.
 */
package com.calberio.instantbase.model.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.calberio.maps.model.LatLng;
import com.calberio.sdk.tools.DateFormatInterface;

import java.util.ArrayList;
import java.util.List;

public class Timetable implements Parcelable, DateFormatInterface {

    private static final int EPS = 15;

    @Expose
    private String stopareaid;
    @Expose
    private double stoppointlat;
    @Expose
    private double stoppointlon;
    @Expose
    private String stoppointid;
    @Expose
    private String departuredatetime;
    @Expose
    private String stoppointname;
    @Expose
    private String departuredet;
    @Expose
    private int departurewait;
    @Expose
    private int sequence;

    @Expose
    private String boarding;
    @Expose
    private String alighting;

    @Expose
    private String info;
    @Expose
    private String maj;

    @Expose
    private int realtime;

    @Expose
    private List<Line> lines = new ArrayList<>();

    private int precision;
    private String timetableid;
    private String mode;

    public Timetable() {
    }

    /**
     * Reads in the same order writeToParcel writes, starting with sequence. Any change to one side
     * must be mirrored in the other.
     */
    protected Timetable(Parcel in) {
        sequence = in.readInt();
        stopareaid = in.readString();
        stoppointid = in.readString();
        stoppointlat = in.readDouble();
        stoppointlon = in.readDouble();
        stoppointname = in.readString();
        departuredatetime = in.readString();
        departurewait = in.readInt();
        boarding = in.readString();
        alighting = in.readString();
        realtime = in.readInt();
        info = in.readString();
        maj = in.readString();
        departuredet = in.readString();
        // lines comes back null if a null list was written by writeTypedList.
        lines = in.createTypedArrayList(Line.CREATOR);
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getTimetableid() {
        return timetableid;
    }

    public void setTimetableid(String timetableid) {
        this.timetableid = timetableid;
    }

    public String getLinemode() {
        return mode;
    }

    public void setLinemode(String mode) {
        this.mode = mode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }


    /**
     * Splits timetableid on the literal pipe, which is escaped because split takes a regex. It
     * returns the third segment, but only when there are at least four segments. For example,
     * a|b|c|d gives c, while a|b|c, a null id or an empty id gives an empty string.
     */
    public String getVehicleJourney() {
        if (timetableid != null && !timetableid.isEmpty()) {
            if (timetableid.split("\\|").length > 3)
                return timetableid.split("\\|")[2];
        }
        return "";
    }

    public String getStoppointid() {
        return stoppointid;
    }

    public void setStoppointid(String stoppointid) {
        this.stoppointid = stoppointid;
    }

    /**
     * Boxes the primitive coordinate. The matching setter unboxes its argument, so passing null to
     * it throws NullPointerException.
     */
    public Double getStoppointlat() {
        return stoppointlat;
    }

    public void setStoppointlat(Double stoppointlat) {
        this.stoppointlat = stoppointlat;
    }

    public Double getStoppointlon() {
        return stoppointlon;
    }

    public void setStoppointlon(Double stoppointlon) {
        this.stoppointlon = stoppointlon;
    }

    public String getStoppointname() {
        return stoppointname;
    }

    public void setStoppointname(String stoppointname) {
        this.stoppointname = stoppointname;
    }

    public String getDeparturedatetime() {
        return departuredatetime;
    }

    public void setDeparturedatetime(String departuredatetime) {
        this.departuredatetime = departuredatetime;
    }

    public int getDeparturewait() {
        return departurewait;
    }

    /**
     * True when the wait is strictly below precision plus EPS. With precision 30 the limit is 45,
     * so a wait of 44 counts as now and 45 does not. precision defaults to 0, which gives a limit
     * of 15.
     */
    public boolean isDepartureNow() {
        int exp = precision + EPS;
        return departurewait < (exp);
    }

    public void setDeparturewait(int departurewait) {
        this.departurewait = departurewait;
    }

    public String getBoarding() {
        return boarding;
    }

    public void setBoarding(String boarding) {
        this.boarding = boarding;
    }

    public String getAlighting() {
        return alighting;
    }

    public void setAlighting(String alighting) {
        this.alighting = alighting;
    }

    public int getRealtime() {
        return realtime;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMaj() {
        return maj;
    }

    public void setMaj(String maj) {
        this.maj = maj;
    }

    public String getDeparturedet() {
        return departuredet;
    }

    public void setDeparturedet(String departuredet) {
        this.departuredet = departuredet;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    /**
     * Builds a new LatLng from the stored coordinates on every call.
     * VehicleJourney.getPositionAllTimetables collects one of these per stop call.
     */
    public LatLng getPosition() {
        return new LatLng(stoppointlat, stoppointlon);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeString(stopareaid);
        dest.writeString(stoppointid);
        dest.writeDouble(stoppointlat);
        dest.writeDouble(stoppointlon);
        dest.writeString(stoppointname);
        dest.writeString(departuredatetime);
        dest.writeInt(departurewait);
        dest.writeString(boarding);
        dest.writeString(alighting);
        dest.writeInt(realtime);
        dest.writeString(info);
        dest.writeString(maj);
        dest.writeString(departuredet);
        dest.writeTypedList(lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Timetable> CREATOR = new Parcelable.Creator<Timetable>() {
        @Override
        public Timetable createFromParcel(Parcel source) {
            return new Timetable(source);
        }

        @Override
        public Timetable[] newArray(int size) {
            return new Timetable[size];
        }
    };

    /**
     * Pattern for this object's date strings: a four-digit year, month and day, then 24-hour
     * hours, minutes and seconds.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }
}
