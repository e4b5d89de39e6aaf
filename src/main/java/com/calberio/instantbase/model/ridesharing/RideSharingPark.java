/*
 * A park type that wraps a nested park read from the JSON key "rideSharingPark" and returns it
 * from getPark; parceling is handled entirely by the Park superclass.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;

public class RideSharingPark extends Park<RideSharingPark> implements TimelineStandInterface {

    public static final Parcelable.Creator<RideSharingPark> CREATOR = new Parcelable.Creator<RideSharingPark>() {
        @Override
        public RideSharingPark createFromParcel(Parcel in) {
            return new RideSharingPark(in);
        }

        @Override
        public RideSharingPark[] newArray(int size) {
            return new RideSharingPark[size];
        }
    };

    /**
     * Set only by Jackson from JSON; the Parcel constructor does not restore it.
     */
    @JsonProperty("rideSharingPark")
    private RideSharingPark rideSharingPark;

    public RideSharingPark() {
    }

    protected RideSharingPark(Parcel in) {
        super(in);
    }

    /**
     * Returns the nested park, which is null unless JSON supplied it.
     */
    @Override
    public Park<RideSharingPark> getPark() {
        return rideSharingPark;
    }
}
