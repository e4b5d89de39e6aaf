/*
 * Holds a ride's car duration, wait duration and driver, and moves them across Android Parcels.
 * writeToParcel writes the car duration, the wait duration and then the driver. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.route.data.taxi.model.TaxiDriver;

public class TaxiRide implements Parcelable {
    private int carDuration;
    private int waitDuration;


    private TaxiDriver driver;

    public TaxiRide() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because a Parcel carries no field
        // names; swapping the two int writes would silently swap the two durations.
        dest.writeInt(this.carDuration);
        dest.writeInt(this.waitDuration);
        dest.writeParcelable(this.driver, flags);
    }

    protected TaxiRide(Parcel in) {
        this.carDuration = in.readInt();
        this.waitDuration = in.readInt();
        // The TaxiDriver class loader lets the nested object be rebuilt; a driver written as null
        // comes back as null.
        this.driver = in.readParcelable(TaxiDriver.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaxiRide> CREATOR = new Parcelable.Creator<TaxiRide>() {
        public TaxiRide createFromParcel(Parcel source) {
            return new TaxiRide(source);
        }

        public TaxiRide[] newArray(int size) {
            return new TaxiRide[size];
        }
    };

    public int getCarDuration() {
        return carDuration;
    }

    public void setCarDuration(int carDuration) {
        this.carDuration = carDuration;
    }

    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public TaxiDriver getDriver() {
        return driver;
    }

    public void setDriver(TaxiDriver driver) {
        this.driver = driver;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
