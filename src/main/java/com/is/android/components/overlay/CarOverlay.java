/*
 * Adapts car-sharing stations to the map overlay. Each marker gets the station's position and
 * name, no snippet, and an icon drawn from the car-sharing mode's drawable tinted with that mode's
 * color.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class CarOverlay extends MapOverlay<CarSharingStation> {

    public CarOverlay(Context context) {
        super(context, R.drawable.ic_mode_carsharingstation);
    }

    public CarOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(CarSharingStation t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    @Override
    public String getItemId(CarSharingStation t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(CarSharingStation t) {
        return t != null ? t.getName() : null;
    }


    @Override
    public String getSnippet(CarSharingStation t) {
        // Car-sharing markers carry no snippet text, so only the title shows for them.
        return null;
    }

    /**
     * Replaces the base one-argument addItem, so the marker uses a tinted mode bitmap rather than
     * the constructor pin, with black passed as the default color resource.
     */
    public void addItem(CarSharingStation item) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.CARSHARINGSTATION, R.color.black));
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.CARSHARINGSTATION), color)));
    }
}
