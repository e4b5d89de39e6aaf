/*
 * Wraps a timestamp and a list of user journeys, read by Gson through the @Expose fields and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor keep
 * the same order: timestamp first, then the typed list rebuilt with UserJourney.CREATOR.
 * getActiveUserJourneys filters the stored list into a new one.
 */
package com.is.android.domain.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;

import java.util.ArrayList;
import java.util.List;

public class UserJourneys implements Parcelable{

    @Expose
    private String timestamp;
    /**
     * Starts as an empty list, so a freshly built instance yields an empty active list rather than
     * failing.
     */
    @Expose
    private List<UserJourney> userjourneys = new ArrayList<>();

    public UserJourneys(){

    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<UserJourney> getUserjourneys() {
        return userjourneys;
    }

    public void setUserjourneys(List<UserJourney> userjourneys) {
        this.userjourneys = userjourneys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.userjourneys);
    }

    protected UserJourneys(Parcel in) {
        this.timestamp = in.readString();
        this.userjourneys = in.createTypedArrayList(UserJourney.CREATOR);
    }

    public static final Parcelable.Creator<UserJourneys> CREATOR = new Parcelable.Creator<UserJourneys>() {
        @Override
        public UserJourneys createFromParcel(Parcel source) {
            return new UserJourneys(source);
        }

        @Override
        public UserJourneys[] newArray(int size) {
            return new UserJourneys[size];
        }
    };

    public List<UserJourney> getActiveUserJourneys(){
        // Builds a new list on each call, keeping every journey whose status is not 2 in its
        // original order. Adding to or removing from the result does not change the stored list.
        List<UserJourney> activeUserJourneys = new ArrayList<>();
        for(UserJourney userJourneyActive : userjourneys){
            if(userJourneyActive.getStatus() != 2){
                activeUserJourneys.add(userJourneyActive);
            }
        }
        return activeUserJourneys;
    }
}
