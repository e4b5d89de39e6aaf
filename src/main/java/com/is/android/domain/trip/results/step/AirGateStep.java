/*
 * Builds the gate step of a flight trip from the gate, the flight path, the security stage and the
 * whole trip path. It turns minute counts into display strings with the hour suffix and composes a
 * flight label. The flight path is kept as pathSrc so it is parcelled with the step. The parcel
 * code writes and reads fields in matching order after the Step fields.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airgate;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airsecurity;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class AirGateStep extends Step {
	
	private String waitTime;

    private String timeToGate;
	
	private String[] routeProjection;
	
	private String flightInfo;
	private String state;
    private String door;
    private AirFlightPath pathSrc;

    public AirGateStep(Airgate airgate, AirFlightPath path, Airsecurity airsecurity, Path fullPath) {
        door = airgate.getName();
        state = path.getFlightinfo();
        // The label is the flight name, then the main destination in brackets, with a trailing
        // space; for example name X100 and destination Lyon give "X100 (Lyon) ".
        flightInfo = path.getFlightname() + " (" + path.getMaindestination() + ") ";

        // Route projections come from the full trip path, not from the flight segment.
        routeProjection = fullPath.getRouteProjections();

        timeToGate = FormatTools.formatMinutes(airsecurity.getTimetogate(), ISApp.getAppContext().getString(R.string
                .suffix_unit_hour));
        waitTime = FormatTools.formatMinutes(airgate.getMintime(), ISApp.getAppContext().getString(R.string
                .suffix_unit_hour));
        // The step's arrival hour is set to the flight's real departure time, so the gate step
        // ends when the flight leaves.
        setArrivalHour(path.getDeparturerealtime());

        pathSrc = path;
        setMode(Modes.GATE);
    }

    public AirFlightPath getPathSrc() {
        return pathSrc;
    }

    public String getTimeToGate() {
        return this.timeToGate;
    }

    public void setTimeToGate(String timeToGate) {
        this.timeToGate = timeToGate;
    }

    public String getWaitTime() {
        return this.waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * Overrides the Step getter to return the array taken from the full path.
     */
    @Override
    public String[] getRouteProjection() {
        return this.routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public String getFlightInfo() {
        return this.flightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDoor() {
        return this.door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.door);
		dest.writeString(this.state);
		dest.writeString(this.flightInfo);
		// The projection array goes out through writeStringArray and comes back through
		// createStringArray, which also carries a null array through as null.
		dest.writeStringArray(this.routeProjection);
		dest.writeString(this.timeToGate);
		dest.writeString(this.waitTime);
        // Nested parcelable written with flags 0; the reader loads it with the AirFlightPath class
        // loader.
        dest.writeParcelable(this.pathSrc, 0);
	}

    protected AirGateStep(Parcel in) {
        super(in);
        this.door = in.readString();
        this.state = in.readString();
        this.flightInfo = in.readString();
        this.routeProjection = in.createStringArray();
        this.timeToGate = in.readString();
        this.waitTime = in.readString();
        this.pathSrc = in.readParcelable(AirFlightPath.class.getClassLoader());
    }

    public static final Parcelable.Creator<AirGateStep> CREATOR = new Parcelable.Creator<AirGateStep>() {
        @Override
        public AirGateStep createFromParcel(Parcel source) {
            return new AirGateStep(source);
        }

        @Override
        public AirGateStep[] newArray(int size) {
            return new AirGateStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
