/*
 * StopPoint is one boarding point, linked to its parent area by id, name and an optional StopArea
 * object, plus its lines and an optional opposite StopPoint. It can be built empty, copied from a
 * Place or from a StopPointInfo, each copying a fixed set of fields. Its modes are derived from
 * its lines on each call. Parcelling nests the stop area and the opposite stop point as full
 * parcelables, so each opposite writes its own opposite in turn.
 */
package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class StopPoint extends Stop {
    /**
     * Gson accepts either spelling of the key on input and writes "stopareaid".
     */
    @Expose
    @SerializedName(value = "stopareaid", alternate = "stopareaId")
    private String stopareaid;

    @SerializedName(value = "stopareaname", alternate = "stopareaName")
    private String stopareaname;

    private List<Line> lines = new ArrayList<>();

    @SerializedName(value = "stopArea", alternate = "stoparea")
    @Expose
    private StopArea stopArea;

    @SerializedName(value = "oppositeStopPoint")
    @Expose
    private StopPoint oppositeStopPoint;

    public static final Parcelable.Creator<StopPoint> CREATOR = new Parcelable.Creator<StopPoint>() {
        @Override
        public StopPoint createFromParcel(Parcel source) {
            return new StopPoint(source);
        }

        @Override
        public StopPoint[] newArray(int size) {
            return new StopPoint[size];
        }
    };

    protected StopPoint(Parcel in) {
        // Must mirror the write order below after the Stop fields.
        super(in);
        this.stopareaid = in.readString();
        this.stopArea = in.readParcelable(StopArea.class.getClassLoader());
        // Reads with Line.CREATOR, so lines must be written with writeTypedList; a null list
        // written there comes back as null.
        this.lines = in.createTypedArrayList(Line.CREATOR);
        this.oppositeStopPoint = in.readParcelable(StopPoint.class.getClassLoader());
        this.stopareaname = in.readString();
    }

    public StopPoint() {
    }

    /**
     * Only name, city, coordinates, distance, external id and flight flag are copied; id and type
     * stay unset.
     */
    public StopPoint(Place place) {
        this.setName(place.getName());
        this.setCity(place.getCity());
        this.setLat(place.getLat());
        this.setLon(place.getLon());
        this.setDistanceFromPositionInMeters(place.getDistanceFromPositionInMeters());
        this.setExtId(place.getExtId());
        this.setIsFlight(place.isFlight());
    }

    /**
     * City is not copied, so getCityOrName falls back to the name for these points.
     */
    public StopPoint(StopPointInfo info) {
        this.setId(info.getId());
        this.setName(info.getName());
        this.setLat(info.getLat());
        this.setLon(info.getLon());
        this.setWheelchairboarding(info.getWheelchairBoarding());
    }

    public StopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(StopArea stopArea) {
        this.stopArea = stopArea;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public String getStopareaname() {
        return stopareaname;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stopareaid);
        dest.writeParcelable(stopArea, flags);
        dest.writeTypedList(lines);
        dest.writeParcelable(oppositeStopPoint, flags);
        dest.writeString(stopareaname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StopPoint getOppositeStopPoint() {
        return oppositeStopPoint;
    }

    public void setOppositeStopPoint(StopPoint oppositeStopPoint) {
        this.oppositeStopPoint = oppositeStopPoint;
    }

    /**
     * Both sample stops share the id "fake" and return as plain Stop references.
     */
    public static Stop dummyNice() {
        StopPoint stop = new StopPoint();
        stop.setId("fake");
        stop.setName("Nice");
        stop.setCity("Nice");
        return stop;
    }

    public static Stop dummyToulon() {
        StopPoint stop = new StopPoint();
        stop.setId("fake");
        stop.setName("Toulon");
        stop.setCity("Toulon");
        return stop;
    }


    /**
     * Builds a new list with one mode per line, in line order and with repeats: lines of modes a,
     * a, b give ["a","a","b"]; no lines give an empty list. Inherited modes are not consulted.
     */
    public List<String> getModes() {
        List<String> listOfModes = new ArrayList<>();
        for (Line line : lines) {
            listOfModes.add(line.getMode());
        }
        return listOfModes;
    }
}
