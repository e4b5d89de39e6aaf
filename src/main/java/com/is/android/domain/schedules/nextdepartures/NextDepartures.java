/*
 * Groups a timestamp with a list of departures, along with line, stop area, destination and
 * subnetwork labels set by callers. The constructor starts with an empty list. compareTo sorts
 * groups by the short line name of each group's first departure, and the Parcelable form carries
 * only the timestamp and the departures.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NextDepartures implements Comparable<NextDepartures>, Parcelable {

    private String timestamp;
    private List<NextDeparture> nextdepartures;
    private String subnetworkname;
    private String subnetworkid;
    private String lineid;
    private String stopareaid;
    private String destdisplay;
    private String lineTtsName;
    private String wheelchairBoarding;

    public NextDepartures(String timestamp) {
        this.setTimestamp(timestamp);
        // Starting with an empty list lets compareTo and callers read it without a null check
        // until setNextdepartures replaces it.
        this.setNextdepartures(new ArrayList<>());
    }


    public String getSubnetworkname() {
        return subnetworkname;
    }

    public void setSubnetworkid(String subnetworkid) {
        this.subnetworkid = subnetworkid;
    }

    public void setSubnetworkname(String subnetworkname) {
        this.subnetworkname = subnetworkname;
    }

    public String getLineid() {
        return lineid;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public String getDestdisplay() {
        return destdisplay;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public void setDestdisplay(String destdisplay) {
        this.destdisplay = destdisplay;
    }


    public List<NextDeparture> getNextdepartures() {
        return nextdepartures;
    }

    public void setNextdepartures(List<NextDeparture> nextdepartures) {
        this.nextdepartures = nextdepartures;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    @Override
    public int compareTo(NextDepartures another) {
        // A group with no departures compares equal to every other group, whichever side it is on.
        if (this.getNextdepartures()==null || this.getNextdepartures().isEmpty()) {
            return 0;
        }

        if (another.getNextdepartures()==null || another.getNextdepartures().isEmpty()) {
            return 0;
        }

        NextDeparture next = this.getNextdepartures().get(0);
        NextDeparture otherNext = another.getNextdepartures().get(0);

        // Case is ignored, so "a" and "A" tie, and "B" sorts after "a".
        return next.getLinesname().compareToIgnoreCase(otherNext.getLinesname());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the timestamp and the list cross the parcel, in the order the Parcel constructor
        // reads them. The subnetwork, line, stop area, destination, line name and wheelchair
        // fields come back null.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.nextdepartures);
    }

    protected NextDepartures(Parcel in) {
        this.timestamp = in.readString();
        // The list is rebuilt with NextDeparture.CREATOR, so each element uses NextDeparture's own
        // parcel order.
        this.nextdepartures = in.createTypedArrayList(NextDeparture.CREATOR);
    }

    public static final Parcelable.Creator<NextDepartures> CREATOR = new Parcelable.Creator<NextDepartures>() {
        @Override
        public NextDepartures createFromParcel(Parcel source) {
            return new NextDepartures(source);
        }

        @Override
        public NextDepartures[] newArray(int size) {
            return new NextDepartures[size];
        }
    };

    public void setLineTtsName(String lineTtsName) {
        this.lineTtsName = lineTtsName;
    }
}
