/*
 * Adapts park-and-ride sites to the map overlay. Each marker takes its position and name from the
 * site and its icon from the park-and-ride mode's drawable, tinted with that mode's color.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class ParkAndRideOverlay extends MapOverlay<ParkAndRide> {

    public ParkAndRideOverlay(Context context) {
        super(context, R.drawable.ic_mode_parkandride);
    }

    public ParkAndRideOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(ParkAndRide t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    @Override
    public String getItemId(ParkAndRide t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(ParkAndRide t) {
        return t != null ? t.getName() : null;
    }

    /**
     * Replaces the base one-argument addItem, so each marker gets the tinted mode bitmap instead
     * of the constructor pin, with black passed as the default color resource.
     */
    public void addItem(ParkAndRide park) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.PARKANDRIDE, R.color.black));
        super.addItem(park, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.PARKANDRIDE), color)));
    }


    @Override
    public String getSnippet(ParkAndRide t) {
        // No snippet is set, so park-and-ride markers show only their title.
        return null;
    }
}
