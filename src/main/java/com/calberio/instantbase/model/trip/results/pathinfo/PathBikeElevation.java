/*
 * Holds the elevation profile of a bike path: integer start, end, min, max and positive elevation,
 * an origin string, and a list of ElevationDetails samples. Gson fills the fields from JSON by
 * key. For Parcelable, five ints are written, then the string, then the typed list, and the parcel
 * constructor rebuilds the list through ElevationDetails.CREATOR. Callers must treat details as
 * possibly null, because it stays null when the JSON has no "details" key.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PathBikeElevation implements Parcelable
{

    @SerializedName("start") private int start;
    @SerializedName("end") private int end;
    @SerializedName("min") private int min;
    @SerializedName("max") private int max;
    @SerializedName("positiveelevation") private int positiveelevation;
    @SerializedName("origin") private String origin;
    /**
     * Stays null unless Gson finds a "details" array or setDetails is called. The getter hands
     * back this same list, not a copy.
     */
    @SerializedName("details") private ArrayList<ElevationDetails> details;

    public PathBikeElevation()
    {
    }

    public int getPositiveelevation()
    {
        return positiveelevation;
    }

    public void setPositiveelevation(int positiveelevation)
    {
        this.positiveelevation = positiveelevation;
    }

    public String getOrigin()
    {
        return origin;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int end)
    {
        this.end = end;
    }

    public int getMin()
    {
        return min;
    }

    public void setMin(int min)
    {
        this.min = min;
    }

    public int getMax()
    {
        return max;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public ArrayList<ElevationDetails> getDetails()
    {
        return details;
    }

    public void setDetails(ArrayList<ElevationDetails> details)
    {
        this.details = details;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order is start, end, min, max, positiveelevation, origin, then details. The Parcel
        // constructor reads in this same order.
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeInt(this.positiveelevation);
        dest.writeString(this.origin);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null, so null and empty lists stay distinct across the parcel.
        dest.writeTypedList(this.details);
    }

    /**
     * Must read in the same order writeToParcel writes. Each ElevationDetails element is rebuilt
     * by its own CREATOR, which reads its two ints and two doubles.
     */
    protected PathBikeElevation(Parcel in)
    {
        this.start = in.readInt();
        this.end = in.readInt();
        this.min = in.readInt();
        this.max = in.readInt();
        this.positiveelevation = in.readInt();
        this.origin = in.readString();
        this.details = in.createTypedArrayList(ElevationDetails.CREATOR);
    }

    public static final Parcelable.Creator<PathBikeElevation> CREATOR = new Parcelable.Creator<PathBikeElevation>()
    {
        @Override
        public PathBikeElevation createFromParcel(Parcel source)
        {
            return new PathBikeElevation(source);
        }

        @Override
        public PathBikeElevation[] newArray(int size)
        {
            return new PathBikeElevation[size];
        }
    };
}
