/*
 * Reuses Park's fields and parcelling under its own type, so a flight path can hold a park record
 * that is rebuilt through the Airpark CREATOR.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;

import com.calberio.instantbase.model.locations.parks.Park;

public class Airpark extends Park {

    public Airpark() {
        // Empty
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields, so Park's output is the whole parcel, and the Parcel constructor only
        // delegates to super.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@code Parcelable.Creator} that instantiates {@code Airpark} objects.
     */
    public static final Creator<Airpark> CREATOR = new Creator<Airpark>() {

        @Override
        public Airpark createFromParcel(Parcel source) {
            return new Airpark(source);
        }

        @Override
        public Airpark[] newArray(int size) {
            return new Airpark[size];
        }
    };

    protected Airpark(Parcel in) {
        super(in);
    }
}
