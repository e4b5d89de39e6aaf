/*
 * Static map helpers that turn stop, park, station and POI models into MarkerOptions, place
 * overlay markers, move the camera and draw a radius circle. Many helpers come in two overloads,
 * one for the MapKit abstraction and one for a GoogleMap; the Google overloads convert the shared
 * model types with the toGoogle extension helpers. The marker builders produce options that
 * MapOverlay items supply by index to addMarkers and goToOverlayItems, which push them onto the
 * map. The camera helpers build a LatLngBounds and hand it to newLatLngBounds.
 * drawCircleAroundCurrentPosition returns a wrapper that the caller keeps and later calls redraw
 * or remove on, and the class itself holds no mutable state.
 */
package com.is.android.tools;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Property;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.commonservices.ApiAvailability;
import com.calberio.commonservices.ConnectionResult;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.PolyUtil;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleCircle;
import com.calberio.maps.google.model.GoogleCircleOptionsKt;
import com.calberio.maps.google.model.GoogleMarker;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.Circle;
import com.calberio.maps.model.CircleOptions;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.domain.network.NetworkIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and constants; every map object it creates is returned to or stored by
 * the caller.
 */
public class MapTools {

    /**
     * Define border viewport (from the borders of the map view, what percentage of the map view will be keep to avoid to
     * draw element on the border)
     */
    public static final double OFF_SCREEN_EDGES_PERCENTAGE = 0.1;

    /**
     * Request code handed to the error dialog in checkPlayServices, so a result coming back from
     * that dialog can be matched to this check.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Private so the class is reached only through its static members.
     */
    private MapTools() {
        // Should not be used
    }

    /**
     * Check that the map services are available on the device. If they are not and the error is resolvable,
     * display the resolution dialog.
     */
    public static boolean checkPlayServices(Activity context, ApiAvailability googleApiAvailability) {
        // Any result other than SUCCESS makes the method return false, whether or not a dialog is
        // shown, so callers can gate map setup on the return value.
        ConnectionResult resultCode = googleApiAvailability.areServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Resolvable errors get a dialog the user can act on; other errors are only logged and
            // the user sees nothing.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Timber.i("IS: This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Get corresponding Marker from a Stop
     */
    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stop, int iconpinID) {

        try {
            // The icon is rasterised from a vector resource. If that, or reading the stop, throws,
            // the exception is logged and a fresh MarkerOptions is returned instead of null, so
            // callers always receive an object.
            BitmapDescriptor pinMarker = KToolsKt.fromVectorRes(context, iconpinID);

            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromStop");
        }

        //Avoid null
        return new MarkerOptions();
    }

    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stop, int iconpinID, int iconSize) {

        try {
            // Same as the three-argument form, except that iconSize is passed to fromVectorRes so
            // the rasterised icon gets an explicit size.
            BitmapDescriptor pinMarker = KToolsKt.fromVectorRes(context, iconpinID, iconSize);

            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromStop");
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a Stop
     */
    public static MarkerOptions getMarkerItemFromStop(Stop stop, BitmapDescriptor pinMarker) {
        try {
            // Anchor (0.5, 0.5) puts the middle of the icon on the stop position, whereas the
            // Context overloads above set no anchor.
            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .anchor(0.5f, 0.5f)
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromStop");
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a Park
     */
    public static MarkerOptions getMarkerItemFromStop(Park park, BitmapDescriptor pinMarker) {
        try {
            // Same centred-anchor construction as the Stop version, with position and name taken
            // from the Park.
            return new MarkerOptions()
                            .position(park.getLatLng())
                            .title(park.getName())
                            .anchor(0.5f, 0.5f)
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromStop");
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a Stop
     */
    public static MarkerOptions getMarkerItemFromPark(Context context, Stop stop, BitmapDescriptor pinMarker) {
        try {
            // An empty snippet is set explicitly here, while the Park overload below computes one.
            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .snippet("")
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e);
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a Park
     */
    public static MarkerOptions getMarkerItemFromPark(Context context, Park park, BitmapDescriptor pinMarker) {
        try {
            // The snippet comes from getSnippetPark. That method yields an empty string for a null
            // park or one without capacity, so such parks carry no availability text.
            return new MarkerOptions()
                            .position(park.getLatLng())
                            .title(park.getName())
                            .snippet(getSnippetPark(context, park))
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromPark");
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a BikePark
     */
    public static MarkerOptions getMarkerItemFromBikePark(Context context, BikePark park, int iconPinId) {
        try {
            // Unlike the Park version, this one builds the icon from a vector resource id. Its
            // snippet comes from getSnippetBikePark.
            return new MarkerOptions()
                            .position(park.getLatLng())
                            .title(park.getName())
                            .snippet(getSnippetBikePark(context, park))
                            .icon(KToolsKt.fromVectorRes(context, iconPinId));
        } catch (Exception e) {
            Timber.e(e, "getMarkerItemFromPark");
        }

        //Avoid null
        return new MarkerOptions();
    }

    public static MarkerOptions getMarkerItemFromPOI(Context context, POI poi, int iconPinId) {

        // There is no try/catch here, so a failure in fromVectorRes or a null POI data object
        // propagates to the caller instead of yielding empty options.
        return new MarkerOptions()
                        .position(poi.getData().getLatLng())
                        .title(poi.getData().getName())
                        .icon(KToolsKt.fromVectorRes(context, iconPinId));
    }

    /**
     * Create a text label marker for a stop
     */
    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stopPoint, String label, int colorIcon) {
        // IconGenerator draws the label into a bubble filled with colorIcon and styled by
        // TextDepartureArrival. Its own anchor values are copied so that the bubble's pointer, not
        // its corner, sits on the stop; no title is set.
        IconGenerator tc = new IconGenerator(context);
        tc.setColor(colorIcon);
        tc.setTextAppearance(R.style.TextDepartureArrival);
        return new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(tc.makeIcon(label)))
                        .position(stopPoint.getLatLng())
                        .anchor(tc.getAnchorU(), tc.getAnchorV());
    }

    /**
     * Get corresponding Marker from a bike sharing station
     */
    public static MarkerOptions getMarkerItemFromBikeInfo(Context context, BikeSharingStation stop, BitmapDescriptor pinMarker) {
        try {
            // For 5 bikes and 3 stands the snippet is the bikes label, then " : 5 | ", then the
            // places label, then " : 3". Both labels come from string resources.
            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .snippet(context.getResources().getString(R.string.bikes) + " : " + stop.getBikes() + " | " + context.getResources().getString(R.string
                                            .places) + " : " + stop.getStands())
                            .icon(pinMarker);

        } catch (Exception e) {
            Timber.e(e);
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Get corresponding Marker from a kick scooter station
     */
    public static MarkerOptions getMarkerItemFromBikeInfo(Context context, KickScooterStation stop, BitmapDescriptor pinMarker) {
        try {
            // Same layout as the bike station snippet, using the kick scooter label with
            // getVehicles and the places label with getAvailableDocks.
            return new MarkerOptions()
                            .position(stop.getLatLng())
                            .title(stop.getName())
                            .snippet(context.getResources().getString(R.string.roadmap_kick_scooter_station_kick_scooters) + " : " + stop.getVehicles() + " | " + context.getResources().getString(R.string
                                            .places) + " : " + stop.getAvailableDocks())
                            .icon(pinMarker);
        } catch (Exception e) {
            Timber.e(e);
        }

        //Avoid null
        return new MarkerOptions();
    }

    /**
     * Draw a drawable into a square bitmap of the given size
     */
    public static Bitmap getMarkerFromDrawable(Context context, @DrawableRes int idRes, int size) {
        // The drawable is stretched to a size-by-size square from the canvas origin, so a
        // non-square drawable is distorted rather than letterboxed. size must be positive, because
        // createBitmap rejects zero or negative dimensions.
        Drawable shape = context.getResources().getDrawable(idRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        shape.setBounds(0, 0, size, size);
        shape.draw(canvas);
        return bitmap;
    }

    /**
     * Create a marker bitmap: a white circle with a colored border drawn from paint
     */
    public static Bitmap getColoredMarkerBitmap(Resources resources, int colorId) {
        // Uses the roadmap marker width dimension as both the width and the height of the bitmap.
        final int width = resources.getDimensionPixelSize(R.dimen.roadmap_v2_marker_width);
        return getColoredMarkerBitmap(resources, colorId, width);
    }

    /**
     * Create a marker bitmap: a white circle with a colored border drawn from paint
     */
    public static Bitmap getColoredMarkerBitmap(Resources resources, int colorId, int width) {

        // First pass: an anti-aliased white disc filling the whole square bitmap.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Integer half of the width; the same value serves as the centre on both axes and as the
        // outer radius.
        final int radius = width / 2;

        final int strokeWidth = resources.getDimensionPixelSize(R.dimen.roadmap_v2_marker_border_width);

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawCircle(radius, radius, radius, paint);

        // colorId is applied directly as an ARGB color, so callers must pass a resolved color
        // value, not a resource id.
        paint.setColor(colorId);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // A stroke is centred on its path, so pulling the radius in by half the stroke keeps the
        // whole border inside the bitmap. For example, width 40 and stroke 4 give radius 20 and a
        // path at 18, so the border covers 16 to 20 and paints over the white disc's edge.
        canvas.drawCircle(radius, radius, (radius - strokeWidth / 2), paint);
        return bitmap;
    }

    /**
     * Add the overlay markers on the map, keyed by item id
     */
    public static <T> Map<String, Marker> addMarkers(final @NonNull MapOverlay<T> stopsOverlay, final @Nullable MapKit map) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // Keys are item ids from getItemIdByIndex, so a repeated id keeps only the last marker
        // added for it.
        Map<String, Marker> markerMap = new HashMap<>();

        //Markers
        MarkerOptions markerOptions;
        LatLng position;

        //------ Create markerItem and get position -----
        for (int i = 0; i < stopsOverlay.size(); i++) {
            // getMarkerItem is called for every index of the overlay, including items that end up
            // skipped below.
            markerOptions = stopsOverlay.getMarkerItem(i);
            position = markerOptions.getPosition();
            // Items whose options carry no position are skipped entirely and never reach the map.
            if (position != null) {
                bounds.include(position);
                Marker m = null;
                // With a null map nothing is added and the method returns an empty map.
                if (map != null) {
                    m = map.addMarker(markerOptions);
                }

                // Only markers the map actually returned are recorded, so the result can hold
                // fewer entries than the overlay has items.
                if (m != null) {
                    markerMap.put(stopsOverlay.getItemIdByIndex(i), m);
                }
            }
        }
        return markerMap;
    }

    /**
     * Add the overlay markers on the map, keyed by item id
     */
    public static <T> Map<String, com.google.android.gms.maps.model.Marker> addMarkers(final @NonNull MapOverlay<T> stopsOverlay, final @Nullable GoogleMap map) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        Map<String, com.google.android.gms.maps.model.Marker> markerMap = new HashMap<>();

        //Markers
        MarkerOptions markerOptions;
        LatLng position;

        //------ Create markerItem and get position -----
        for (int counter = 0; counter < stopsOverlay.size(); counter++) {
            markerOptions = stopsOverlay.getMarkerItem(counter);
            position = markerOptions.getPosition();
            if (position != null) {
                bounds.include(position);
                com.google.android.gms.maps.model.Marker m = null;
                if (map != null) {
                    // The shared MarkerOptions model is converted to Google's type before adding,
                    // and the returned map holds native Google markers rather than wrappers.
                    m = map.addMarker(GoogleMarkerOptionsKt.toGoogle(markerOptions));
                }

                if (m != null) {
                    markerMap.put(stopsOverlay.getItemIdByIndex(counter), m);
                }
            }
        }
        return markerMap;
    }

    /**
     * Add the overlay markers on the map and move the camera to fit them
     */
    public static <T> void goToOverlayItems(final @NonNull MapOverlay<T> stopsOverlay, final @Nullable GoogleMap map, int padding, int markerIndexToShow, boolean isAnimation) {
        // A null map returns before the overlay's markers are cleared, so the overlay keeps
        // whatever markers it already had.
        if (map == null) {
            return;
        }

        // The bounds collect only positioned items, and the camera is then fitted to all of them
        // at once.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        //Clear previous overlayitem
        stopsOverlay.clearMarker();

        //------ Create markerItem and get position -----
        for (int i = 0; i < stopsOverlay.size(); i++) {
            MarkerOptions markerOptions = stopsOverlay.getMarkerItem(i);
            LatLng position = markerOptions.getPosition();
            if (position != null) {
                bounds.include(position);
                com.google.android.gms.maps.model.Marker m = map.addMarker(GoogleMarkerOptionsKt.toGoogle(markerOptions));
                // Only the item at markerIndexToShow opens its info window. If that index is out
                // of range, negative, or points at an item without a position, no window opens.
                if (i == markerIndexToShow) {
                    m.showInfoWindow();
                }

                // The native Google marker is wrapped so that the overlay stores the same Marker
                // type as in the MapKit overload.
                stopsOverlay.addMarker(stopsOverlay.getItemIdByIndex(i), GoogleMarker.wrap(m));
            }
        }

        // padding is the inset in pixels kept between the fitted bounds and each edge of the map
        // view.
        if (isAnimation) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(bounds.build()), padding));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(bounds.build()), padding));
        }
    }

    /**
     * Add the overlay markers on the map and move the camera to fit them
     */
    public static <T> void goToOverlayItems(final @NonNull MapOverlay<T> stopsOverlay, final @Nullable MapKit map, int padding, int markerIndexToShow, boolean isAnimation) {
        if (map == null) {
            return;
        }

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        //Clear previous overlayitem
        stopsOverlay.clearMarker();

        //------ Create markerItem and get position -----
        for (int i = 0; i < stopsOverlay.size(); i++) {
            MarkerOptions markerOptions = stopsOverlay.getMarkerItem(i);
            LatLng position = markerOptions.getPosition();
            if (position != null) {
                bounds.include(position);
                // The marker returned by the abstraction is stored as is, with no wrapping needed.
                Marker m = map.addMarker(markerOptions);
                if (i == markerIndexToShow) {
                    m.showInfoWindow();
                }

                stopsOverlay.addMarker(stopsOverlay.getItemIdByIndex(i), m);
            }
        }

        if (isAnimation) {
            // Same fit as the Google overload, through the shared CameraUpdateFactory, so no
            // conversion is needed.
            map.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
        } else {
            map.moveCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
        }
    }

    public static void zoomToPosition(LatLng location, GoogleMap map, boolean isAnimation) {
        // The default radius is 200 m, so the view is fitted to a box about 400 m across, centred
        // on location.
        zoomToPosition(location, map, isAnimation, 200);
    }

    public static void zoomToPosition(LatLng location, GoogleMap map, boolean isAnimation, int radiusInMeters) {
        // Zero sizes select the bounds-only camera update in the full overload.
        zoomToPosition(location, map, isAnimation, radiusInMeters, 0, 0);
    }

    public static void zoomToPosition(LatLng location, GoogleMap map, boolean isAnimation, int radiusInMeters, int paddingRight, int paddingTop) {
        if (map == null) {
            return;
        }

        // This SphericalUtil works on Google's LatLng, so the point is converted once and each
        // offset is converted back to the shared model.
        com.google.android.gms.maps.model.LatLng googleLatLng = LocationExtKt.toGoogle(location);
        // Four points radiusInMeters away at headings 0, 90, 180 and 270 (north, east, south,
        // west) span a box around location. For 200 m the box is about 400 m from north to south
        // and from west to east.
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(googleLatLng, radiusInMeters, 0)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(googleLatLng, radiusInMeters, 90)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(googleLatLng, radiusInMeters, 180)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(googleLatLng, radiusInMeters, 270)))
                .build();

        if (isAnimation) {
            // paddingRight and paddingTop are passed as the width and height arguments of
            // newLatLngBounds, and only when both are positive. Otherwise the form that reads the
            // map's own size is used; edge padding is zero in both cases.
            if (paddingRight > 0 && paddingTop > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), paddingRight, paddingTop, 0));
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), 0));
            }
        } else {
            // The non-animated path always uses the bounds-only form, so an unanimated move needs
            // a map that has already been laid out.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), 0));
        }
    }

    public static void zoomToPosition(LatLng location, MapKit map, boolean isAnimation) {
        // Same 200 m default radius as the Google overload.
        zoomToPosition(location, map, isAnimation, 200);
    }

    public static void zoomToPosition(LatLng location, MapKit map, boolean isAnimation, int radiusInMeters) {
        // Zero sizes select the bounds-only update in the full MapKit overload.
        zoomToPosition(location, map, isAnimation, radiusInMeters, 0, 0);
    }

    public static void zoomToPosition(LatLng location, MapKit map, boolean isAnimation, int radiusInMeters, int paddingRight, int paddingTop) {
        if (map == null) {
            return;
        }

        // Same four-heading box as the Google overload, built directly on the shared LatLng type
        // with the shared SphericalUtil.
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(com.calberio.maps.SphericalUtil.computeOffset(location, radiusInMeters, 0))
                .include(com.calberio.maps.SphericalUtil.computeOffset(location, radiusInMeters, 90))
                .include(com.calberio.maps.SphericalUtil.computeOffset(location, radiusInMeters, 180))
                .include(com.calberio.maps.SphericalUtil.computeOffset(location, radiusInMeters, 270))
                .build();

        if (isAnimation) {
            if (paddingRight > 0 && paddingTop > 0) {
                // As in the Google overload, the two values act as width and height and are used
                // only when both are positive.
                map.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, paddingRight, paddingTop, 0));
            } else {
                map.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
            }
        } else {
            map.moveCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    //Default behavior : not animate the map move
    public static void centerMap(List<LatLng> latLngList, GoogleMap map, int paddingBottomForWeb) {
        // paddingBottomForWeb becomes the uniform edge padding on all four sides, not only a
        // bottom inset.
        centerMap(latLngList, map, false, paddingBottomForWeb);
    }

    //Default without explicit map width and height
    public static void centerMap(List<LatLng> latLngList, GoogleMap map, boolean isAnimation, int paddingBottomForWeb) {
        // Zero width and height select the bounds-only update in the full overload.
        centerMap(latLngList, map, isAnimation, paddingBottomForWeb, 0, 0);
    }

    public static void centerMap(List<LatLng> latLngList, GoogleMap map, boolean isAnimation, int padding, int paddingRight, int paddingTop) {
        // Returns without moving the camera for a null map or a null or empty list. Null entries
        // inside the list are skipped below.
        if (map == null || latLngList == null || latLngList.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            if (latLng != null) {
                builder.include(latLng);
            }
        }

        CameraUpdate update;
        // Width and height, under the names paddingRight and paddingTop, are used only when both
        // are positive. padding is the edge inset in pixels either way.
        if (paddingRight > 0 && paddingTop > 0) {
            update = CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), paddingRight, paddingTop, padding);
        } else {
            update = CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), padding);
        }

        // The update is built once and only the delivery differs: animateCamera eases to it, while
        // moveCamera jumps.
        if (isAnimation) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    //Default behavior : not animate the map move
    public static void centerMap(List<LatLng> latLngList, MapKit map, int paddingBottomForWeb) {
        // Same non-animated default as the Google overload.
        centerMap(latLngList, map, false, paddingBottomForWeb);
    }

    //Default without explicit map width and height
    public static void centerMap(List<LatLng> latLngList, MapKit map, boolean isAnimation, int paddingBottomForWeb) {
        // Zero width and height select the bounds-only update below.
        centerMap(latLngList, map, isAnimation, paddingBottomForWeb, 0, 0);
    }

    public static void centerMap(List<LatLng> latLngList, MapKit map, boolean isAnimation, int padding, int paddingRight, int paddingTop) {
        // Mirror of the Google overload through the shared map abstraction, with the same guards
        // and the same width/height rule.
        if (map == null || latLngList == null || latLngList.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            if (latLng != null) {
                builder.include(latLng);
            }
        }

        com.calberio.maps.CameraUpdate update;
        if (paddingRight > 0 && paddingTop > 0) {
            update = com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), paddingRight, paddingTop, padding);
        } else {
            update = com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        }

        if (isAnimation) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    /**
     * Build the bounds containing the entire list of latLng
     *
     * @param latLngList list of latlng to be included
     * @return bounds built, or null if the list is empty
     */
    public static LatLngBounds getBounds(List<LatLng> latLngList) {

        // An empty list yields null rather than an empty bounds, so callers such as
        // containsLocation must null-check the result. Null entries are not filtered here, unlike
        // in centerMap.
        if (latLngList.isEmpty()) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        return builder.build();
    }

    /**
     * Method to decode polyline points
     */
    public static List<LatLng> decode(@Nullable String encodedPolyline) {
        // Null and empty input both return a new empty list, so callers can iterate without a null
        // check.
        if (StringTools.isNotEmpty(encodedPolyline)) {
            return PolyUtil.decode(encodedPolyline);
        }

        return new ArrayList<>();
    }

    /**
     * Generate a status string for a parking park to display inside an infoWindow
     */
    private static String getSnippetPark(Context context, Park info) {
        // A null park gives an empty snippet rather than an exception.
        if (info != null) {

            //Hide if no capacity
            if (info.getCapacity() == Park.NO_CAPACITY) {
                return "";
            }

            // With 12 free places and a capacity of 50, this gives the parks label, " : 12 | ",
            // the capacity label and " : 50".
            return context.getResources().getString(R.string.parks)
                            + " : "
                            + info.getAvailableparks()
                            + " | "
                            + context.getResources().getString(R.string.capacity)
                            + " : "
                            + info.getCapacity();

        } else {
            return "";
        }
    }

    /**
     * Generate a status string for a parking bike to display inside an infoWindow
     */
    private static String getSnippetBikePark(Context context, BikePark info) {
        if (info != null) {

            //Hide if no capacity
            if (info.getCapacity() == Park.NO_CAPACITY) {
                return "";
            }

            // The snippet shows the capacity, then whether the park is covered, using the yes or
            // no string resource. The Park.NO_CAPACITY sentinel decides whether the snippet is
            // empty.
            return context.getResources().getString(R.string.capacity)
                            + " : "
                            + info.getCapacity()
                            + " | "
                            + context.getResources().getString(R.string.bike_park_covered)
                            + " : "
                            + (info.isCovered() ? context.getResources().getString(R.string.yes) : context.getResources().getString(R.string.no));

        } else {
            return "";
        }
    }

    /**
     * Transform a LatLng object into a localized address
     */
    public static String geocodeLatLng(LatLng newLatLng) {
        // The Geocoder is built on the application context, so no Activity is needed.
        // getFromLocation is a blocking call, so this method belongs off the main thread.
        Geocoder localisationGpsServicesFromLatLng = new Geocoder(ISApp.getAppContext());
        List<Address> geocodeResults = null;

        try {
            // At most one result is requested. An IOException, such as a missing network, is
            // logged, leaves the list null and leads to an empty string.
            geocodeResults = localisationGpsServicesFromLatLng.getFromLocation(newLatLng.latitude, newLatLng.longitude, 1);
        } catch (IOException e) {
            Timber.e(e);
        }

        if (geocodeResults == null) {
            return "";
        }

        Address geocodeResult = null;
        // An empty result list leaves geocodeResult null, and the method then returns an empty
        // string.
        if (!geocodeResults.isEmpty()) {
            geocodeResult = geocodeResults.get(0);
        }

        String address = "";
        if (geocodeResult != null) {
            StringBuilder addressBuilder = new StringBuilder();

            // The result is the first address line plus, when present, a space and the second
            // line; any further lines are dropped.
            addressBuilder.append(geocodeResult.getAddressLine(0));

            if (geocodeResult.getAddressLine(1) != null) {
                addressBuilder.append(" ");
                addressBuilder.append(geocodeResult.getAddressLine(1));
            }

            address = addressBuilder.toString();
        }

        return address;
    }

    /**
     * Check the user moved more than the given distance between the two locations
     */
    public static boolean movedEnough(Location pastLocation, Location newLocation, int distanceToConsiderDifferent) {
        // Location.distanceTo is in meters, and the test is strict: a move of exactly 50 m with a
        // threshold of 50 returns false.
        return pastLocation.distanceTo(newLocation) > distanceToConsiderDifferent;
    }

    /**
     * Find if two LatLng pairs are in proximity of an amount of meters from each other
     */
    public static boolean isInRadius(Location pastLocation, Location newLocation, int distanceToConsiderClose) {

        //Ignore locations at (0, 0)
        if (pastLocation.getLatitude() == 0 && pastLocation.getLongitude() == 0
                        || newLocation.getLatitude() == 0 && newLocation.getLongitude() == 0) {
            return false;
        }

        // The comparison is inclusive, the complement of movedEnough, so points exactly at the
        // threshold count as close. A point with both coordinates zero never counts as close, even
        // against another (0, 0) point.
        return pastLocation.distanceTo(newLocation) <= distanceToConsiderClose;
    }

    public static boolean isInRadius(LatLng pastLocation, LatLng newLocation, int distanceToConsiderClose) {

        //Ignore locations at (0, 0)
        if (pastLocation.latitude == 0 && pastLocation.longitude == 0
                        || newLocation.latitude == 0 && newLocation.longitude == 0) {
            return false;
        }

        // Same rule for the shared LatLng type, with the distance measured by the shared
        // SphericalUtil.
        return com.calberio.maps.SphericalUtil.computeDistanceBetween(pastLocation, newLocation) <= distanceToConsiderClose;
    }

    /**
     * Check if a position is contained inside the bounds of a polygon
     */
    public static boolean containsLocation(LatLng potentialGeopoint, List<LatLng> polygon) {
        // Only the bounding box is tested, not the polygon outline. For the triangle (0,0),
        // (0,10), (10,0), the point (9,9) lies inside the box and returns true. An empty polygon
        // gives null bounds and returns false.
        LatLngBounds bounds = getBounds(polygon);
        return bounds != null && bounds.contains(potentialGeopoint);
    }

    /**
     * @param map         the map on witch to draw the circle
     * @param location    the location of the marker.
     * @param strokeWidth the width for the stroke desired
     * @param radius      the radius of the isochroneCircle
     * @param strokeColor the color of the isochroneCircle stroke
     * @param icoMarker   the drawable used for the marker
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(@Nullable MapKit map, Location location, int strokeWidth, int radius, int strokeColor, int icoMarker) {

        // A null map returns null before the location is read.
        if (map == null) {
            return null;
        }

        // A circle is drawn only when the NetworkIds check passes and the location is non-null,
        // with latitude and longitude each more than about 1e-7 from zero. A point lying on the
        // equator or the prime meridian is therefore skipped too. This entry point never fills the
        // circle, and every other case returns null, which callers must handle.
        if (NetworkIds.isCarLaCroix() && location != null && Math.abs(location.getLatitude() - 0) > 0.0000001f && Math.abs(location.getLongitude() - 0) > 0.0000001f) {
            return drawCircleAroundCurrentPosition(map, new LatLng(location.getLatitude(), location.getLongitude()), strokeWidth, radius, strokeColor, icoMarker, false);

        }

        return null;
    }

    /**
     * @param map         the map on witch to draw the circle
     * @param location    the location of the marker.
     * @param strokeWidth the width for the stroke desired
     * @param radius      the radius of the isochroneCircle
     * @param strokeColor the color of the isochroneCircle stroke
     * @param icoMarker   the drawable used for the marker
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(@Nullable MapKit map, LatLng location, int strokeWidth, int radius, int strokeColor,
                                                                              int icoMarker, boolean fillCircle) {

        if (map == null) {
            return null;
        }

        // A null location returns null and nothing is drawn.
        if (location != null) {
            //Draw circle
            IsochronCircle isochronCircle = new IsochronCircle(location, radius, strokeColor, strokeWidth, fillCircle);
            // The IsochronCircle holds the state that redraw later changes, so it is handed to the
            // wrapper along with the map objects.
            final Circle circleMarker = map.addCircle(isochronCircle.getCircleOptions());

            //Draw center
            LatLng centerMarker = com.calberio.maps.SphericalUtil.computeOffset(location, radius, 0);
            // The icon position computed above is radius meters north (heading 0) of location, so
            // the icon sits on the top of the circle's outline, not at its middle. icoMarker is
            // read as a drawable resource id.
            BitmapDescriptor desc = BitmapDescriptorFactory.fromResource(icoMarker);

            Marker iconMarker = map.addMarker(new MarkerOptions()
                            .position(centerMarker)
                            .icon(desc));

            // The wrapper owns both map objects, so callers must keep it to move or remove them
            // later.
            return new IsochronCircleMarkerWrapper(iconMarker, circleMarker, isochronCircle);
        }

        return null;
    }

    /**
     * @param map         the map on witch to draw the circle
     * @param location    the location of the marker.
     * @param strokeWidth the width for the stroke desired
     * @param radius      the radius of the isochroneCircle
     * @param strokeColor the color of the isochroneCircle stroke
     * @param icoMarker   the drawable used for the marker
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(@Nullable final GoogleMap map, LatLng location, int strokeWidth, int radius, int strokeColor, int icoMarker, boolean fillCircle) {

        if (map == null) {
            return null;
        }

        if (location != null) {
            //Draw circle
            IsochronCircle isochronCircle = new IsochronCircle(location, radius, strokeColor, strokeWidth, fillCircle);
            // The shared options are converted to Google's type. The native circle and marker are
            // wrapped below so that the same wrapper class serves both map kinds.
            final com.google.android.gms.maps.model.Circle circleMarker = map.addCircle(GoogleCircleOptionsKt.toGoogle(isochronCircle.getCircleOptions()));

            //Draw ico
            LatLng centerMarker = com.calberio.maps.SphericalUtil.computeOffset(location, radius, 0);
            // The icon goes radius meters north of location, on the circle's top edge, exactly as
            // in the MapKit overload.
            BitmapDescriptor desc = BitmapDescriptorFactory.fromResource(icoMarker);
            com.google.android.gms.maps.model.Marker iconMarker = map.addMarker(GoogleMarkerOptionsKt.toGoogle(new MarkerOptions()
                            .position(centerMarker)
                            .icon(desc)));

            return new IsochronCircleMarkerWrapper(GoogleMarker.wrap(iconMarker), GoogleCircle.wrap(circleMarker), isochronCircle);
        }

        return null;
    }

    /**
     * Handle returned by the drawCircleAroundCurrentPosition overloads. It pairs the circle and
     * its icon marker with their IsochronCircle state so both can be moved together, and its
     * private constructor means only MapTools creates instances.
     */
    public static class IsochronCircleMarkerWrapper {

        private final Marker iconMarker;
        private final Circle circleMarker;
        private final IsochronCircle isochronCircle;

        private IsochronCircleMarkerWrapper(Marker iconMarker, Circle circleMarker, IsochronCircle isochronCircle) {
            this.iconMarker = iconMarker;
            this.circleMarker = circleMarker;
            this.isochronCircle = isochronCircle;
        }

        /**
         * Moves the circle and its icon to location and updates the stroke color; the radius is
         * final and never changes. Passing 0 keeps the previous color, so Color.TRANSPARENT, which
         * is 0, cannot be set this way.
         */
        public void redraw(LatLng location, int strokeColor) {
            //Keep current color if unspecified
            isochronCircle.strokeColor = strokeColor != 0 ? strokeColor : isochronCircle.strokeColor;

            // The model's center is updated as well, so its state matches what is on the map.
            isochronCircle.center = location;
            circleMarker.setCenter(isochronCircle.center);
            circleMarker.setStrokeColor(isochronCircle.strokeColor);
            // The fill is recomputed from the new stroke color only for filled circles; unfilled
            // ones are left without a fill.
            if (isochronCircle.drawFill) {
                circleMarker.setFillColor(Color.argb(48,
                                Color.red(isochronCircle.strokeColor),
                                Color.green(isochronCircle.strokeColor),
                                Color.blue(isochronCircle.strokeColor)));
            }

            //Update center
            LatLng centerMarker = com.calberio.maps.SphericalUtil.computeOffset(location, isochronCircle.radiusInMeters, 0);
            // The icon follows the same north-edge offset used when it was first placed, so it
            // stays on top of the circle.
            iconMarker.setPosition(centerMarker);
        }

        /**
         * Removes the icon and the circle from the map; the wrapper keeps its references to them.
         */
        public void remove() {
            iconMarker.remove();
            circleMarker.remove();
        }
    }

    /**
     * Model for circle used to visually represent an area for various features
     */
    private static class IsochronCircle {

        /**
         * center and strokeColor are mutable because redraw changes them, while radius and stroke
         * width stay fixed for the circle's life.
         */
        private LatLng center;
        private final double radiusInMeters;
        private int strokeColor;
        private final int strokeWidth;
        private boolean drawFill;

        private IsochronCircle(LatLng center, final double radiusInMeters, int strokeColor, int strokeWidth, boolean fillCircle) {

            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.drawFill = fillCircle;
        }

        /**
         * Builds fresh options from the current state. It is called once per circle at creation,
         * and later changes go straight to the Circle through redraw.
         */
        private CircleOptions getCircleOptions() {
            CircleOptions circleOptions = new CircleOptions();

            circleOptions.center(center);
            circleOptions.radius(radiusInMeters);
            circleOptions.strokeColor(strokeColor);
            circleOptions.strokeWidth(strokeWidth);

            if (drawFill) {
                // The fill is the stroke color at alpha 48 of 255, about 19 percent opaque: a
                // stroke of 0xFF2196F3 gives a fill of 0x302196F3.
                circleOptions.fillColor(Color.argb(48,
                                Color.red(strokeColor),
                                Color.green(strokeColor),
                                Color.blue(strokeColor)));
            }

            // Z-index 0 keeps the circle at the base drawing level among shapes.
            circleOptions.zIndex(0);

            return circleOptions;
        }
    }

    /**
     * Animates the marker from its current position to finalPosition over 1000 ms. Only an end
     * value is given, so ObjectAnimator reads the start value through the property's getter. Like
     * any Android animator, it must be started on a thread with a Looper.
     */
    public static void animateMarkerToNewPosition(final Marker marker, final LatLng finalPosition) {
        // The evaluator creates a new Linear interpolator on each frame and delegates to it, so
        // every step follows the same antimeridian-aware linear rule.
        TypeEvaluator<LatLng> typeEvaluator = (fraction, startValue, endValue) -> new LatLngInterpolator.Linear().interpolate(fraction, startValue, endValue);
        // Property.of finds getPosition and setPosition on Marker by reflection, so the animator
        // can set the position without a hand-written setter.
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * This flexible class is used to animate the movement of a marker smoothly between a series of points
     */
    interface LatLngInterpolator {
        /**
         * Maps a fraction from 0 to 1 onto a point between a and b, where 0 gives a and 1 gives b.
         */
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Straight-line interpolation in latitude/longitude space, not along a great circle.
         */
        class Linear implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude moves linearly: from 10 to 20, a fraction of 0.25 gives 12.5.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double diffLong = b.longitude - a.longitude;
                // Longitude takes the short way across the antimeridian. From 170 to -170 the raw
                // difference is -340, which becomes 20, so a fraction of 0.5 gives 180 instead of
                // 0.
                if (Math.abs(diffLong) > 180) {
                    diffLong -= Math.signum(diffLong) * 360;
                }
                // No wrapping is applied, so the result can fall outside -180 to 180: in the
                // example above, a fraction of 0.75 gives 185.
                double lng = diffLong * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }
}
