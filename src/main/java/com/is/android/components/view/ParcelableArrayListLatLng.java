/*
 * An ArrayList of LatLng that can travel in an Intent or Bundle as a Parcelable; writeToParcel
 * writes the whole list with Parcel.writeList and the CREATOR rebuilds it with readList, using
 * LatLng's class loader.
 */
package com.is.android.components.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Class pour construire une liste d'objet Parcelable. Cet objet est plus simple à implementer dans une intent
 */

public class ParcelableArrayListLatLng extends ArrayList<LatLng> implements Parcelable {

    private static final long serialVersionUID = -8516873361351845306L;

    public ParcelableArrayListLatLng() {

    }

    protected ParcelableArrayListLatLng(Parcel in) {
        // The list is empty at this point, so readList fills it in the written order.
        in.readList(this, LatLng.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<ParcelableArrayListLatLng> CREATOR = new Creator<ParcelableArrayListLatLng>() {
        @Override
        public ParcelableArrayListLatLng createFromParcel(Parcel in) {
            return new ParcelableArrayListLatLng(in);
        }

        @Override
        public ParcelableArrayListLatLng[] newArray(int size) {
            return new ParcelableArrayListLatLng[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }
}
