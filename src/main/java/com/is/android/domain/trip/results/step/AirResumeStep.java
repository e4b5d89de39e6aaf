/*
 * Summarises a flight leg of a trip. The constructor derives a flight label, formatted times to
 * the stop area, the park and check-in, and the already-checked-in flag from the flight, then ties
 * the step to the trip's start. A park flag from the caller is kept alongside. Both flags and all
 * strings travel through a Parcel in a fixed order after the Step fields.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class AirResumeStep extends Step {

	
	private String flightInfo;

    private String timeToStopArea;

    private String timeToPark;

    /**
     * Formatted from the flight itself, unlike the two times above, which come from its Aircheck.
     */
    private String timetocheck;

	
	private boolean isPark;
	private boolean isAlreadyCheckIn;
	
	
	/**
	 * Needs the flight to return a non-null Aircheck, since two of the times are read from it.
	 */
	public AirResumeStep(AirFlightPath flight, Path trip, boolean isPark) {
		// Same label format as the gate step: name, destination in brackets, trailing space.
		flightInfo = flight.getFlightname() + " (" + flight.getMaindestination() + ") ";

		this.timeToStopArea = FormatTools.formatMinutes(flight.getAircheck().getTimetostoparea(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
		this.timeToPark = FormatTools.formatMinutes(flight.getAircheck().getTimetoPark(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
		this.timetocheck = FormatTools.formatMinutes(flight.getTimetocheck(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
		this.isAlreadyCheckIn = flight.getAlreadycheckedIn();
		
		
		
		this.isPark=isPark;
		// The departure hour is the flight's real arrival time, so this step begins when the
		// flight lands.
		setDepartureHour(flight.getArrivalrealtime());
		
		// The from-stop is the start of the whole trip, not a point of the flight.
		this.setFromStop(trip.getStart());
		setMode(Modes.AIRRESUME);
	}
	
	public boolean isPark() {
		return isPark;
	}

	public void setIsPark(boolean isPark) {
		this.isPark = isPark;
	}
	
	public boolean isAlreadyCheckIn() {
		return isAlreadyCheckIn;
	}

	public void setIsAlreadyCheckIn(boolean isAlreadyCheckIn) {
		this.isAlreadyCheckIn = isAlreadyCheckIn;
	}

    public String getTimeToStopArea() {
        return timeToStopArea;
    }

    public void setTimeToStopArea(String timeToStopArea) {
        this.timeToStopArea = timeToStopArea;
    }

    public String getTimeToPark() {
        return timeToPark;
    }

    public void setTimeToPark(String timeToPark) {
        this.timeToPark = timeToPark;
    }

    public String getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(String timetocheck) {
        this.timetocheck = timetocheck;
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.flightInfo);
		dest.writeString(this.timeToStopArea);
		dest.writeString(this.timeToPark);
		dest.writeString(this.timetocheck);
		// The already-checked-in byte precedes the park byte; the reader must keep that order or
		// the two flags swap.
		dest.writeByte(this.isAlreadyCheckIn ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isPark ? (byte) 1 : (byte) 0);
	}

    protected AirResumeStep(Parcel in) {
        super(in);
        this.flightInfo = in.readString();
        this.timeToStopArea = in.readString();
        this.timeToPark = in.readString();
        this.timetocheck = in.readString();
        this.isAlreadyCheckIn = in.readByte() != 0;
        this.isPark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AirResumeStep> CREATOR = new Parcelable.Creator<AirResumeStep>() {
        @Override
        public AirResumeStep createFromParcel(Parcel source) {
            return new AirResumeStep(source);
        }

        @Override
        public AirResumeStep[] newArray(int size) {
            return new AirResumeStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
