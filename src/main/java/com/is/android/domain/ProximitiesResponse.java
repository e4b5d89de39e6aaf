/*
 * Holds a timestamp and the raw list of nearby items from JSON, parcelled as timestamp then list.
 * getProximities returns a filtered copy of the list: it drops one item type, and either keeps
 * clusters whole or replaces each cluster with the items it groups, as the caller's flag decides.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.aroundme.Proximity;

import java.util.ArrayList;
import java.util.List;

public class ProximitiesResponse implements Parcelable {

    public static final Creator<ProximitiesResponse> CREATOR = new Creator<ProximitiesResponse>() {
        @Override
        public ProximitiesResponse createFromParcel(Parcel in) {
            return new ProximitiesResponse(in);
        }

        @Override
        public ProximitiesResponse[] newArray(int size) {
            return new ProximitiesResponse[size];
        }
    };
    @Expose
    private String timestamp;
    @Expose
    private List<Proximity> proximities = new ArrayList<>();

    public ProximitiesResponse() {

    }

    protected ProximitiesResponse(Parcel in) {
        timestamp = in.readString();
        proximities = in.createTypedArrayList(Proximity.CREATOR);
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Builds a new list on each call and keeps the stored order, so changing the result leaves the
     * stored list as it is. Example: stored [A type 1, C type 10 grouping x and y, B type 7] gives
     * [A, C] with the flag set and [A, x, y] without it.
     */
    public List<Proximity> getProximities(boolean isMultipleClustersEnabled) {
        List<Proximity> proximities = new ArrayList<>();
        for(Proximity proximity : this.proximities) {
            // type 7 is skipped, type 10 is a cluster
            if(proximity.getProximityType() == 7){
                continue;
            }else if(proximity.getProximityType() == 10){

                if(isMultipleClustersEnabled){
                    proximities.add(proximity);
                }
                else{
                    proximities.addAll(proximity.getUnclusteredProximities());
                }
            }
            else{
                proximities.add(proximity);
            }
        }
        return proximities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(proximities);
    }
}
