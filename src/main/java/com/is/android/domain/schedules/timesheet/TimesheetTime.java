package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;

public class TimesheetTime implements Parcelable {

    @Expose
    private String arrival;
    @Expose
    private String departure;
    @Expose
    private int duration;
    /**
     * Line is written with writeParcelable, so it must be Parcelable; a null line round-trips as
     * null through readParcelable.
     */
    @Expose
    private Line line;
    @Expose
    private String vehiclejourneyname;
    @Expose
    private boolean direct;
    @Expose
    private boolean bus;
    @Expose
    private boolean isNextDepartureTime;

    public String getArrival() {
        return arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public int getDuration() {
        return duration;
    }

    public Line getLine() {
        return line;
    }

    public String getVehiclejourneyname() {
        return vehiclejourneyname;
    }

    public boolean isDirect() {
        return direct;
    }

    public boolean isBus() {
        return bus;
    }

    public boolean isNextDepartureTime() {
        return isNextDepartureTime;
    }

    /**
     * Gson builds instances here, so a missing duration stays 0 and missing flags stay false.
     */
    public TimesheetTime() {
    }

    /**
     * The output covers arrival, departure, duration and line; the journey name and the three
     * flags are left out.
     */
    @Override
    public String toString() {
        return "TimesheetTime{" +
                "arrival='" + arrival + '\'' +
                ", departure='" + departure + '\'' +
                ", duration=" + duration +
                ", line=" + line +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrival);
        dest.writeString(this.departure);
        dest.writeInt(this.duration);
        dest.writeParcelable(this.line, flags);
        dest.writeString(this.vehiclejourneyname);
        // Each boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
        // byte. The three bytes must keep the direct, bus, next-departure order on both sides.
        dest.writeByte(this.direct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNextDepartureTime ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so a parcel becomes a TimesheetTime only through CREATOR.
     */
    private TimesheetTime(Parcel in) {
        this.arrival = in.readString();
        this.departure = in.readString();
        this.duration = in.readInt();
        this.line = in.readParcelable(Line.class.getClassLoader());
        this.vehiclejourneyname = in.readString();
        this.direct = in.readByte() != 0;
        this.bus = in.readByte() != 0;
        this.isNextDepartureTime = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TimesheetTime> CREATOR = new Parcelable.Creator<TimesheetTime>() {
        @Override
        public TimesheetTime createFromParcel(Parcel source) {
            return new TimesheetTime(source);
        }

        @Override
        public TimesheetTime[] newArray(int size) {
            return new TimesheetTime[size];
        }
    };
}
