/*
 * Adds no fields to Place and inherits its writeToParcel. The CREATOR reads that same layout back
 * through the Place parcel constructor but yields a PointOfSale, so the type is kept across a
 * parcel.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;

/**
 * A point of sale for tickets, found around the user.
 */
public class PointOfSale extends Place implements Parcelable {

    public PointOfSale() {
    }

    protected PointOfSale(Parcel in) {
        super(in);
    }

    public static final Creator<PointOfSale> CREATOR = new Creator<PointOfSale>() {
        @Override
        public PointOfSale createFromParcel(Parcel source) {
            return new PointOfSale(source);
        }

        @Override
        public PointOfSale[] newArray(int size) {
            return new PointOfSale[size];
        }
    };
}
