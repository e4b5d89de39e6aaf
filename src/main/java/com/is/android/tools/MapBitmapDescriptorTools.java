/*
 * Picks the map marker image for a journey step and keeps it in a caller-owned cache.
 * getBitmapDescriptor first looks the step up under the key from getBitmapDescriptorCacheId. Only
 * on a miss does it build a descriptor for the step's mode, either a tinted marker through
 * getGenericBitmapDescriptor or the mode's own drawable, and then stores it. Passing a null cache
 * turns caching off.
 */
package com.is.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.ViewsKt;

import java.util.HashMap;

public class MapBitmapDescriptorTools {

    public static BitmapDescriptor getBitmapDescriptor(Context context, HashMap<String, BitmapDescriptor> bitmapDescriptorsCache, boolean coloredMarker, Step step) {

        BitmapDescriptor cachedBitmapDescriptor = null;
        String id = getBitmapDescriptorCacheId(step);
        if (bitmapDescriptorsCache != null) {
            cachedBitmapDescriptor = bitmapDescriptorsCache.get(id);
            if (cachedBitmapDescriptor != null)
                return cachedBitmapDescriptor;
        }

        BitmapDescriptor bitmapDescriptor = null;
        // 24dp converted to pixels; used only for the bike and parking drawables.
        int iconSize = ViewsKt.dp2px(context, 24);
        Modes mode = step.getMode();

        // Modes not listed leave bitmapDescriptor null; null is returned and nothing is cached, so
        // the next call rebuilds it.
        switch (mode) {
            case BUS:
            case RAPIDTRANSIT:
            case METRO:
            case FERRY:
            case FUNICULAR:
            case RAILSHUTTLE:
            case TRAIN:
            case LOCALTRAIN:
            case TRAMWAY:
            case COACH:
            case TOD:
                // These modes are treated as public transport, so the step must be a PTStep or the
                // cast throws ClassCastException.
                PTStep ptStep = (PTStep) step;
                int color = ptStep.getLineColorToDisplay();
                bitmapDescriptor = getGenericBitmapDescriptor(coloredMarker, color, context.getResources());
                break;
            case WALK:
                bitmapDescriptor = getGenericBitmapDescriptor(coloredMarker, Color.BLACK, context.getResources());
                break;
            case PBIKE:
                bitmapDescriptor = getGenericBitmapDescriptor(coloredMarker, context.getResources().getColor(R.color.bike_line_color), context.getResources());
                break;
            case BIKE:
            case PARKANDRIDE:
            case AIRPARK:
            case PARK:
                Drawable drawable = ModesKt.getDrawableMap(mode, context);
                Bitmap bitmap = ConvertersKt.toBitmap(drawable, iconSize, iconSize);
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                break;
            case CAR:
            case RIDESHARING:
                bitmapDescriptor = getGenericBitmapDescriptor(coloredMarker, context.getResources().getColor(R.color.mode_park), context.getResources());
                break;
            case GATE:
                bitmapDescriptor = getGenericBitmapDescriptor(coloredMarker, context.getResources().getColor(R.color.mode_park), context.getResources());
                break;
        }


        // Only non-null results are stored, so a cache hit above never stands for a failed build.
        if (bitmapDescriptorsCache != null && bitmapDescriptor != null) {
            bitmapDescriptorsCache.put(id, bitmapDescriptor);
        }

        return bitmapDescriptor;
    }

    private static BitmapDescriptor getGenericBitmapDescriptor(boolean coloredMarker, int color, Resources resources) {
        final BitmapDescriptor bitmapDescriptor;
        // With coloredMarker false the color is ignored and every generic mode shares the
        // ic_marker resource image.
        if (coloredMarker) {
            Bitmap bitmap = MapTools.getColoredMarkerBitmap(resources, color);
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        } else {
            bitmapDescriptor = createOldGenericBitmapDescriptor();
        }
        return bitmapDescriptor;
    }

    private static BitmapDescriptor createOldGenericBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
    }

    /**
     * Public transport keys add the line's colour url, so BUS steps on lines with different colour
     * urls get separate entries; other modes use String.valueOf(m), so all WALK steps share one
     * entry.
     */
    private static String getBitmapDescriptorCacheId(Step step) {
        Modes m = step.getMode();
        if (Modes.Companion.isPT(m.getMode())) {
            PTStep ptStep = (PTStep) step;
            return m + ":" + ptStep.getLine().getColoururl();
        }
        return String.valueOf(m);
    }
}
