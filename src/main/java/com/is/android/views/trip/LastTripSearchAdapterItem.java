/*
 * Models one row of the trip search list as an int type tag plus a payload. Title rows carry a
 * section string, and trip rows carry a TripParameter. Adapter delegates read the tag to choose a
 * row layout.
 */
package com.is.android.views.trip;

import androidx.annotation.IntDef;

import com.calberio.instantbase.model.trip.TripParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LastTripSearchAdapterItem {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_LAST_TRIP = 2;
    public static final int TYPE_FAV_TRIP = 3;

    /**
     * Source retention means only lint checks these arguments, so any int still compiles and runs.
     */
    @IntDef(value = {TYPE_TITLE, TYPE_LAST_TRIP, TYPE_FAV_TRIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LastTripSearchAdapterType {
    }

    private TripParameter lastParameter;
    private String sectionTitle;
    public int type;

    /**
     * The item's parameter is null, and the trip delegate returns early for such items without
     * binding them.
     */
    public LastTripSearchAdapterItem(@LastTripSearchAdapterType int type) {
        this(type, null);

    }

    /**
     * The section title is set only here, so items built with an int type always return a null
     * title.
     */
    public LastTripSearchAdapterItem(String title) {
        type = LastTripSearchAdapterItem.TYPE_TITLE;
        sectionTitle = title;
    }

    public LastTripSearchAdapterItem(@LastTripSearchAdapterType int type, TripParameter searchParameter) {
        this.type = type;
        this.lastParameter = searchParameter;
    }

    public TripParameter getParameter() {
        return lastParameter;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getType() {
        return type;
    }
}
