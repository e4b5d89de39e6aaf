/*
 * Puts bike-sharing stations on a map overlay, where the inherited add path turns each station
 * into marker options built from its position, its name and a bikes/places snippet. Adding a
 * station picks an operator-specific vector icon when a drawable resource matching the operator id
 * exists. Otherwise it falls back to the bike-sharing mode icon, tinted with that mode's color.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.Tools;

public class BikeOverlay extends MapOverlay<BikeSharingStation> {

    public BikeOverlay(Context context) {
        super(context, R.drawable.ic_mode_bike);
    }

    public BikeOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(BikeSharingStation t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    @Override
    public String getItemId(BikeSharingStation t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(BikeSharingStation t) {
        return t != null ? t.getName() : null;
    }

    @Override
    public String getSnippet(BikeSharingStation t) {
        // Builds the two-part snippet from localized labels. For example, a station with 3 bikes
        // and 5 stands gives the bikes label followed by " : 3 | ", then the places label and " :
        // 5".
        return t != null ?
                context.getResources().getString(R.string.bikes)
                        + " : " + t.getBikes() + " | "
                        + context.getResources().getString(R.string.places)
                        + " : " + t.getStands()
                : null;
    }

    /**
     * Replaces the base one-argument addItem, so the marker carries a bitmap icon instead of the
     * constructor pin. The station must not be null, because its operator id is read before the
     * base class checks for null.
     */
    public void addItem(BikeSharingStation bikeSharingStation) {
        // The operator id is lowercased and formatted into a resource name. A lookup result of 0
        // means no drawable has that name, which selects the fallback branch below.
        String operatorName = context.getString(R.string.bike_operator_image_name, bikeSharingStation.getOperatorid().toLowerCase());
        int bikeOperatorDrawableId = Tools.getResourcesFromName(context, operatorName);
        if (bikeOperatorDrawableId != 0) {
            super.addItem(bikeSharingStation, ConvertersKt.bitmapFromVectorDrawable(getContext(), bikeOperatorDrawableId));
        } else {
            int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.BIKESHARINGSTATION, R.color.black));
            super.addItem(bikeSharingStation, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BIKESHARINGSTATION), color)));
        }
    }


}
