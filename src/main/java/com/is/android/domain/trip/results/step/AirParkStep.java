/*
 * Adds airport details to a park step: two integer minute counts, free-text general and price
 * info, and a list of nearby airport parks, all parcelled after the ParkStep fields.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;

public class AirParkStep extends ParkStep {

    private ArrayList<Airpark> nearParks;

    /**
     * Raw minute counts kept as ints, unlike the other air steps, which store formatted strings.
     */
    private int timetocheck;
    private int timetosecurity;

    private String generalinfo;
    private String priceinfo;

    public AirParkStep() {
        super();
        // Set after super() runs, so AIRPARK is the mode this step ends up with even if the parent
        // assigns one.
        setMode(Modes.AIRPARK);
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public void setGeneralinfo(String generalinfo) {
        this.generalinfo = generalinfo;
    }

    public String getPriceinfo() {
        return priceinfo;
    }

    public void setPriceinfo(String priceinfo) {
        this.priceinfo = priceinfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.generalinfo);
        dest.writeString(this.priceinfo);
        // The ints are written after the two strings, and the Parcel constructor reads them in
        // that same order.
        dest.writeInt(this.timetocheck);
        dest.writeInt(this.timetosecurity);
        // The list is written last with writeTypedList and read back with Airpark.CREATOR; a null
        // list comes back as null.
        dest.writeTypedList(this.nearParks);
    }

    protected AirParkStep(Parcel in) {
        super(in);
        this.generalinfo = in.readString();
        this.priceinfo = in.readString();
        this.timetocheck = in.readInt();
        this.timetosecurity = in.readInt();
        this.nearParks = in.createTypedArrayList(Airpark.CREATOR);
    }

    public static final Parcelable.Creator<AirParkStep> CREATOR = new Parcelable.Creator<AirParkStep>() {
        @Override
        public AirParkStep createFromParcel(Parcel source) {
            return new AirParkStep(source);
        }

        @Override
        public AirParkStep[] newArray(int size) {
            return new AirParkStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
