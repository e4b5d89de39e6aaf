/*
 * Parcelable holder for a single disruption id string. It is the element type of DisruptionInfo's
 * current and future lists, which are rebuilt through its CREATOR.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

public class DisruptionInfoId implements Parcelable {

    private String id;


    public DisruptionInfoId() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    protected DisruptionInfoId(Parcel in) {
        // Reads back the one string writeToParcel writes, so the two must stay in step if fields
        // are added.
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<DisruptionInfoId> CREATOR = new Creator<DisruptionInfoId>() {
        @Override
        public DisruptionInfoId createFromParcel(Parcel in) {
            return new DisruptionInfoId(in);
        }

        @Override
        public DisruptionInfoId[] newArray(int size) {
            return new DisruptionInfoId[size];
        }
    };
}
