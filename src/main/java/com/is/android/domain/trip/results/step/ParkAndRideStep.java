/*
 * A ParkStep subtype that adds no fields. Its overrides and its own CREATOR exist so that a
 * parcelled instance is rebuilt as a ParkAndRideStep and not as a plain ParkStep.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkAndRideStep extends ParkStep {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ParkAndRideStep() {
    }

    protected ParkAndRideStep(Parcel in) {
        super(in);
    }

    /**
     * Without this CREATOR, Android would rebuild the object through ParkStep's CREATOR, and the
     * subtype would be lost.
     */
    public static final Parcelable.Creator<ParkAndRideStep> CREATOR = new Parcelable.Creator<ParkAndRideStep>() {
        @Override
        public ParkAndRideStep createFromParcel(Parcel source) {
            return new ParkAndRideStep(source);
        }

        @Override
        public ParkAndRideStep[] newArray(int size) {
            return new ParkAndRideStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
