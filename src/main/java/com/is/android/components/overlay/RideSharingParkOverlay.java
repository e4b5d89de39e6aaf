/*
 * Adapts ride-sharing parks to the map overlay, following the same icon and snippet rules as
 * regular parks. The placeholder icon comes from the ride-sharing park mode. The no-capacity check
 * compares against the constant declared on Park.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class RideSharingParkOverlay extends MapOverlay<RideSharingPark> {

    public RideSharingParkOverlay(Context context) {
        super(context, R.drawable.ic_map_ridesharingpark);
    }

    public RideSharingParkOverlay(Context context, int pin) {
        super(context, pin);
    }


    @Override
    public LatLng getLatLngPosition(RideSharingPark t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    /**
     * Replaces the base one-argument addItem. An availability of exactly 1 selects the park's own
     * icon, taken through the application context; any other value uses the tinted mode
     * placeholder. The park must not be null, since its availability is read first.
     */
    public void addItem(RideSharingPark park) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.RSP, R.color.black));
        Bitmap iconPlaceHolder = ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.RSP), color));
        boolean isAvailable = park.getAvailability() == 1;
        super.addItem(park, isAvailable ? park.getParkIconColor(ISApp.applicationContext) : iconPlaceHolder);
    }

    @Override
    public String getItemId(RideSharingPark t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(RideSharingPark t) {
        return t != null ? t.getName() : null;
    }

    /**
     * Covers three cases. Capacity equal to Park.NO_CAPACITY gives an empty string. Zero available
     * places gives only the capacity label with the count. Otherwise both are shown, e.g. 3 free
     * of 10 gives the parks label and " : 3 | ", then the capacity label and " : 10". A null park
     * yields an empty string.
     */
    @Override
    public String getSnippet(RideSharingPark t) {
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
