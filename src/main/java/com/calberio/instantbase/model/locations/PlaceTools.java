/*
 * Static helpers that classify a Place by its type string and build the place identifier sent to
 * the web service. getIdPlaceForWS either unwraps a POI into its Place data or takes a Place
 * directly, and both paths end in formatIdPlaceForWS.
 */
package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.PlaceType;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.ToastKt;

public class PlaceTools {

    public static int getPlaceMode(Place place) {
        // A null place, an empty type and any unlisted type all map to 2; STOPAREA and STOPPOINT
        // share code 1.
        if (place == null || TextUtils.isEmpty(place.getType())) {
            return 2;
        }
        switch (place.getType()) {
            case "STOPAREA":
            case "STOPPOINT":
                return 1;
            case "RIDESHARINGPARK":
                return 9;
            case "PARK":
                return 5;
            case "BIKESHARINGSTATION":
                return 3;
            case "PARKANDRIDE":
                return 4;
            case "CARSHARINGSTATION":
                return 6;
            case "EXTERNALLOCATION":
                return 8;
            case "FLIGHT":
                return 7;
            case "STOPPLACE":
                return 16;
            default:
                return 2;
        }
    }

    public static String getIdPlaceForWS(Context context, POI place) {
        if (place == null)
            return "";

        // A POI of mode 12 without data is reported to the user with a toast before the empty
        // result; other POIs without data just return an empty string.
        if (place.getMode() == 12 &&
                place.getData() == null) {
            ToastKt.toast(context, context.getString(R.string.error_retreive_location));
            return "";
        }

        if (place.getData() == null) {
            return "";
        }

        return formatIdPlaceForWS(place.getData());
    }

    /**
     * Expects a non-null place, since formatIdPlaceForWS reads its type at once.
     */
    public static String getIdPlaceForWS(Place place) {
        return formatIdPlaceForWS(place);
    }

    private static String formatIdPlaceForWS(Place place) {
        String type = place.getType();

        // A position id that already starts with a known PlaceType prefix is returned unchanged.
        // Otherwise the type is put in front: type STOPAREA and id 42 give STOPAREA|42. A place
        // with no type becomes ADDRESS| plus getPositionId(true).
        if (PlaceType.startsWith(place.getPositionId())) {
            return place.getPositionId();
        }

        if (StringTools.isNotEmpty(type)) {
            return type + "|" + place.getPositionId();
        }

        return "ADDRESS|" + place.getPositionId(true);
    }

}
