/*
 * Gathers the airport-side steps of a flight leg into one Parcelable: the airport, the flight name
 * and times, and the stop area, check-in, security, gate and park records. None of its fields
 * carry JSON annotations, so any mapping relies on field or accessor names. writeToParcel and the
 * Parcel constructor carry every field in one fixed order that differs from declaration order.
 * Each nested object goes through writeParcelable, so its own CREATOR rebuilds it.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.airport.Airport;

public class AirFlightPath implements Parcelable {
    private Airport airport;
    private int timetocheck;
    private int duration;
    private String flightname;
    private String maindestination;
    private String flightinfo;
    private String departurerealtime;
    private String arrivalrealtime;
    private Airstoparea airstoparea;
    /**
     * The accessors for this field are getAircheck and setAircheck, so the field and accessor
     * names differ.
     */
    private Aircheck aircheckin;
    private Airsecurity airsecurity;
    private Airgate airgate;
    private Airpark airpark;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean alreadycheckedIn;


    public AirFlightPath() {
    }


    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public Airport getAirport() {
        return airport;
    }

    public void setAirport(Airport airport) {
        this.airport = airport;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFlightname() {
        return flightname;
    }

    public void setFlightname(String flightname) {
        this.flightname = flightname;
    }

    public String getMaindestination() {
        return maindestination;
    }

    public void setMaindestination(String maindestination) {
        this.maindestination = maindestination;
    }

    public String getFlightinfo() {
        return flightinfo;
    }

    public void setFlightinfo(String flightinfo) {
        this.flightinfo = flightinfo;
    }

    public String getDeparturerealtime() {
        return departurerealtime;
    }

    public void setDeparturerealtime(String departurerealtime) {
        this.departurerealtime = departurerealtime;
    }

    public String getArrivalrealtime() {
        return arrivalrealtime;
    }

    public void setArrivalrealtime(String arrivalrealtime) {
        this.arrivalrealtime = arrivalrealtime;
    }

    public Airstoparea getAirstoparea() {
        return airstoparea;
    }

    public void setAirstoparea(Airstoparea airstoparea) {
        this.airstoparea = airstoparea;
    }

    public Aircheck getAircheck() {
        return aircheckin;
    }

    public void setAircheck(Aircheck aircheckin) {
        this.aircheckin = aircheckin;
    }

    public Airsecurity getAirsecurity() {
        return airsecurity;
    }

    public void setAirsecurity(Airsecurity airsecurity) {
        this.airsecurity = airsecurity;
    }

    public Airgate getAirgate() {
        return airgate;
    }

    public void setAirgate(Airgate airgate) {
        this.airgate = airgate;
    }

    public Airpark getAirpark() {
        return airpark;
    }

    public void setAirpark(Airpark airpark) {
        this.airpark = airpark;
    }

    public boolean getAlreadycheckedIn() {
        return alreadycheckedIn;
    }

    public void setAlreadycheckedIn(boolean alreadycheckedIn) {
        this.alreadycheckedIn = alreadycheckedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags 0 writes each nested object plainly. writeParcelable also records the object's
        // class name, and a null nested object is written as a null marker that reads back as
        // null.
        dest.writeParcelable(this.airport, 0);
        dest.writeInt(this.duration);
        dest.writeString(this.flightname);
        dest.writeString(this.maindestination);
        dest.writeString(this.flightinfo);
        // timetocheck goes sixth here rather than in declaration order; the Parcel constructor
        // reads it at the same position, so both sides must change together.
        dest.writeInt(this.timetocheck);
        dest.writeString(this.departurerealtime);
        dest.writeString(this.arrivalrealtime);
        dest.writeParcelable(this.airstoparea, 0);
        dest.writeParcelable(this.aircheckin, 0);
        dest.writeParcelable(this.airsecurity, 0);
        dest.writeParcelable(this.airgate, 0);
        dest.writeParcelable(this.airpark, 0);
        dest.writeByte(this.alreadycheckedIn ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step. Each readParcelable uses the nested class's class loader
     * to find that class's CREATOR, and any mismatch in order would misread every later field.
     */
    protected AirFlightPath(Parcel in) {
        this.airport = in.readParcelable(Airport.class.getClassLoader());
        this.duration = in.readInt();
        this.flightname = in.readString();
        this.maindestination = in.readString();
        this.flightinfo = in.readString();
        this.timetocheck = in.readInt();
        this.departurerealtime = in.readString();
        this.arrivalrealtime = in.readString();
        this.airstoparea = in.readParcelable(Airstoparea.class.getClassLoader());
        this.aircheckin = in.readParcelable(Aircheck.class.getClassLoader());
        this.airsecurity = in.readParcelable(Airsecurity.class.getClassLoader());
        this.airgate = in.readParcelable(Airgate.class.getClassLoader());
        this.airpark = in.readParcelable(Airpark.class.getClassLoader());
        // Any non-zero byte counts as true.
        this.alreadycheckedIn = in.readByte() != 0;
    }

    /**
     * newArray lets the framework build typed arrays when several flight paths are parcelled
     * together.
     */
    public static final Parcelable.Creator<AirFlightPath> CREATOR = new Parcelable.Creator<AirFlightPath>() {
        @Override
        public AirFlightPath createFromParcel(Parcel source) {
            return new AirFlightPath(source);
        }

        @Override
        public AirFlightPath[] newArray(int size) {
            return new AirFlightPath[size];
        }
    };
}
