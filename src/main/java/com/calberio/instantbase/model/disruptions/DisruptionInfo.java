/*
 * Parcelable summary of disruptions: a category, a criticity, and two lists of DisruptionInfoId
 * for current and future disruptions. containsNoDisruptions reports whether all four are empty or
 * unset. The Parcel constructor reads the fields back in the same order writeToParcel writes them.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DisruptionInfo implements Parcelable {

    private String category;
    private String criticity;

    /**
     * Both lists start empty, so containsNoDisruptions can call isEmpty on them until a setter or
     * a Parcel read replaces them.
     */
    private List<DisruptionInfoId> currents = new ArrayList<>();
    private List<DisruptionInfoId> futures = new ArrayList<>();



    public DisruptionInfo() {
        super();
    }

    protected DisruptionInfo(Parcel in) {
        category = in.readString();
        criticity = in.readString();
        currents = in.createTypedArrayList(DisruptionInfoId.CREATOR);
        futures = in.createTypedArrayList(DisruptionInfoId.CREATOR);
    }

    public String getCategory() {
        return category;
    }

    public String getCriticity() {
        return criticity;
    }

    public List<DisruptionInfoId> getCurrents() {
        return currents;
    }

    public List<DisruptionInfoId> getFutures() {
        return futures;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCriticity(String criticity) {
        this.criticity = criticity;
    }

    public void setCurrents(List<DisruptionInfoId> currents) {
        this.currents = currents;
    }

    public void setFutures(List<DisruptionInfoId> futures) {
        this.futures = futures;
    }

    public boolean containsNoDisruptions() {
        // Returns true only when both lists are empty and both strings are null. A category of ""
        // with empty lists still gives false.
        return currents.isEmpty() && futures.isEmpty() && category == null && criticity == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(criticity);
        // Currents are written before futures, and the Parcel constructor reads them in that
        // order, so swapping one side would swap the two lists.
        dest.writeTypedList(currents);
        dest.writeTypedList(futures);
    }

    public static final Creator<DisruptionInfo> CREATOR = new Creator<DisruptionInfo>() {
        @Override
        public DisruptionInfo createFromParcel(Parcel in) {
            return new DisruptionInfo(in);
        }

        @Override
        public DisruptionInfo[] newArray(int size) {
            return new DisruptionInfo[size];
        }
    };
}
