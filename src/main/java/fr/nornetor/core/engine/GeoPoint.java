package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Altitude defaults to 0 and takes part in equals, so points that differ only in altitude are not
 * equal.
 */
public class GeoPoint implements Serializable, Parcelable {

    public static final double RADIUS_EARTH_METERS = 6378137;
    public static final double NB_METERS_BETWEEN_2_EARTH_DEGREES = 1.11E5;
    /**
     * Single-precision approximations of pi/180 and 180/pi, so results differ slightly from
     * Math.toRadians.
     */
    public static final double DEG2RAD = 0.01745329238474369;
    public static final double RAD2DEG = 57.295780181884766;
    private double latitude;
    private double longitude;
    private double altitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this(latitude, longitude, 0.0);
    }

    public GeoPoint(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPoint)) {
            return false;
        }

        GeoPoint geoPoint = (GeoPoint) o;

        if (Double.compare(geoPoint.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(geoPoint.longitude, longitude) != 0) {
            return false;
        }
        if (Double.compare(geoPoint.altitude, altitude) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Keeps the low 32 bits of each double's bits; the explicit +0.0 check maps both zeros to
        // 0, although equals still tells 0.0 and -0.0 apart.
        result = latitude != +0.0d ? (int) Double.doubleToLongBits(latitude) : 0;
        result = 31 * result + (longitude != +0.0d ? (int) Double.doubleToLongBits(longitude) : 0);
        result = 31 * result + (altitude != +0.0d ? (int) Double.doubleToLongBits(altitude) : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("lat=").append(String.format("%.4f", latitude)).append(", ");
        sb.append("lon=").append(String.format("%.4f", longitude)).append(", ");
        sb.append("alt=").append(String.format("%.4f", altitude));
        sb.append("}");

        return sb.toString();
    }

    /**
     * Get distance in Meters between this GeoPoint and a given GeoPoint on the
     * sphere Earth.
     *
     * @param geoPoint - other geoPoint
     */
    public double distanceTo(GeoPoint geoPoint) {
        return distanceTo(geoPoint, true);
    }

    /**
     * Get distance in Meters between this GeoPoint and a given GeoPoint.
     *
     * @param geoPoint  - other geoPoint
     * @param spherical - if true use spherical coordinates else use a flat
     *                  approximation with a fixed number of meters per degree.
     */
    public double distanceTo(GeoPoint geoPoint, boolean spherical) {
        // A null target counts as distance zero rather than failing.
        if (geoPoint == null) {
            return 0.0;
        }
        // Altitude is ignored; identical coordinates skip the trigonometry.
        if (geoPoint.latitude == latitude && geoPoint.longitude == longitude) {
            return 0.0;
        }

        if (spherical) {
            double lat1 = latitude * DEG2RAD;
            double lon1 = longitude * DEG2RAD;
            double lat2 = geoPoint.latitude * DEG2RAD;
            double lon2 = geoPoint.longitude * DEG2RAD;
            double cosLat1 = Math.cos(lat1);
            double cosLat2 = Math.cos(lat2);
            double sinLat1 = Math.sin(lat1);
            double sinLat2 = Math.sin(lat2);
            double cosLon1 = Math.cos(lon1);
            double sinLon1 = Math.sin(lon1);
            double cosLon2 = Math.cos(lon2);
            double sinLon2 = Math.sin(lon2);
            // Dot product of the two unit vectors, i.e. cosine of the central angle; rounding can
            // push it slightly outside [-1, 1].
            double d = cosLon1 * cosLat1 * cosLat2 * cosLon2
                    + cosLat1 * sinLon1 * cosLat2 * sinLon2 + sinLat1 * sinLat2;
            if (d > 1) {
                d = 1; // if coincident, d=1.000000002 would give NaN
            } else if (d < -1) {
                d = -1;
            } else if (Double.isNaN(d)) {
                d = 1;
            }
            return RADIUS_EARTH_METERS * Math.acos(d);
        } else {
            // Flat mode treats one degree of latitude and longitude alike as 111 km, so east-west
            // distances come out too long away from the equator.
            double diffLongitude = longitude - geoPoint.longitude;
            double diffLatitude = latitude - geoPoint.latitude;
            double distance = Math.sqrt(diffLongitude * diffLongitude
                    + diffLatitude * diffLatitude);

            return distance * NB_METERS_BETWEEN_2_EARTH_DEGREES;
        }
    }

    /**
     * Get the bearing angle in Degree between this GeoPoint and a given
     * GeoPoint.
     */
    public double bearingTo(GeoPoint geoPoint) {
        double delta = Math.toRadians(geoPoint.longitude - this.longitude);
        double theta1 = Math.toRadians(this.latitude);
        double theta2 = Math.toRadians(geoPoint.latitude);

        double bearing = Math.atan2(Math.sin(delta) * Math.cos(theta2),
                Math.cos(theta1) * Math.sin(theta2) - Math.sin(theta1)
                        * Math.cos(theta2) * Math.cos(delta));

        // atan2 gives -180..180; adding 360 and taking the remainder maps it to 0..360, e.g. -90
        // becomes 270.
        return (Math.toDegrees(bearing) + 360) % 360;
    }

    /**
     * Planar angle in degrees from north, clockwise positive, in -180..180, without the spherical
     * correction of bearingTo.
     */
    public double angleTo(GeoPoint geoPoint) {
        double dlat = geoPoint.latitude - this.latitude;
        double dlon = geoPoint.longitude - this.longitude;
        double phi = Math.atan2(dlon, dlat);
        return phi / Math.PI * 180;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by
     * this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May
     *              be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.altitude);
    }

    protected GeoPoint(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.altitude = in.readDouble();
    }

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        public GeoPoint createFromParcel(Parcel source) {
            return new GeoPoint(source);
        }

        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
