/*
 * Describes the line a journey step rides on: its identifier, colour, short and long names, mode
 * and the stop points it serves. Jackson fills it from the JSON keys id, sname, lname, stoppoints
 * and mode, and color by its field name. Parcelable copies it between Android components. getStops
 * turns the stop point records into Stop objects, and hasStops tells callers whether there is a
 * list to convert.
 */
package com.calberio.instantbase.model.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.instantbase.model.stop.Stop;

import java.util.ArrayList;
import java.util.List;

public class VehicleJourneyInfo implements Parcelable {

    @JsonProperty("id")
    private String lineId;
    private String color;
    @JsonProperty("sname")
    private String lineSname;
    @JsonProperty("lname")
    private String lineLName;
    @JsonProperty("stoppoints")
    private List<StopPointInfo> stopPointInfos;
    @JsonProperty("mode")
    private String mode;

    public VehicleJourneyInfo() {
    }

    /**
     * The field order must match writeToParcel. createTypedArrayList returns null when a null list
     * was written, so stopPointInfos can be null after unparceling.
     */
    protected VehicleJourneyInfo(Parcel in) {
        lineId = in.readString();
        color = in.readString();
        lineSname = in.readString();
        lineLName = in.readString();
        stopPointInfos = in.createTypedArrayList(StopPointInfo.CREATOR);
        mode = in.readString();
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineSname() {
        return lineSname;
    }

    public void setLineSname(String lineSname) {
        this.lineSname = lineSname;
    }

    public String getLineLName() {
        return lineLName;
    }

    public void setLineLName(String lineLName) {
        this.lineLName = lineLName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<StopPointInfo> getStopPointInfos() {
        return stopPointInfos;
    }

    /**
     * Builds a new list on every call, with one Stop per StopPointInfo in the same order. It
     * copies id, name, lat, lon and wheelchair boarding. The loop dereferences stopPointInfos, so
     * a null list throws NullPointerException; check hasStops first. An empty list gives an empty
     * result.
     */
    public List<Stop> getStops() {
        List<Stop> convertedStops = new ArrayList<>();

        for (StopPointInfo stopPointInfo : stopPointInfos) {
            Stop stop = new Stop();
            stop.setId(stopPointInfo.id);
            stop.setName(stopPointInfo.name);
            stop.setLat(stopPointInfo.lat);
            stop.setLon(stopPointInfo.lon);
            stop.setWheelchairboarding(stopPointInfo.wheelchairBoarding);
            
            convertedStops.add(stop);
        }
        return convertedStops;
    }

    public void setStopPointInfos(List<StopPointInfo> stopPointInfos) {
        this.stopPointInfos = stopPointInfos;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * False for both a null list and an empty list, which makes it the guard to use before
     * getStops.
     */
    public boolean hasStops() {
        return stopPointInfos != null && !stopPointInfos.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineId);
        dest.writeString(color);
        dest.writeString(lineSname);
        dest.writeString(lineLName);
        dest.writeTypedList(stopPointInfos);
        dest.writeString(mode);
    }

    public static final Creator<VehicleJourneyInfo> CREATOR = new Creator<VehicleJourneyInfo>() {
        @Override
        public VehicleJourneyInfo createFromParcel(Parcel in) {
            return new VehicleJourneyInfo(in);
        }

        @Override
        public VehicleJourneyInfo[] newArray(int size) {
            return new VehicleJourneyInfo[size];
        }
    };
}
