/*
 * Carries a step's vehicle identifier and line identifiers and names as four public strings that
 * callers read and write directly. It flattens them into a Parcel so they can pass between Android
 * components.
 */
package com.calberio.instantbase.model.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;

public class JourneyStepVehicle implements Parcelable {
    public String id;
    public String lineId;
    public String lineLName;
    public String lineSName;

    public JourneyStepVehicle() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. Reordering one side
     * without the other silently swaps the values.
     */
    protected JourneyStepVehicle(Parcel in) {
        id = in.readString();
        lineId = in.readString();
        lineLName = in.readString();
        lineSName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(lineId);
        dest.writeString(lineLName);
        dest.writeString(lineSName);
    }

    public static final Creator<JourneyStepVehicle> CREATOR = new Creator<JourneyStepVehicle>() {
        @Override
        public JourneyStepVehicle createFromParcel(Parcel in) {
            return new JourneyStepVehicle(in);
        }

        @Override
        public JourneyStepVehicle[] newArray(int size) {
            return new JourneyStepVehicle[size];
        }
    };
}
