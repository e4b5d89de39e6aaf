/*
 * Parcelable stop point with an id, a name, coordinates, a wheelchair boarding string and a list
 * of raw mode strings. getPosition wraps the coordinates in a LatLng, and getModes parses the mode
 * strings into distinct Modes values. Only id, name, lat, lon and wheelchairBoarding cross a
 * Parcel. An instance rebuilt from a Parcel therefore starts with an empty mode list.
 */
package com.calberio.instantbase.model.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StopPointInfo implements Parcelable {
    public String id;
    public String name;
    public double lat;
    public double lon;
    public String wheelchairBoarding;

    // Used !!
    private List<String> modes = new ArrayList<String>();

    public StopPointInfo() {
    }

    protected StopPointInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        wheelchairBoarding = in.readString();
    }

    public LatLng getPosition() {
        // A new LatLng is built from the current lat and lon on every call.
        return new LatLng(lat, lon);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    public List<Modes> getModes() {
        List<Modes> list = new ArrayList<>();
        for (String mode : modes) {
            // Any string for which fromEnum returns null is skipped rather than added, so unknown
            // values drop out silently.
            Modes parsedMode = Modes.Companion.fromEnum(mode);
            if (parsedMode != null) {
                list.add(parsedMode);
            }
        }
        // Passing the list through a HashSet removes duplicates, so two strings that parse to the
        // same Modes give one entry. The result does not keep the order of modes.
        HashSet uniqueModes = new HashSet<>(list);
        return new ArrayList<>(uniqueModes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: id, name, lat, lon, wheelchairBoarding.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(wheelchairBoarding);
    }

    public static final Creator<StopPointInfo> CREATOR = new Creator<StopPointInfo>() {
        @Override
        public StopPointInfo createFromParcel(Parcel in) {
            return new StopPointInfo(in);
        }

        @Override
        public StopPointInfo[] newArray(int size) {
            return new StopPointInfo[size];
        }
    };
}
