/*
 * Turns each ride-sharing ad of a Path into a result that carries that path's hours, pickup and
 * dropoff places, shape and direction, so results can be shown or parceled one ad at a time. The
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.trip.results.Path;

import java.util.ArrayList;
import java.util.List;

public class RideSharingAdResult implements Parcelable {

    public String startHour;
    public String arrivalHour;
    public RideSharingAd ad;
    public Place pickupPlace;
    public Place dropoffPlace;
    public String shape;
    public boolean outward;

    public RideSharingAdResult() {
    }

    public String getStartHour() {
        return startHour;
    }

    public String getArrivalHour() {
        return arrivalHour;
    }

    public RideSharingAd getAd() {
        return ad;
    }

    public Place getPickupPlace() {
        return pickupPlace;
    }

    public Place getDropoffPlace() {
        return dropoffPlace;
    }

    public boolean isOutward() {
        return outward;
    }

    public String getShape() {
        return shape;
    }

    /**
     * Builds one result per ad. All results from one path share the same path values and differ
     * only in ad, so a path with three ads gives three results. A path without ads gives an empty
     * list; path itself must be non-null.
     */
    public static List<RideSharingAdResult> from(Path path) {
        List<RideSharingAdResult> result = new ArrayList<>();
        if (path.getRidesharingads() != null) {
            for (RideSharingAd rideSharingAd : path.getRidesharingads()) {
                RideSharingAdResult rideSharingResult = new RideSharingAdResult();
                rideSharingResult.ad = rideSharingAd;
                rideSharingResult.startHour = path.startHour();
                rideSharingResult.arrivalHour = path.arrivalHour();
                rideSharingResult.pickupPlace = path.getStart();
                rideSharingResult.dropoffPlace = path.getEnd();
                rideSharingResult.shape = path.getShape();
                rideSharingResult.outward = path.isOutward();
                result.add(rideSharingResult);
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startHour);
        dest.writeString(this.arrivalHour);
        dest.writeParcelable(this.ad, flags);
        dest.writeParcelable(this.pickupPlace, flags);
        dest.writeParcelable(this.dropoffPlace, flags);
        dest.writeString(this.shape);
        // The boolean is written as a byte of 1 or 0 and read back as "not zero".
        dest.writeByte(this.outward ? (byte) 1 : (byte) 0);
    }

    protected RideSharingAdResult(Parcel in) {
        this.startHour = in.readString();
        this.arrivalHour = in.readString();
        // Reads the ad through RideSharingAd's own parcel format, so changes there also affect
        // this parcel.
        this.ad = in.readParcelable(RideSharingAd.class.getClassLoader());
        this.pickupPlace = in.readParcelable(Place.class.getClassLoader());
        this.dropoffPlace = in.readParcelable(Place.class.getClassLoader());
        this.shape = in.readString();
        this.outward = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RideSharingAdResult> CREATOR =
        new Parcelable.Creator<RideSharingAdResult>() {
            @Override
            public RideSharingAdResult createFromParcel(Parcel source) {
                return new RideSharingAdResult(source);
            }

            @Override
            public RideSharingAdResult[] newArray(int size) {
                return new RideSharingAdResult[size];
            }
        };
}
