/*
 * Models the security stage of an air trip as display strings. Wait, walk, gate and process times
 * are formatted from minute counts with the hour suffix, and the hall name comes from the security
 * stage. Three constructors fill the fields to different extents. The parcel code writes and reads
 * every field in one order after the Step fields.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Aircheck;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airsecurity;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class AirSecurityStep extends Step{
	
	private String waittime;

    private String walkTimeToSecurity;

    private String timetogate;
	
	/**
	 * Set by the caller in the full constructor, empty through the three-argument int constructor,
	 * and null through the boolean one.
	 */
	private String timemode;
	private String processTime;
	private String hallName;

    private boolean isAlreadyCheckIn;
    private String timeFrom;


    /**
     * Full constructor: endposition is a minute count that becomes timeFrom, and the hour suffix
     * is fetched once and reused for all five formats.
     */
    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, int endposition, String timemode,
            boolean alreadyCheckIn) {
        String suffixHour = ISApp.getAppContext().getString(R.string.suffix_unit_hour);
        this.waittime = FormatTools.formatMinutes(airsecurity.getWaittime(), suffixHour);
        // The walk to security comes from the check-in stage, not from the security stage.
        this.walkTimeToSecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), suffixHour);
        this.timetogate = FormatTools.formatMinutes(airsecurity.getTimetogate(), suffixHour);
        processTime = FormatTools.formatMinutes(airsecurity.getProcesstime(), suffixHour);
        hallName = airsecurity.getName();
        setMode(Modes.AIRSECURITY);

        this.timemode = timemode;
        this.timeFrom = FormatTools.formatMinutes(endposition, suffixHour);
        this.isAlreadyCheckIn = alreadyCheckIn;
    }

    /**
     * Delegates with an empty timemode and alreadyCheckIn false, so timeFrom is formatted from
     * timefrom.
     */
    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, int timefrom) {
        this(airsecurity, aircheck, timefrom, "", false);
    }

    /**
     * Fills only the security and check-in times. timemode and timeFrom are never set here and
     * stay null, which getTimemode and getTimeFrom return as is.
     */
    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, boolean alreadycheckin) {
        waittime = FormatTools.formatMinutes(airsecurity.getWaittime(), ISApp.getAppContext().getResources().getString
                (R.string.suffix_unit_hour));
        walkTimeToSecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), ISApp.getAppContext()
                .getResources().getString(R.string.suffix_unit_hour));
        timetogate = FormatTools.formatMinutes(airsecurity.getTimetogate(), ISApp.getAppContext().getResources()
                .getString(R.string.suffix_unit_hour));
        processTime = FormatTools.formatMinutes(airsecurity.getProcesstime(), ISApp.getAppContext().getResources()
                .getString(R.string.suffix_unit_hour));
        hallName = airsecurity.getName();
        setMode(Modes.AIRSECURITY);

        isAlreadyCheckIn = alreadycheckin;
    }

    public String getTimemode() {
        return this.timemode;
    }

    public void setTimemode(String timemode) {
        this.timemode = timemode;
    }

    public boolean isAlreadyCheckIn() {
        return isAlreadyCheckIn;
    }

    public String getTimeFrom() {
        return this.timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setIsAlreadyCheckIn(boolean isAlreadyCheckIn) {
        this.isAlreadyCheckIn = isAlreadyCheckIn;
    }

    public String getTimetogate() {
        return timetogate;
    }

    public void setTimetogate(String timetogate) {
        this.timetogate = timetogate;
    }

	public String getWaittime() {
		return waittime;
	}

    public String getWalkTimeToSecurity() {
        return walkTimeToSecurity;
    }

    public String getProcessTime() {
		return processTime ;
	}

	public String getHallName() {
		return hallName;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.waittime);
        dest.writeString(this.walkTimeToSecurity);
        dest.writeString(this.timetogate);
        dest.writeString(this.timemode);
        dest.writeString(this.processTime);
        dest.writeString(this.hallName);
        // The flag byte sits between hallName and timeFrom, so the reader must take the byte
        // before the last string; any reorder on one side breaks the other.
        dest.writeByte(this.isAlreadyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeFrom);
    }

    protected AirSecurityStep(Parcel in) {
        super(in);
        this.waittime = in.readString();
        this.walkTimeToSecurity = in.readString();
        this.timetogate = in.readString();
        this.timemode = in.readString();
        this.processTime = in.readString();
        this.hallName = in.readString();
        this.isAlreadyCheckIn = in.readByte() != 0;
        this.timeFrom = in.readString();
    }

    /**
     * Lets Android rebuild an AirSecurityStep from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AirSecurityStep> CREATOR = new Parcelable.Creator<AirSecurityStep>() {
        @Override
        public AirSecurityStep createFromParcel(Parcel source) {
            return new AirSecurityStep(source);
        }

        @Override
        public AirSecurityStep[] newArray(int size) {
            return new AirSecurityStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
