/*
 * Represents a park-and-ride car park, a Park that also lists the stop areas it serves. It takes
 * all of Park's parsing, availability rules and display text, and replaces only what differs: the
 * type tag, the mode used for icons, and where fromChild copies nested data from. Its Parcel form
 * is Park's fields followed by the stop areas, so the two classes must stay in step.
 */
package com.calberio.instantbase.model.locations.parks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;

import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class ParkAndRide extends Park<ParkAndRide> implements TimelineStandInterface {

    @Expose
    private List<StopArea> stopareas = new ArrayList<>();
    /**
     * Nested copy of the same kind; getPark returns it so that Park.fromChild flattens from here
     * instead of from Park's "park" field.
     */
    private ParkAndRide parkAndRide;

    @Override
    public Park getPark() {
        return parkAndRide;
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    public void setStopareas(List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }

    @Override
    public String getType() {
        // Distinguishes this kind from a plain Park, which returns "PARK".
        return "PARKANDRIDE";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor(context));
    }

    /**
     * Same thresholds as Park.getParkIconColor, 10 or more green, 1 to 9 orange, 0 red, but uses
     * the park-and-ride drawable and stroke colour; the literal -1 is the same value as
     * NO_CAPACITY.
     */
    @Override
    public Bitmap getParkIconColor(Context context) {
        @DrawableRes int icon = ModesKt.getDrawable(Modes.PARKANDRIDE);
        int colorStroke = CompatsKt.getCompatColor(context, ModesKt.getColorRes(Modes.PARKANDRIDE, R.color.black));

        if (capacity == -1) {
            return getBitmap(context, icon, colorStroke);
        }
        if (availability == 0) {
            return getBitmap(context, icon, colorStroke);
        }
        if (availableparks >= 10) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_green));
        }
        if (availableparks < 10 && availableparks > 0) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_orange));
        }
        if (availableparks == 0) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_red));
        }

        return getBitmap(context, icon, colorStroke);
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.PARKANDRIDE, context));
    }

    public ParkAndRide() {
        super();
    }

    /**
     * Stop areas are appended after every Park field; the Parcel constructor reads them at that
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.stopareas);
    }

    protected ParkAndRide(Parcel in) {
        super(in);
        // createTypedArrayList builds a new list, so no empty list is needed first as Park does
        // for alternatives.
        this.stopareas = in.createTypedArrayList(StopArea.CREATOR);
    }

    /**
     * Needed so that unparcelling returns a ParkAndRide with its stop areas, rather than the plain
     * Park that the inherited CREATOR would build.
     */
    public static final Creator<ParkAndRide> CREATOR = new Creator<ParkAndRide>() {
        @Override
        public ParkAndRide createFromParcel(Parcel source) {
            return new ParkAndRide(source);
        }

        @Override
        public ParkAndRide[] newArray(int size) {
            return new ParkAndRide[size];
        }
    };
}
