/*
 * Holds a list of current LinesDisruption items and a timestamp, read-only through getters, and
 * parcels them for passing between Android components. Gson fills the @Expose fields.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

public class DisruptionsResponse implements Parcelable {

    /**
     * Defaults to empty so getCurrentDisruptions does not return null unless deserialisation
     * stores null.
     */
    @Expose
    private List<LinesDisruption> currentDisruptions = new ArrayList<>();
    @Expose
    private String timestamp;

    public List<LinesDisruption> getCurrentDisruptions() {
        return currentDisruptions;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public DisruptionsResponse() {
    }

    /**
     * The timestamp is read first even though it is declared second, because writeToParcel writes
     * it first. Only the parcel order matters, not the declaration order.
     */
    protected DisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    public static final Creator<DisruptionsResponse> CREATOR = new Creator<DisruptionsResponse>() {
        @Override
        public DisruptionsResponse createFromParcel(Parcel source) {
            return new DisruptionsResponse(source);
        }

        @Override
        public DisruptionsResponse[] newArray(int size) {
            return new DisruptionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor's read order.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.currentDisruptions);
    }
}
