/*
 * Holds a titled position as public latitude and longitude fields, turns it into a GeoPoint, and
 * flattens it into an Android Parcel. writeToParcel and the Parcel constructor use one fixed
 * order, title then latitude then longitude, and CREATOR relies on that order to rebuild a
 * Waypoint.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Un waypoint, c'est à dire un point particulier identifié
 * par un type et des coordonnées.
 */
public class Waypoint implements Serializable, Parcelable {

    public Waypoint() {
    }

    public Waypoint(String title, GeoPoint geoPoint) {
        // Only the two coordinate values are taken from the GeoPoint; the point itself is not
        // kept.
        this(title, geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    public Waypoint(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String title;
    public double latitude;
    public double longitude;

    @Override
    public String toString() {
        return "Waypoint{" +
                "type='" + title + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    public GeoPoint toGeoPoint() {
        return new GeoPoint(latitude, longitude);
    }

    // Implementation of Parcelable -->

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in the Parcel constructor must follow this order; swapping two writes would
        // silently swap latitude and longitude.
        dest.writeString(this.title);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected Waypoint(Parcel in) {
        this.title = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel source) {
            return new Waypoint(source);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };

    // <-- Implementation of Parcelable

    public boolean hasSameLocation(Waypoint other) {
        // Uses exact double equality and ignores the title, so coordinates that differ by any
        // rounding count as different locations.
        return (other.latitude == latitude && other.longitude == longitude);
    }
}
