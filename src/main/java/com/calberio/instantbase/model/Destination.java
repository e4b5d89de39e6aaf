/*
 * Holds one direction of a line as parsed by Gson and moves it between components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them: the
 * strings, dir as an int, then the two typed lists through the StopPoint and VehicleJourney
 * creators, so both methods must change together. The list getters never return null, and
 * getStopPositions relies on that to walk the stops.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One destination (direction) of a line: its name and display text, direction index, colour
 * (hex without '#'), encoded shape, stop points and vehicle journeys.
 */
public class Destination implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("display")
    private String display;
    @SerializedName("dir")
    private int dir;
    @SerializedName("color")
    private String color;
    @SerializedName("shape")
    private String shape;
    /**
     * Starts empty, so JSON without the key leaves an empty list rather than null.
     */
    @SerializedName("stoppoints")
    private List<StopPoint> stoppoints = new ArrayList<>();
    @SerializedName("vehiclejourneys")
    private List<VehicleJourney> vehicleJourneys = new ArrayList<>();

    public Destination() {
    }

    protected Destination(Parcel in) {
        id = in.readString();
        name = in.readString();
        display = in.readString();
        dir = in.readInt();
        color = in.readString();
        shape = in.readString();
        // createTypedArrayList returns null for a list written as null, so either list can be null
        // after a round trip; the getters cover that.
        stoppoints = in.createTypedArrayList(StopPoint.CREATOR);
        vehicleJourneys = in.createTypedArrayList(VehicleJourney.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public String getColor() {
        return color;
    }

    public String getShape() {
        return shape;
    }

    public List<StopPoint> getStoppoints() {
        // A fresh empty list is not stored, so adding to the returned list while the field is null
        // changes nothing on this object.
        return stoppoints != null ? stoppoints : new ArrayList<>();
    }

    public List<VehicleJourney> getVehicleJourneys() {
        return vehicleJourneys != null ? vehicleJourneys : new ArrayList<>();
    }

    /**
     * Positions of the stop points in line order, used to draw the destination when it has no
     * shape.
     */
    public List<LatLng> getStopPositions() {
        // Keeps stop order with one position per stop: three stops give three positions in the
        // same order, and no stops give an empty list.
        List<LatLng> positions = new ArrayList<>();
        for (StopPoint stopPoint : getStoppoints()) {
            positions.add(stopPoint.getLatLng());
        }
        return positions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor field for field; one slot out of order misreads every
        // later value.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(display);
        dest.writeInt(dir);
        dest.writeString(color);
        dest.writeString(shape);
        dest.writeTypedList(stoppoints);
        dest.writeTypedList(vehicleJourneys);
    }

    public static final Creator<Destination> CREATOR = new Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel source) {
            return new Destination(source);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };
}
