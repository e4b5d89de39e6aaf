/*
 * Describes one transit line: identifiers, names, a spoken name, mode, subnetwork, colours and the
 * per-destination departure groups. The class is Parcelable, so each String field is written in a
 * fixed order and the destinations list is written last as a typed list of
 * NextDepartureByDestinationDisplay. The Parcel constructor must read the fields back in exactly
 * that order. Each nested destination parcels itself through its own CREATOR, so the whole tree is
 * copied in a single pass.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NextDeparturesByLine implements Parcelable {
    @Expose
    private String operatorid;
    @Expose
    private String id;
    @Expose
    private String sname;
    @Expose
    private String lname;
    @Expose
    private String ttsName;
    @Expose
    private String mode;
    @Expose
    private String subnetworkid;
    @Expose
    private String subnetworkname;
    @Expose
    private String color;
    @Expose
    private String textcolor;

    /**
     * Starts as an empty list for objects built with the no-args constructor. The Parcel
     * constructor and setDestinationsTime can still replace it with null.
     */
    @Expose
    private List<NextDepartureByDestinationDisplay> destinations = new ArrayList<>();

    /**
     * Exposes the id field under a different name; the parcel and JSON key stay id.
     */
    public String getLineId() {
        return this.id;
    }

    public String getSname() {
        return this.sname;
    }

    public String getLname() {
        return this.lname;
    }

    public String getMode() {
        return this.mode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getSubnetworkid() {
        return subnetworkid;
    }

    public String getSubnetworkname() {
        return subnetworkname;
    }

    public static final Parcelable.Creator<NextDeparturesByLine> CREATOR
        = new Parcelable.Creator<NextDeparturesByLine>() {
        @Override
        public NextDeparturesByLine createFromParcel(Parcel source) {
            return new NextDeparturesByLine(source);
        }

        @Override
        public NextDeparturesByLine[] newArray(int size) {
            return new NextDeparturesByLine[size];
        }
    };

    public NextDeparturesByLine() {
        super();
    }

    /**
     * Eleven reads that mirror writeToParcel one for one. Inserting or reordering a field on only
     * one side shifts every later value into the wrong field.
     */
    protected NextDeparturesByLine(Parcel in) {
        this.operatorid = in.readString();
        this.id = in.readString();
        this.sname = in.readString();
        this.lname = in.readString();
        this.ttsName = in.readString();
        this.mode = in.readString();
        this.subnetworkid = in.readString();
        this.subnetworkname = in.readString();
        this.color = in.readString();
        this.textcolor = in.readString();
        // Rebuilds each destination through its CREATOR. A null list written by writeTypedList
        // reads back as null.
        this.destinations =
            in.createTypedArrayList(NextDepartureByDestinationDisplay.CREATOR);
    }

    public List<NextDepartureByDestinationDisplay> getDestinationsTime() {
        return destinations;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getDestinationsTime.
     */
    public void setDestinationsTime(
        List<NextDepartureByDestinationDisplay> destinations) {
        this.destinations = destinations;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operatorid);
        dest.writeString(this.id);
        dest.writeString(this.sname);
        dest.writeString(this.lname);
        dest.writeString(this.ttsName);
        dest.writeString(this.mode);
        dest.writeString(this.subnetworkid);
        dest.writeString(this.subnetworkname);
        dest.writeString(this.color);
        dest.writeString(this.textcolor);
        dest.writeTypedList(this.destinations);
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }
}
