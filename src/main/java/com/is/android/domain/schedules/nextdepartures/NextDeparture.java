/*
 * Describes one departure from a stop point. Gson fills it through the @Expose fields,
 * completeWithLineDeparture can add line data, completeWithDestinationTime can set the terminus,
 * and it travels between Android components as a Parcelable. The realtime code decides what the
 * departure text shows: DISPLAYINFO returns the info text, otherwise the text comes from the wait
 * or from the departure date string. Times are formatted by DateTools.getHours, which receives
 * this object as a DateFormatInterface whose getDateFormat reports a pattern detected from
 * departuredatetime. isDepartureNow compares departurewait with a caller-set precision plus a
 * fixed margin.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calberio.core.util.date.CoreFormatTools;
import com.calberio.instantbase.model.line.Line;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.R;
import com.is.android.tools.date.DateTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NextDeparture implements Parcelable, DateFormatInterface {

    /**
     * Margin added to precision in isDepartureNow. With precision 0, a wait of 14 counts as now
     * and 15 does not.
     */
    private static final int EPS = 15;

    /**
     * Codes stored in realtime; getDepartureTimeInfo reacts to DISPLAYINFO alone.
     */
    public static final int THEORIC=0;
    public static final int REALTIME =1;
    public static final int DEVIATION =2;
    public static final int CANCELED =3;
    public static final int ENDSERVICE =4;
    public static final int DISPLAYINFO=5;


    @Expose
    private String operatorId;
    @Expose
    private String businessdate;
    @Expose
    private String vehiclejourneyid;
    private String stopareaid;
    @Expose
    private String vehiclejourneyname;
    @Expose
    private String linemode; //mode
    @Expose
    private String lineid;
    @Expose
    private String linesname;
    @Expose
    private String linelname;
    @Expose
    private String linettsname;
    @Expose
    private String destinationdisplay; //<- terminus
    @Expose
    private String stoppointid;
    @Expose
    private String stoppointname;
    @Expose
    private String departuredatetime;
    /**
     * Compared against precision plus EPS in isDepartureNow and formatted as a duration in
     * getDepartureTimeInfo.
     */
    @Expose
    private int departurewait;
    @Expose
    private String boarding;
    @Expose
    private String alighting;
    /**
     * Holds one of the THEORIC to DISPLAYINFO codes declared above.
     */
    @Expose
    private int realtime;
    @Expose
    private String maj;
    @Expose
    private String departuredet;
    @Expose
    private String info;
    @Expose
    private int disruption;
    @Expose
    private String boardingPoint;
    @Expose
    private int departureDelay;
    @Expose
    private String theoreticalDepartureDateTime;



    public int getDepartureDelay() {
        return departureDelay;
    }

    public void setDepartureDelay(int departureDelay) {
        this.departureDelay = departureDelay;
    }

    public String getTheoreticalDepartureDateTime() {
        return theoreticalDepartureDateTime;
    }

    public void setTheoreticalDepartureDateTime(String theoreticalDepartureDateTime) {
        this.theoreticalDepartureDateTime = theoreticalDepartureDateTime;
    }
    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /**
     * The comparison is strict, so a wait equal to precision plus 15 is not "now". With precision
     * 5, only waits below 20 qualify.
     */
    public boolean isDepartureNow() {
        return (departurewait < (precision + EPS));
    }

    // Internal. The way to display departure time
    private String nextDepartureType;
    /**
     * Defaults to 0, which reduces the threshold in isDepartureNow to EPS alone. Like
     * nextDepartureType, it is not written to the parcel.
     */
    private int precision;



    public String getNextDepartureType() {
        return nextDepartureType;
    }

    public void setNextDepartureType(String nextDepartureType) {
        this.nextDepartureType = nextDepartureType;
    }

    /**
     * Empty marker annotation retained only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {}

    /**
     * String constants for nextDepartureType. The annotation itself is dropped at compile time,
     * but the constants are compile-time strings and stay usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NextDepartureType {
        String DIRECT = "DIRECT";
        String LINEDISPLAY = "LINEDISPLAY";
        String LINEDIRECTION = "LINEDIRECTION";
        String LINETIME = "LINETIME";
        String TIMESBOARD = "TIMESBOARD";
    }

    /**
     * completeWithLineDeparture overwrites color and textcolor with the Line's getColoururl and
     * getTextcoloururl values, replacing any JSON value.
     */
    @Expose
    private String color;
    @Expose
    private String textcolor;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    /**
     * The stop coordinates are read from JSON but not parcelled, so they come back as 0.0 after a
     * parcel round trip.
     */
    @Expose
    private double stoppointlat;
    @Expose
    private double stoppointlon;

    public double getStoppointlat() {
        return stoppointlat;
    }

    public void setStoppointlat(double stoppointlat) {
        this.stoppointlat = stoppointlat;
    }

    public double getStoppointlon() {
        return stoppointlon;
    }

    public void setStoppointlon(double stoppointlon) {
        this.stoppointlon = stoppointlon;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getBusinessdate() {
        return businessdate;
    }

    public void setBusinessdate(String businessdate) {
        this.businessdate = businessdate;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public String getVehiclejourneyname() {
        return vehiclejourneyname;
    }

    public void setVehiclejourneyname(String vehiclejourneyname) {
        this.vehiclejourneyname = vehiclejourneyname;
    }

    public String getLinemode() {
        return linemode;
    }

    public void setLinemode(String linemode) {
        this.linemode = linemode;
    }

    public String getLineid() {
        return lineid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public String getLinesname() {
        return linesname;
    }

    public void setLinesname(String linesname) {
        this.linesname = linesname;
    }

    public String getLinelname() {
        return linelname;
    }

    public void setLinelname(String linelname) {
        this.linelname = linelname;
    }

    public String getLinettsname() {
        // Falls back to linesname when linettsname is null or empty.
        return !TextUtils.isEmpty(linettsname) ? linettsname : linesname;
    }

    public void setLinettsname(String linettsname) {
        this.linettsname = linettsname;
    }

    public String getDestinationdisplay() {
        return destinationdisplay;
    }

    public void setDestinationdisplay(String destinationdisplay) {
        this.destinationdisplay = destinationdisplay;
    }

    public String getStoppointid() {
        return stoppointid;
    }

    public void setStoppointid(String stoppointid) {
        this.stoppointid = stoppointid;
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

    public void setDeparturewait(int departurewait) {
        this.departurewait = departurewait;
    }

    /**
     * @return The info text for display-info departures, otherwise the wait time if the line is arriving now,
     * otherwise the departure time
     */
    public String getDepartureTimeInfo(boolean arriveNow, Context context) {
        // Display-info departures skip all time formatting and return info as it is, which may be
        // null.
        if (realtime == DISPLAYINFO) {
            return info;
        }
        // When the departure is arriving now and the formatted wait is an empty string, it falls
        // back to the timesheet_min text with 0, so something is always shown in place of the
        // wait.
        return arriveNow ? CoreFormatTools.formatDurationToDisplay(departurewait, context.getResources()).toString().equals("") ?
                context.getResources().getString(R.string.timesheet_min, 0) :
                CoreFormatTools.formatDurationToDisplay(departurewait, context.getResources()).toString() :
                DateTools.getHours(departuredatetime, this);
    }

    /**
     *
     * @return The departure hour as text
     */
    public String getDepartureHour() {
        return DateTools.getHours(departuredatetime, this);
    }

    /**
     *
     * @return The theoretical departure hour as text, or the departure hour if there is none
     */
    public String getTheoriticalDepartureHour() {
        // The pattern reported by getDateFormat is still picked from departuredatetime, even when
        // the theoretical string is the one being formatted.
        if (theoreticalDepartureDateTime != null) {
            return DateTools.getHours(theoreticalDepartureDateTime, this);
        }
        return DateTools.getHours(departuredatetime, this);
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getDisruption() {
        return disruption;
    }

    public void setDisruption(int disruption) {
        this.disruption = disruption;
    }

    @Override
    public String getDateFormat() {
        // Patterns are tried in this order and the first one isValidDateFormat accepts wins, so
        // the order decides between patterns that both accept a string. If none accepts, the
        // space-separated pattern is returned.
        if(DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm", departuredatetime)){
            return "yyyy-MM-dd'T'HH:mm";
        }
        if(DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", departuredatetime)){
            return "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        }
        if(DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", departuredatetime)){
            return "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        }
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Leaves every field at its default for Gson or the setters to fill.
     */
    public NextDeparture() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field by field.
        // stopareaid, color, textcolor, the stop coordinates, precision and nextDepartureType are
        // not written, so they come back at their defaults.
        dest.writeString(this.operatorId);
        dest.writeString(this.businessdate);
        dest.writeString(this.vehiclejourneyid);
        dest.writeString(this.vehiclejourneyname);
        dest.writeString(this.linemode);
        dest.writeString(this.lineid);
        dest.writeString(this.linesname);
        dest.writeString(this.linelname);
        dest.writeString(this.linettsname);
        dest.writeString(this.destinationdisplay);
        dest.writeString(this.stoppointid);
        dest.writeString(this.stoppointname);
        dest.writeString(this.departuredatetime);
        dest.writeInt(this.departurewait);
        dest.writeString(this.boarding);
        dest.writeString(this.alighting);
        dest.writeInt(this.realtime);
        dest.writeString(this.maj);
        dest.writeString(this.departuredet);
        dest.writeString(this.info);
        dest.writeInt(this.disruption);
        dest.writeString(this.boardingPoint);
        dest.writeInt(this.departureDelay);
        dest.writeString(this.theoreticalDepartureDateTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any new field must be added at the same
     * position in both.
     */
    protected NextDeparture(Parcel in) {
        this.operatorId = in.readString();
        this.businessdate = in.readString();
        this.vehiclejourneyid = in.readString();
        this.vehiclejourneyname = in.readString();
        this.linemode = in.readString();
        this.lineid = in.readString();
        this.linesname = in.readString();
        this.linelname = in.readString();
        this.linettsname = in.readString();
        this.destinationdisplay = in.readString();
        this.stoppointid = in.readString();
        this.stoppointname = in.readString();
        this.departuredatetime = in.readString();
        this.departurewait = in.readInt();
        this.boarding = in.readString();
        this.alighting = in.readString();
        this.realtime = in.readInt();
        this.maj = in.readString();
        this.departuredet = in.readString();
        this.info = in.readString();
        this.disruption = in.readInt();
        this.boardingPoint = in.readString();
        this.departureDelay = in.readInt();
        this.theoreticalDepartureDateTime = in.readString();
    }

    public static final Creator<NextDeparture> CREATOR = new Creator<NextDeparture>() {
        @Override
        public NextDeparture createFromParcel(Parcel source) {
            return new NextDeparture(source);
        }

        @Override
        public NextDeparture[] newArray(int size) {
            return new NextDeparture[size];
        }
    };

    /**
     * Overwrites operator, mode, line id, names and colours with the Line's values, replacing
     * whatever the JSON supplied for those fields. Timing and stop fields are left untouched.
     */
    public void completeWithLineDeparture(Line linedep) {
        this.operatorId = linedep.getOperatorid();
        this.linemode = linedep.getMode();
        this.lineid = linedep.getId();
        this.linelname = linedep.getLname();
        this.linesname = linedep.getSname();
        this.linettsname = linedep.getTtsName();
        this.textcolor = linedep.getTextcoloururl();
        this.color = linedep.getColoururl();
    }


    public void completeWithDestinationTime(String dt) {
        // Replaces the terminus text that destinationdisplay got from JSON.
        this.destinationdisplay = dt;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }
}
