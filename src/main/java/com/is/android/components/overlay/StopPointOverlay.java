/*
 * Shows stop points on the map with bus-mode icons, identifying and naming each one by its parent
 * stop area when it has one.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class StopPointOverlay extends MapOverlay<StopPoint> {

    public StopPointOverlay(Context context) {
        super(context, R.drawable.ic_place_black_24dp);
    }

    public StopPointOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(StopPoint t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    /**
     * Prefers the stop area id, so stop points in one area share an id, and getItemFromMarker
     * returns the first of them in list order. It falls back to the point's own id, then to null.
     */
    @Override
    public String getItemId(StopPoint t) {
        if (t != null) {
            if (t.getStopareaid() != null)
                return t.getStopareaid();
            if (t.getId() != null)
                return t.getId();
        }
        return null;
    }

    /**
     * Uses the stop area name when present, otherwise the point's own name. The point must not be
     * null.
     */
    @Override
    public String getTitle(StopPoint t) {
        if (t.getStopareaname() == null)
            return t.getName();
        return t.getStopareaname();
    }

    public void addItem(StopPoint busStopPoint) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.BUS, R.color.black));
        super.addItem(busStopPoint, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BUS), color)));
    }

    @Override
    public String getSnippet(StopPoint t) {
        // Gives every point an empty snippet rather than null.
        return "";
    }
}
