/*
 * Shows points of sale on the map with a point-of-sale icon tinted in its own color resource, the
 * item name as title, and a fixed label as snippet.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.R;
import com.calberio.instantbase.model.locations.PointOfSale;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class PointOfSaleOverlay extends MapOverlay<PointOfSale> {

    public PointOfSaleOverlay(Context context) {
        super(context, R.drawable.ic_point_of_sale_black_24dp);
    }

    public PointOfSaleOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(PointOfSale t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    @Override
    public String getItemId(PointOfSale t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(PointOfSale t) {
        return t != null ? t.getName() : null;
    }

    @Override
    public String getSnippet(PointOfSale t) {
        // Returns the same localized label for every point of sale; it does not read the item, so
        // a null item still gets the label.
        return context.getString(R.string.pos);
    }

    /**
     * Replaces the base one-argument addItem, so the marker uses the tinted point-of-sale bitmap
     * instead of the constructor pin; this path uses no transport mode.
     */
    public void addItem(PointOfSale park) {
        int color = CompatsKt.getCompatColor(getContext(), R.color.poi_point_of_sale);
        super.addItem(park, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), R.drawable.ic_point_of_sale_black_24dp, color)));
    }
}
