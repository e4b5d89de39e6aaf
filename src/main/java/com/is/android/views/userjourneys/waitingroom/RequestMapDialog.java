/*
 * Shows a user journey on a map inside a dialog, and for driver journeys adds pickup and dropoff
 * markers for the riders. onCreateView builds the frame and a toolbar whose close icon pops the
 * activity's back stack. onAttach builds a child GenericMapFragment and adds it to the request_map
 * container. Once the map has loaded, the camera is fitted to the start and end stops and each
 * transport mode's route is drawn. Markers go on last. Each marker's rider photo is loaded through
 * Coil into a CoilMarker kept in coilMarkers.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.user.User;
import com.calberio.maps.CameraUpdateFactory;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilPOITransformation;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.userjourneys.navigation.CoilMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * When created through the no-argument constructor, userJourney stays null and onAttach adds no
 * map, so only the empty frame and toolbar are shown.
 */
public class RequestMapDialog extends DialogFragment {

    /**
     * Holds every CoilMarker created, two per shown request, so each image target stays referenced
     * while Coil loads into it.
     */
    private List<CoilMarker> coilMarkers = new ArrayList<>();
    private UserJourney userJourney;

    /**
     * Required Public constructor by Android
     */
    public RequestMapDialog() {
    }

    /**
     * The journey is stored directly rather than in an arguments Bundle; its stops, steps, type
     * and requests feed everything drawn on the map.
     */
    public RequestMapDialog(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, container, false);

        ViewCompat.setElevation(rootView, getResources().getDimension(R.dimen.dialog_elevation));
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.networkPrimaryColor));
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        // The close listener is set only if an activity is present at view creation. It pops the
        // activity's back stack rather than dismissing the dialog directly.
        if (getActivity() != null) {
            toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The child fragment's container R.id.request_map must be in the layout inflated by
        // onCreateView.
        if (userJourney != null) {
            Stop from = userJourney.getFrom();
            Stop to = userJourney.getTo();

            // The bounds cover only the two end stops, so intermediate route points can fall
            // outside the first camera view. The actions listener below recenters on all journey
            // positions instead.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(LocationExtKt.toModel(from.getPosition()))
                    .include(LocationExtKt.toModel(to.getPosition()))
                    .build();

            final GenericMapFragment fragment = GenericMapFragment.newInstance(genericMapView -> {
                genericMapView.setOnMapLoadedCallback(() -> {
                    // The load callback can arrive after the dialog is detached. getContext and
                    // getResources need an attached fragment, and getResources throws otherwise,
                    // so drawing stops here.
                    if (!isAdded()) {
                        return;
                    }

                    genericMapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 75));

                    TripShape tripShape = new TripShape();
                    // The journey steps are converted with the shared line manager, and TripShape
                    // then splits the path into one point list per mode.
                    tripShape.buildShape(getContext(), JourneyStepFactory.buildStep(userJourney.getSteps(), Contents.get().getLineManager()));

                    // The drawing calls use the context given to onAttach, captured by the
                    // lambdas, rather than calling getContext again.
                    PolylineTools.INSTANCE.drawWalkPolyline(genericMapView, tripShape.getPathsPointsWalk(), context);
                    PolylineTools.INSTANCE.drawBikePolyline(genericMapView, tripShape.getPathsPointsBike(), context);
                    PolylineTools.INSTANCE.drawPTPolyline(genericMapView, tripShape.getPathsPointsTC(), context);
                    PolylineTools.INSTANCE.drawCarPolyline(genericMapView, tripShape.getPathPointsCar(), context);
                    PolylineTools.INSTANCE.drawFlightPolyline(genericMapView, tripShape.getPathsPointsFlight(), context);
                    PolylineTools.INSTANCE.drawMarkerOptions(genericMapView, tripShape.getPathFullPoints());

                    // Markers are added after every polyline has been drawn.
                    showMarkers(genericMapView);

                });
            }, false, true);
            // Recentering fits all journey positions with roadmap padding, unlike the first camera
            // move, which fits only the from and to stops.
            fragment.setOnActionsListener(() -> MapTools.centerMap(userJourney.getJourneyPositions(), fragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap)));
            fragment.setInitBounds(bounds);
            getChildFragmentManager().beginTransaction().add(R.id.request_map, fragment).commit();
        }
    }

    /**
     * Only a journey whose type is exactly "DRIVER" gets request markers; any other type shows the
     * route alone.
     */
    private void showMarkers(final MapKit mapView) {
        boolean isDriver = userJourney.getRidesharingtype().equals("DRIVER");

        if (isDriver) {
            showPassengersMarkers(mapView);
        }
    }

    /**
     * For each accepted or pending request, adds a pickup marker at the request's from point and a
     * dropoff marker at its to point, both titled with the other user's alias. Each marker starts
     * with a static POI icon. Coil then loads the user's image, crops it to a circle, combines it
     * with the same POI bitmap, and sends the result to the marker's CoilMarker.
     * allowHardware(false) asks for a software bitmap, since hardware bitmaps cannot be read back
     * pixel by pixel.
     */
    private void showPassengersMarkers(final MapKit mapView) {
        if (userJourney.getRequests() != null) {
            for (final Request request : userJourney.getRequests()) {
                // Requests in any other state are skipped and get no marker.
                if (request.isAccepted() || request.isPending()) {

                    final User otherUser = request.getOtherUser();

                    // Show pickup marker for the request
                    Marker mMarker = mapView.addMarker(new MarkerOptions().position(request.getFrom().getLatLng())
                            .title(otherUser.getAlias())
                            .snippet(getString(R.string.map_support_to) + " " + request.getDepartureDateTimeFormatted())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_pickup)));
                    CoilMarker coilMarker = new CoilMarker(mMarker);
                    coilMarkers.add(coilMarker);
                    ImageRequest imageRequest = new ImageRequest.Builder(requireContext())
                            .data(otherUser.getImageUrl())
                            .transformations(
                                    new CircleCropTransformation(),
                                    new CoilPOITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_pickup))
                            ).size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                            .allowHardware(false)
                            .target(coilMarker).build();
                    Coil.enqueue(imageRequest);

                    // Show dropoff marker for the request
                    mMarker = mapView.addMarker(new MarkerOptions().position(request.getTo().getLatLng())
                            .title(otherUser.getAlias())
                            .snippet(getString(R.string.map_leave))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_dropoff)));
                    // The pickup marker and its target are already held in coilMarkers and by the
                    // enqueued request, so both variables can be reused.
                    coilMarker = new CoilMarker(mMarker);
                    coilMarkers.add(coilMarker);
                    imageRequest = new ImageRequest.Builder(requireContext())
                            .transformations(
                                    new CircleCropTransformation(),
                                    new CoilPOITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_dropoff))
                            )
                            .data(otherUser.getImageUrl())
                            .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                            .allowHardware(false)
                            .target(coilMarker).build();
                    Coil.enqueue(imageRequest);

                    // Show detour polyline for pending request
                    if (request.isPending() && request.getTodetour() != null) {
                        List<LatLng> toDetourPolylinePoints = MapTools.decode(request.getTodetour().getShape());
                        drawPolyline(mapView, toDetourPolylinePoints, getResources().getColor(R.color.networkSecondaryColor), getResources().getDimensionPixelSize(R.dimen.width_polyline_smaller));
                    }

                }
            }
        }
    }

    /**
     * Adds one polyline through the points in list order; an empty list adds a line with no
     * points.
     */
    private void drawPolyline(MapKit mapView, List<LatLng> points, int color, int width) {
        PolylineOptions lineOptions = new PolylineOptions();

        // Setting the color of the polyline
        lineOptions.color(color);

        lineOptions.addAll(points);

        // Setting the width of the polyline
        lineOptions.width(width);

        // Drawing the polyline on the map
        mapView.addPolyline(lineOptions);
    }

}
