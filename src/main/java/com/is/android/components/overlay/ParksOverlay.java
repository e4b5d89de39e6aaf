/*
 * Adapts parks to the map overlay. Adding a park chooses its icon from the park's availability
 * value. The snippet reports free places and capacity in one of three forms, depending on those
 * counts.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class ParksOverlay extends MapOverlay<Park> {

    public ParksOverlay(Context context) {
        super(context, R.drawable.ic_mode_park);
    }

    public ParksOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(Park t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    /**
     * Replaces the base one-argument addItem. Only an availability of exactly 1 selects the park's
     * own icon, taken through the application context; any other value uses the tinted park-mode
     * placeholder. The park must not be null.
     */
    public void addItem(Park park) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.PARK, R.color.black));
        Bitmap iconPlaceHolder = ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.PARK), color));
        boolean isAvailable = park.getAvailability() == 1;
        super.addItem(park, isAvailable ? park.getParkIconColor(ISApp.applicationContext) : iconPlaceHolder);
    }

    @Override
    public String getItemId(Park t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(Park t) {
        return t != null ? t.getName() : null;
    }

    /**
     * Covers three cases. Capacity equal to NO_CAPACITY gives an empty string. Zero available
     * places gives only the capacity, e.g. the capacity label and " : 40". Otherwise both are
     * shown, e.g. 12 free of 40 gives the parks label and " : 12 | ", then the capacity label and
     * " : 40". A null park also yields an empty string.
     */
    @Override
    public String getSnippet(Park t) {
        if (t != null) {
            if (t.getCapacity() == Park.NO_CAPACITY) return "";
            else if (t.getAvailableparks() == 0)
                return context.getResources().getString(R.string.capacity)
                        + " : " + t.getCapacity();
            else
                return context.getResources().getString(R.string.parks)
                        + " : " + t.getAvailableparks() + " | "
                        + context.getResources().getString(R.string.capacity)
                        + " : " + t.getCapacity();
        }
        return "";
    }
}
