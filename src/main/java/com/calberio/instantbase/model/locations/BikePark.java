/*
 * Extends Stop with park figures, each bound to the same key for Gson and Jackson. Parcelling
 * writes Stop's fields first through super, then operatorId, capacity, availableparks and covered.
 * The private constructor reads them back in that order, so both must change together.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

/**
 * A bike park stop with its capacity, free places, a covered flag, its operator and actions.
 */
public class BikePark extends Stop implements Parcelable {

    /**
     * Capacity of a park whose capacity is unknown.
     */
    public static final int NO_CAPACITY = -1;

    @SerializedName("operatorId")
    @JsonProperty("operatorId")
    private String operatorId;
    @SerializedName("capacity")
    @JsonProperty("capacity")
    private int capacity = NO_CAPACITY;
    @SerializedName("availableparks")
    @JsonProperty("availableparks")
    private int availableparks;
    @SerializedName("covered")
    @JsonProperty("covered")
    private boolean covered;
    /**
     * Has no key annotation, so Gson matches it by the field name actions; after a parcel round
     * trip it is null.
     */
    private List<ActionResponse> actions;

    public BikePark() {
    }

    public static final Creator<BikePark> CREATOR = new Creator<BikePark>() {
        @Override
        public BikePark createFromParcel(Parcel in) {
            return new BikePark(in);
        }

        @Override
        public BikePark[] newArray(int size) {
            return new BikePark[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them; actions are not parcelled.
     */
    private BikePark(Parcel in) {
        super(in);
        operatorId = in.readString();
        capacity = in.readInt();
        availableparks = in.readInt();
        // covered travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        covered = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorId);
        dest.writeInt(capacity);
        dest.writeInt(availableparks);
        dest.writeByte((byte) (covered ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getAvailableparks() {
        return availableparks;
    }

    public boolean isCovered() {
        return covered;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }
}
