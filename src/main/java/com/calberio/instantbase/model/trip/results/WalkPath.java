/*
 * Holds one walking path of a trip result as three strings (mode, shape and origin), with setters
 * for filling it in and Parcelable support for passing it between Android components. The parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkPath implements Parcelable
{
    private String mode;
    private String shape;
    private String origin;

    /**
     * Reads mode, shape and origin in the exact order writeToParcel writes them. Adding a field
     * means changing both methods in step, or every later value is read into the wrong field.
     */
    protected WalkPath(Parcel in)
    {
        mode = in.readString();
        shape = in.readString();
        origin = in.readString();
    }

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>()
    {
        @Override
        public WalkPath createFromParcel(Parcel in)
        {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(int size)
        {
            return new WalkPath[size];
        }
    };

    public String getMode()
    {
        return mode;
    }

    public void setMode(String mode)
    {
        this.mode = mode;
    }

    public String getShape()
    {
        return shape;
    }

    public void setShape(String shape)
    {
        this.shape = shape;
    }

    public String getOrigin()
    {
        return origin;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public WalkPath()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null field is written as a null string and comes back as null, so empty values survive
        // the round trip.
        dest.writeString(mode);
        dest.writeString(shape);
        dest.writeString(origin);
    }
}
