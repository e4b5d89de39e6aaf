/*
 * Holds one day's ride-sharing time windows as "HH:mm" strings for the outward and return trips,
 * with a minimum and maximum hour each. Display getters use only the minimum hours and fall back
 * to an empty string. The date getters parse those same minimum hours with the pattern returned by
 * getHourFormat. The object is parceled field by field in declaration order.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.sdk.tools.HourFormatInterface;
import com.is.android.sharedextensions.DateKt;

import java.util.Date;

public class CalendarRideSharingAd implements Parcelable, HourFormatInterface {

    /**
     * Returned by both display getters whenever the minimum hour is null or empty.
     */
    public static final String NO_HOUR = "";

    /**
     * Stored as a plain int with no range check in this class.
     */
    private int day;

    private String outwardminhour; //HH:mm

    private String outwardmaxhour; //HH:mm

    private String returnminhour; //HH:mm

    private String returnmaxhour; //HH:mm

    public CalendarRideSharingAd() {
    }

    /**
     * @return The day
     */
    public int getDay() {
        return day;
    }

    /**
     * @param day The day
     */
    public void setDay(int day) {
        this.day = day;
    }

    /**
     * @return The outwardminhour
     */
    public String getOutwardminhour() {
        return outwardminhour;
    }

    /**
     * @return The outwardminhour
     */
    public String getOutwardHourToDisplay() {
        // Only the minimum outward hour is shown; the maximum is not considered. For example,
        // "08:30" is returned as is, and null gives NO_HOUR.
        return !TextUtils.isEmpty(outwardminhour) ? outwardminhour : NO_HOUR;
    }

    /**
     * @param outwardminhour The outwardminhour
     */
    public void setOutwardminhour(String outwardminhour) {
        this.outwardminhour = outwardminhour;
    }

    /**
     * @return The outwardmaxhour
     */
    public String getOutwardmaxhour() {
        return outwardmaxhour;
    }

    /**
     * @param outwardmaxhour The outwardmaxhour
     */
    public void setOutwardmaxhour(String outwardmaxhour) {
        this.outwardmaxhour = outwardmaxhour;
    }

    /**
     * @return The returnminhour
     */
    public String getReturnminhour() {
        return returnminhour;
    }

    /**
     * @return The returnminhour
     */
    public String getReturnHourToDisplay() {
        // Follows the same rule as the outward display: the minimum return hour, or NO_HOUR when
        // it is null or empty.
        return !TextUtils.isEmpty(returnminhour) ? returnminhour : NO_HOUR;

    }

    /**
     * @param returnminhour The returnminhour
     */
    public void setReturnminhour(String returnminhour) {
        this.returnminhour = returnminhour;
    }

    /**
     * @return The returnmaxhour
     */
    public String getReturnmaxhour() {
        return returnmaxhour;
    }

    /**
     * @param returnmaxhour The returnmaxhour
     */
    public void setReturnmaxhour(String returnmaxhour) {
        this.returnmaxhour = returnmaxhour;
    }

    /**
     * The day, then the four hours in the order outward min, outward max, return min, return max;
     * the Parcel constructor reads them in this same order.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.day);
        p.writeString(this.outwardminhour);
        p.writeString(this.outwardmaxhour);
        p.writeString(this.returnminhour);
        p.writeString(this.returnmaxhour);
    }

    protected CalendarRideSharingAd(Parcel p) {
        this.day = p.readInt();
        this.outwardminhour = p.readString();
        this.outwardmaxhour = p.readString();
        this.returnminhour = p.readString();
        this.returnmaxhour = p.readString();
    }

    public static final Parcelable.Creator<CalendarRideSharingAd> CREATOR = new Parcelable.Creator<CalendarRideSharingAd>() {
        public CalendarRideSharingAd createFromParcel(Parcel p) {
            return new CalendarRideSharingAd(p);
        }

        public CalendarRideSharingAd[] newArray(int size) {
            return new CalendarRideSharingAd[size];
        }
    };

    /**
     * Parses the minimum outward hour with the "HH:mm" pattern from getHourFormat, so the
     * resulting Date carries only the hour and minute given by the string.
     */
    public Date getDateOutwardMinHour() {
        return DateKt.toDateFromFormatOrNull(outwardminhour, getHourFormat());
    }

    public Date getDateReturnMinHour() {
        return DateKt.toDateFromFormatOrNull(returnminhour, getHourFormat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fixed pattern, used by both date getters to parse the stored hour strings.
     */
    @Override
    public String getHourFormat() {
        return "HH:mm";
    }
}
