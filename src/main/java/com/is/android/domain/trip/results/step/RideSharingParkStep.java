/*
 * A ParkStep subtype that adds no fields. It has its own Parcel constructor and CREATOR, so an
 * unparcelled instance keeps its RideSharingParkStep type.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingParkStep extends ParkStep {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RideSharingParkStep() {
    }

    /**
     * Package-private: only classes in this package, including the CREATOR below, can rebuild this
     * step from a Parcel.
     */
    RideSharingParkStep(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR by reflection on the concrete class when reading the Parcel back.
     */
    public static final Parcelable.Creator<RideSharingParkStep> CREATOR = new Parcelable.Creator<RideSharingParkStep>() {
        @Override
        public RideSharingParkStep createFromParcel(Parcel source) {
            return new RideSharingParkStep(source);
        }

        @Override
        public RideSharingParkStep[] newArray(int size) {
            return new RideSharingParkStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
