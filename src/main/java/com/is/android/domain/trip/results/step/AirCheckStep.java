/*
 * Turns an airport check-in stage into a displayable step. Each constructor reads raw minute
 * counts from an Aircheck plus either a car park or a stop area. It formats them once into strings
 * with the hour suffix from app resources and marks the step with the CHECK mode. The getters then
 * hand out the ready strings. writeToParcel and the Parcel constructor carry every field across
 * process boundaries in one fixed order after the Step fields.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Aircheck;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airstoparea;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class AirCheckStep extends Step implements Parcelable {
	
	private String processTimeWithLuggage;

    /**
     * Walking times from check-in to the park, the stop area and security, each formatted from the
     * Aircheck.
     */
    private String timetopark,timetostoparea,timetosecurity;

    /**
     * Copied from the car park; stays null when the step is built from a stop area.
     */
    private String timemode;

    /**
     * Id of the car park the traveller starts from, or null for the stop-area constructor.
     */
    private String parkId;

	private boolean isLuggageStep;

	private String hallName;

	private String stateCheckIn;

	private String processTime;

	/**
	 * Time to reach check-in, read from the park or stop area rather than from the Aircheck.
	 */
	private String timeToCheckin;
	
	// Non transient param
	private boolean alreadyCheckIn;
	private boolean isFromFlight;
	

    /**
     * Needs non-null check-in and park objects and an available app context, since all three are
     * dereferenced while formatting.
     */
    public AirCheckStep(Aircheck checkIn, Park airpark, boolean luggage, boolean alreadyCheckin, boolean isFromFlight) {
        processTime = FormatTools.formatMinutes(checkIn.getProcesstime(), ISApp.getAppContext().getString(R.string
                .suffix_unit_hour));
        processTimeWithLuggage = FormatTools.formatMinutes(checkIn.getProcesstimewithlugagges(), ISApp.getAppContext()
                .getString(R.string.suffix_unit_hour));
        timeToCheckin = FormatTools.formatMinutes(airpark.getTimetocheck(), ISApp.getAppContext().getString(R.string
                .suffix_unit_hour));
        this.timetopark = FormatTools.formatMinutes(checkIn.getTimetoPark(), ISApp.getAppContext().getString(R.string
                .suffix_unit_hour));
        this.timetosecurity = FormatTools.formatMinutes(checkIn.getTimetosecurity(), ISApp.getAppContext().getString(R
                .string.suffix_unit_hour));
        this.timetostoparea = FormatTools.formatMinutes(checkIn.getTimetostoparea(), ISApp.getAppContext().getString(R
                .string.suffix_unit_hour));
        this.timemode = airpark.getTimemode();
        hallName = checkIn.getInfo();
        stateCheckIn = checkIn.getMessageFr();
        parkId = airpark.getId();

        // Both constructors assign the CHECK mode, so steps built from a park and from a stop area
        // share one mode and differ only in parkId, timemode and where timeToCheckin comes from.
        setMode(Modes.CHECK);

        isLuggageStep = luggage;
        alreadyCheckIn = alreadyCheckin;
        this.isFromFlight = isFromFlight;
    }

    public String getTimemode() {
        return this.timemode;
    }

    public void setTimemode(String timemode) {
        this.timemode = timemode;
    }
	
	/**
	 * Variant for arrival at an airport stop area. The check-in time comes from the stop area, and
	 * timemode is never assigned, so it keeps its default null.
	 */
	public AirCheckStep(Aircheck checkIn, Airstoparea airstoparea, boolean luggage, boolean alreadyCheckin, boolean isFromFlight) {
		processTime = FormatTools.formatMinutes(checkIn.getProcesstime(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
		processTimeWithLuggage = FormatTools.formatMinutes(checkIn.getProcesstimewithlugagges(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
		timeToCheckin = FormatTools.formatMinutes(airstoparea.getTimetocheckin(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
	
		this.timetopark = FormatTools.formatMinutes(checkIn.getTimetoPark(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
		this.timetosecurity = FormatTools.formatMinutes(checkIn.getTimetosecurity(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
		this.timetostoparea = FormatTools.formatMinutes(checkIn.getTimetostoparea(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
		hallName=checkIn.getInfo();
		stateCheckIn=checkIn.getMessageFr();
		// Null marks a step that did not start at a car park, and getParkId passes it on
		// unchanged.
		parkId = null;
		
		setMode(Modes.CHECK);
		
		this.isLuggageStep = luggage;
		this.alreadyCheckIn = alreadyCheckin;
		this.isFromFlight = isFromFlight;
	}
	
	public String getProcessTimeWithLuggage() {
		return this.processTimeWithLuggage;
	}

	public String getTimetopark() {
		return timetopark;
	}
	
	public String getTimetostoparea() {
		return timetostoparea;
	}

	public String getTimetosecurity() {
		return timetosecurity;
	}
	
	public String getParkId() {
		return parkId;
	}

	public boolean isLuggageStep() {
		return this.isLuggageStep;
	}

	public String getTimeToCheckin() {
		return timeToCheckin;
	}

	public String getProcessTime() {
		return processTime ;
	}

	public String getStateCheckIn() {
		return stateCheckIn;
	}

	public String getHallName() {
		return hallName;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its own fields first. The Parcel constructor below must read the same
        // sequence, and moving any line here without moving its match there shifts every later
        // value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.hallName);
        dest.writeString(this.stateCheckIn);
        dest.writeString(this.processTime);
        dest.writeString(this.processTimeWithLuggage);
        dest.writeString(this.timeToCheckin);
        dest.writeString(this.timetopark);
        dest.writeString(this.timetostoparea);
        dest.writeString(this.timetosecurity);
        dest.writeString(this.timemode);
        dest.writeString(this.parkId);
        // Booleans travel as one byte each, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.isLuggageStep ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromFlight ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in the same order writeToParcel writes: the Step fields first, then its own.
     */
    protected AirCheckStep(Parcel in) {
        super(in);
        this.hallName = in.readString();
        this.stateCheckIn = in.readString();
        this.processTime = in.readString();
        this.processTimeWithLuggage = in.readString();
        this.timeToCheckin = in.readString();
        this.timetopark = in.readString();
        this.timetostoparea = in.readString();
        this.timetosecurity = in.readString();
        this.timemode = in.readString();
        this.parkId = in.readString();
        // The three flags are read in the written order: luggage, already checked in, from flight.
        this.isLuggageStep = in.readByte() != 0;
        this.alreadyCheckIn = in.readByte() != 0;
        this.isFromFlight = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild steps from a Parcel; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<AirCheckStep> CREATOR = new Creator<AirCheckStep>() {
        @Override
        public AirCheckStep createFromParcel(Parcel source) {
            return new AirCheckStep(source);
        }

        @Override
        public AirCheckStep[] newArray(int size) {
            return new AirCheckStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
