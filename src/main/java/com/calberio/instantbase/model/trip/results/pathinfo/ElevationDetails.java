/*
 * Holds one elevation sample: an integer distance and elevation, plus a latitude and longitude.
 * Gson fills it from JSON by the serialized names, and it is parcelled as two ints followed by two
 * doubles. Lists of these samples sit inside PathBikeElevation and are parcelled through the
 * CREATOR below.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElevationDetails implements Parcelable
{
    /**
     * Gson maps these fields by the JSON keys named here, not through the setters. Any key missing
     * from the JSON leaves its field at 0 or 0.0.
     */
    @SerializedName("distance") private int distance;
    @SerializedName("elevation") private int elevation;
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;

    public ElevationDetails()
    {
    }

    public int getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public int getElevation()
    {
        return elevation;
    }

    public void setElevation(int elevation)
    {
        this.elevation = elevation;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public double getLon()
    {
        return lon;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here is distance, elevation, lat, lon, which the Parcel constructor must
        // follow exactly. Primitives cannot be null, so no null handling is needed.
        dest.writeInt(this.distance);
        dest.writeInt(this.elevation);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    /**
     * Mirrors writeToParcel. Reading a double where an int was written would shift every later
     * value, so the two methods must change together.
     */
    protected ElevationDetails(Parcel in)
    {
        this.distance = in.readInt();
        this.elevation = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public static final Parcelable.Creator<ElevationDetails> CREATOR = new Parcelable.Creator<ElevationDetails>()
    {
        @Override
        public ElevationDetails createFromParcel(Parcel source)
        {
            return new ElevationDetails(source);
        }

        @Override
        public ElevationDetails[] newArray(int size)
        {
            return new ElevationDetails[size];
        }
    };
}
