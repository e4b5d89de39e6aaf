/*
 * Shows a pick-up or drop-off stand in detail and lets the user switch to one of its alternatives
 * on a map. onCreate reads the stand from the shared Contents holder and the view-only flag from
 * the intent. It then binds the views and attaches the map fragment, and fillViews fills the text
 * from the current stand. Once the map is ready, the current stand and each alternative get a
 * marker that carries its stand as the tag. The path to the current stand is drawn, and the camera
 * is fitted around the path plus all alternatives. Tapping another stand marker swaps the active
 * stand, then refills the views and redraws the path. The change button returns the active stand
 * to the caller.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.stand;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.maps.model.Polyline;
import com.calberio.sdk.tools.Makeup;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.tools.KToolsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;

public class StandDetailsActivity extends BaseActivity implements GenericMapFragment.MapReadyListener, MapKit.OnMarkerClickListener, GenericMapFragment.OnViewCreatedListener {
    /**
     * When this boolean extra is true, onCreate loads the stand from Contents. Every later method
     * dereferences the stand, so launchers must set it and fill Contents first.
     */
    public static final String INTENT_OBJECT = "intent_object";
    /**
     * This is the result extra key under which the chosen stand is sent back with
     * CHANGE_STAND_RESULT_CODE.
     */
    public static final String INTENT_CHANGE_STAND = "intent_change_stand";
    public static final String INTENT_VIEW_STAND = "intent_view_stand";
    public static final int CHANGE_STAND_RESULT_CODE = 2501;

    private LinearLayout availabilityContainer;
    private LinearLayout nowSeparatorContainer;
    private ImageView standModeIcon;
    private RelativeLayout bikeAvailableContainer;
    private RelativeLayout capacityContainer;
    private TextView standName;
    private TextView distanceToStand;
    private TextView standPriceInfo;
    private Button buttonBookNow;
    private TextView bikeAvailable;
    private TextView bikeAvailableDescription;
    private TextView standAvailable;
    private TextView standAvailableDescription;
    private TextView standCapacityDescription;
    private TextView standCapacity;
    private GenericMapFragment mapFragment;
    /**
     * The stand that is currently active. It is replaced in onMarkerClick, and fillViews, the path
     * and the markers all read it from here.
     */
    private TimelineStandInterface stand;
    private FloatingActionButton changeStandFab;
    /**
     * Positions of the alternative stands, collected once in onMapReady. They are appended to the
     * path points every time the camera is fitted.
     */
    private List<LatLng> allStandPoints = new ArrayList<>();
    /**
     * The marker of the active stand. onMarkerClick compares the tapped marker's id against it.
     */
    private Marker marker;
    /**
     * The polylines drawn for the active stand's path. They are kept so they can be removed before
     * a new path is drawn.
     */
    private List<Polyline> currentPath;
    private boolean viewStand; // if true activity used just to view the stand, if false you can change it

    /**
     * Points held back when the map became ready before the fragment had a view. onViewCreated
     * uses them to fit the camera.
     */
    private List<LatLng> pointsListToAnimate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadmap_v2_stand_details_activity);

        if (getIntent().getBooleanExtra(INTENT_OBJECT, false)) {
            this.stand = Contents.get().getStand();
        }

        // This must be read before initViews, because initViews uses it to show or hide the change
        // button and the distance.
        viewStand = getIntent().getBooleanExtra(INTENT_VIEW_STAND, false);

        Tools.configureToolbar(this, R.id.toolbar);

        // The views must be bound before fillViews runs, and the map fragment is attached in
        // between. commitNow attaches the fragment synchronously rather than on a later frame.
        initViews();
        initMapFragment();

        fillViews();
    }

    private void initViews() {
        availabilityContainer = findViewById(R.id.layout_availability_container);
        capacityContainer = findViewById(R.id.layout_capacity_container);
        nowSeparatorContainer = findViewById(R.id.now_separator_container);
        bikeAvailableContainer = findViewById(R.id.bike_available_container);
        standModeIcon = findViewById(R.id.image_stand_mode);
        standName = findViewById(R.id.text_stand_name);
        distanceToStand = findViewById(R.id.text_stand_distance_from_to);
        standPriceInfo = findViewById(R.id.text_stand_price);
        buttonBookNow = findViewById(R.id.book_now);
        bikeAvailable = findViewById(R.id.text_bike_available);
        bikeAvailableDescription = findViewById(R.id.text_bike_available_description);
        standAvailable = findViewById(R.id.text_stand_available);
        standAvailableDescription = findViewById(R.id.text_stand_available_description);
        standCapacity = findViewById(R.id.text_capacity);
        standCapacityDescription = findViewById(R.id.text_capacity_description);
        changeStandFab = findViewById(R.id.fab_change_stand);

        if (!viewStand) {
            changeStandFab.setVisibility(View.VISIBLE);
            // The result code is CHANGE_STAND_RESULT_CODE rather than RESULT_OK, so callers must
            // check for that value.
            changeStandFab.setOnClickListener(view -> {
                Intent result = new Intent();
                result.putExtra(INTENT_CHANGE_STAND, stand);
                setResult(CHANGE_STAND_RESULT_CODE, result);
                finish();
            });
            distanceToStand.setVisibility(View.VISIBLE);
        } else {
            changeStandFab.setVisibility(View.GONE);
            distanceToStand.setVisibility(View.GONE);
        }
    }

    private void initMapFragment() {
        GenericMapFragment.MapOptions options = new GenericMapFragment.MapOptions();
        options.setLiteModeActive(false);
        options.setPinchZoomActive(true);
        options.setBottomBarActive(false);
        options.setZoomControlsActive(false);
        mapFragment = GenericMapFragment.newInstance(this, options);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.map_fragment_container, mapFragment)
                .commitNow();
    }

    private void fillViews() {
        // This is called again after every marker switch, so each visibility is reset here rather
        // than relying on the layout's defaults.
        standModeIcon.setImageBitmap(stand.getBitmapIcon(standModeIcon.getContext()));

        standName.setText(stand.getTitle());
        distanceToStand.setText(stand.getDistanceAsString(ISApp.applicationContext));

        standPriceInfo.setVisibility(View.GONE);
        if (StringTools.isNotEmpty(stand.getPriceInfo())) {
            standPriceInfo.setVisibility(View.VISIBLE);
            standPriceInfo.setText(stand.getPriceInfo());
        }

        // The change button is set here as well as in initViews because a switched stand may be
        // free-floating, and that branch hides the button.
        changeStandFab.setVisibility(viewStand ? View.GONE : View.VISIBLE);
        if (stand.isAvailabilityRealTime()) {
            int colorStatus = stand.getStatusColor(ISApp.applicationContext);
            availabilityContainer.setVisibility(View.VISIBLE);
            nowSeparatorContainer.setVisibility(View.VISIBLE);
            capacityContainer.setVisibility(View.GONE);

            // For real-time bike-sharing stations, both bikes and free docks are shown. The status
            // colour goes on bikes when the station is the start (pick-up) and on docks otherwise.
            if ("BIKESHARINGSTATION".equals(stand.getType())) {

                // treat it as bikeSharing station
                BikeSharingStation btb = (BikeSharingStation) stand;
                bikeAvailableContainer.setVisibility(View.VISIBLE);
                bikeAvailable.setText(String.valueOf(btb.getBikes()));
                standAvailable.setText(String.valueOf(btb.getStands()));
                bikeAvailableDescription.setText(formatDescriptionText(R.plurals.bike_available_desc_stand_view_details, btb.getBikes()));
                standAvailableDescription.setText(formatDescriptionText(R.plurals.stand_available_desc_stand_view_details, btb.getStands()));

                if (btb.isBikeSharingStationStart()) {
                    bikeAvailable.setTextColor(colorStatus);
                    bikeAvailableDescription.setTextColor(colorStatus);
                } else {
                    standAvailable.setTextColor(colorStatus);
                    standAvailableDescription.setTextColor(colorStatus);
                }
            } else {
                bikeAvailableContainer.setVisibility(View.GONE);
                standAvailable.setText(String.valueOf(stand.getCount()));
                standAvailableDescription.setText(stand.getCountDescription(ISApp.applicationContext));
                standAvailable.setTextColor(colorStatus);
                standAvailableDescription.setTextColor(colorStatus);
            }
        } else {
            // Free-floating stands without real-time data show no availability, no capacity and no
            // change button.
            if ("FREEFLOATINGINFORMATION".equals(stand.getType())) {
                availabilityContainer.setVisibility(View.GONE);
                nowSeparatorContainer.setVisibility(View.GONE);
                capacityContainer.setVisibility(View.GONE);
                changeStandFab.setVisibility(View.GONE);
            } else {
                availabilityContainer.setVisibility(View.GONE);
                nowSeparatorContainer.setVisibility(View.GONE);
                fillCapacity(stand);
            }
        }

        // The button opens the booking URL in any app that handles ACTION_VIEW. If no such app
        // exists, the exception is only logged and nothing happens on screen.
        if (!TextUtils.isEmpty(stand.getBookingUrl())) {
            buttonBookNow.setVisibility(View.VISIBLE);
            buttonBookNow.setOnClickListener(view -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stand.getBookingUrl())));
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
            });
        } else {
            buttonBookNow.setVisibility(View.GONE);
        }
    }

    private void fillCapacity(TimelineStandInterface stand) {
        capacityContainer.setVisibility(View.VISIBLE);
        // A count of -1 means there is no count, so the number is hidden and the description reads
        // unavailable.
        if (stand.getCount() == -1) {
            standCapacity.setVisibility(View.GONE);
            standCapacityDescription.setText(R.string.unavailable);
        } else {
            standCapacity.setVisibility(View.VISIBLE);
            standCapacity.setText(String.valueOf(stand.getCount()));
            standCapacityDescription.setText(stand.getCountDescription(ISApp.applicationContext));
        }
    }

    /**
     * Intercept on Option menus
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The quantity string must contain at least one space. The first word is sized 16, the second
     * is sized 10, and any later words are dropped. For example, "3 bikes" renders as a large "3"
     * followed by a small "bikes".
     */
    private CharSequence formatDescriptionText(int resourceId, int value) {
        String valueAndText = getApplicationContext().getResources().getQuantityString(resourceId, value);
        return Makeup.create()
                .append(valueAndText.split(" ")[0]).size(16, true)
                .append(valueAndText.split(" ")[1]).size(10, true)
                .apply();
    }

    @Override
    public void onMapReady(MapKit googleMap) {
        mapFragment.getMapView().setOnMarkerClickListener(this);
        IconGenerator iconFactory = new IconGenerator(this);

        // The start or stop marker, the current stand's marker and the path are all drawn before
        // the alternatives. This lets pointsList start with the path points.
        List<TimelineStandInterface> standAlternatives = stand.getStandAlternatives();

        displayStartStopMarker();
        addIcon(iconFactory, stand, true);
        List<LatLng> pointsList = displayPathToStand();

        for (TimelineStandInterface standInterface : standAlternatives) {
            addIcon(iconFactory, standInterface, false);
            allStandPoints.add(LocationExtKt.toModel(standInterface.getPosition()));
        }

        // pointsList is never null; displayPathToStand returns a new, mutable list even when there
        // is no path.
        pointsList.addAll(allStandPoints);

        // The camera can only be fitted once the fragment has a view. Otherwise the points are
        // kept for onViewCreated, and posting defers the move to the view's message queue.
        if (mapFragment.getView() != null) {
            mapFragment.getView().post(() -> moveMap(pointsList));
        } else {
            this.pointsListToAnimate = pointsList;
        }

    }

    @Override // as soon as onCreateView is finished
    public void onViewCreated() {

        // This fires only if onMapReady has already stored points; if the map is not yet ready,
        // onMapReady posts the move itself.
        if (pointsListToAnimate != null && mapFragment.getView() != null) {
            mapFragment.getView().post(() -> moveMap(pointsListToAnimate));
        }

    }

    private void moveMap(List<LatLng> pointsList) {
        // The list is empty only when the stand has no path and no alternatives. In that case the
        // camera zooms onto the stand itself instead of fitting bounds.
        if (pointsList.size() == 0) {
            MapTools.zoomToPosition(LocationExtKt.toModel(stand.getPosition()), mapFragment.getMapView(), false, 200);
        } else {
            MapTools.centerMap(pointsList, mapFragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
        }
    }

    private void addIcon(IconGenerator iconFactory, TimelineStandInterface stand, boolean currentStand) {
        // The generator is reconfigured with a freshly inflated view for every marker, so one
        // generator can be reused across stands.
        iconFactory = initIcon(iconFactory, stand, currentStand);

        Bitmap bitmap = iconFactory.makeIcon();
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(new LatLng(stand.getPosition().latitude, stand.getPosition().longitude))
                .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        // Only the active stand's marker is stored. Every stand marker carries its stand as the
        // tag so that onMarkerClick can recover it.
        if (currentStand) {
            marker = mapFragment.getMapView().addMarker(markerOptions);
            marker.setTag(stand);
        } else {
            mapFragment.getMapView().addMarker(markerOptions).setTag(stand);
        }

    }

    private IconGenerator initIcon(IconGenerator iconFactory, TimelineStandInterface standInterface, boolean currentStand) {

        //Create personalised marker to be used
        View view = getLayoutInflater().inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, null);

        AppCompatTextView text = view.findViewById(R.id.text);
        ImageView vehicleImage = view.findViewById(R.id.img);
        ImageView markerImage = view.findViewById(R.id.step_marker_img);

        // Without a count, the marker shows a mode icon: white for the active stand, and a mode
        // colour otherwise. The scooter icon keeps its own colours.
        if (standInterface.getCount() == -1) { // no count available
            // show the icon of the mode instead of the count
            if ("BIKESHARINGSTATION".equals(standInterface.getType())) {
                vehicleImage.setImageResource(R.drawable.ic_mode_bike);
                vehicleImage.setColorFilter(ContextCompat.getColor(this, currentStand ? R.color.white : R.color.bike_line_color));
            } else if ("FREEFLOATINGINFORMATION".equals(standInterface.getType())) {
                vehicleImage.setImageResource(R.drawable.ic_mode_scooter);
            } else {
                vehicleImage.setImageResource(R.drawable.ic_mode_car);
                vehicleImage.setColorFilter(ContextCompat.getColor(this, currentStand ? R.color.white : R.color.black));
            }
            vehicleImage.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else {
            // show the count of the stand
            text.setTextColor(currentStand ? Color.WHITE : standInterface.getStatusColor(ISApp.applicationContext));
            text.setVisibility(View.VISIBLE);
            text.setText(String.valueOf(standInterface.getCount()));
            vehicleImage.setVisibility(View.GONE);
        }

        iconFactory.setContentView(view);
        markerImage.setImageDrawable(getIconDrawable(standInterface, currentStand));
        // Clearing the generator's background means only the inflated marker layout is drawn.
        iconFactory.setBackground(null);

        return iconFactory;
    }

    private Drawable getIconDrawable(TimelineStandInterface stand, boolean currentStand) {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.map_stand_custom_marker);

        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.marker_oval);
        GradientDrawable shadowDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.marker_oval_shadow);

        // For the first stand (the current one) we have to apply a shadow
        if (currentStand) {
            int color = stand.getStatusColor(ISApp.applicationContext);
            shadowDrawable.setColors(new int[]{
                    color,
                    Color.argb(75, Color.red(color), Color.green(color), Color.blue(color)),
                    Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
            });

            shadowDrawable.setAlpha(100);
            gradientDrawable.setColorFilter(getResources().getColor(R.color.networkPrimaryColor), PorterDuff.Mode.SRC);

        }
        // For the rest of the stand we add a stroke
        else {

            // Alternatives hide the shadow layer and instead get a 2dp stroke in their status
            // colour.
            shadowDrawable.setAlpha(0);
            gradientDrawable.setStroke((int) Tools.convertDpToPixel(2.0f, this), stand.getStatusColor(ISApp.applicationContext));
        }
        return layerDrawable;
    }

    public void onMapCreated(MapKit googleMap) {

    }

    @Override
    public boolean onMarkerClick(Marker markerClicked) {

        boolean consumed = false;

        // A tap on the active marker, or on an untagged marker such as start or end, returns false
        // so the tap is not consumed.
        if (!markerClicked.getId().equals(marker.getId())) { //avoid replacing the current marker if it's clicked

            if (markerClicked.getTag() instanceof TimelineStandInterface) {

                // This runs while stand still holds the old stand, so the old active marker is
                // redrawn as an inactive alternative with the same tag.
                updateMarker(marker, false);

                stand = (TimelineStandInterface) markerClicked.getTag();

                fillViews();

                List<LatLng> pointsList = displayPathToStand();

                marker = markerClicked;
                consumed = true;

                // This removes the tapped marker and, because stand now holds the new stand, adds
                // it back as active. addIcon then stores the new marker in the marker field.
                updateMarker(this.marker, true);


                pointsList.addAll(allStandPoints);

                MapTools.centerMap(pointsList, mapFragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
            }
        }

        return consumed;

    }

    private void displayStartStopMarker() {

        // A start marker goes on the first path point when the stand is near the trip's start;
        // otherwise an end marker goes on the last point. This runs only once, so the marker
        // reflects the initial stand.
        if (StringTools.isNotEmpty(stand.getPathToStand())) {

            List<LatLng> polylinePoints = MapTools.decode(stand.getPathToStand());

            if (stand.isNearStartingPoint()) {

                addStartMarker(polylinePoints.get(0));
            } else {
                addStopMarker(polylinePoints.get(polylinePoints.size() - 1));
            }


        }
    }

    /**
     * Draws the path to the stand, replacing the previously drawn one
     *
     * @return the points of the path, used to fit the map around them
     */
    private List<LatLng> displayPathToStand() {
        List<LatLng> polylinePoints = new ArrayList<>();

        // The previous path is removed first, so that only the active stand's path stays on the
        // map after a switch.
        if (currentPath != null) {
            for (Polyline polyline : currentPath) {
                polyline.remove();
            }
        }

        if (StringTools.isNotEmpty(stand.getPathToStand())) {

            polylinePoints = MapTools.decode(stand.getPathToStand());
            ParcelableArrayListLatLng listLatLng = new ParcelableArrayListLatLng();
            listLatLng.addAll(polylinePoints);
            List<ParcelableArrayListLatLng> listPoints = new ArrayList<>();
            listPoints.add(listLatLng);

            // Park-and-ride stands are reached by car, so their path is drawn with the car style.
            // All other stand types use the walk style.
            if ("PARKANDRIDE".equals(stand.getType())) {
                currentPath = PolylineTools.INSTANCE.drawCarPolyline(mapFragment.getMapView(), listPoints, this);
            } else {
                currentPath = PolylineTools.INSTANCE.drawWalkPolyline(mapFragment.getMapView(), listPoints, this);
            }
        }
        return polylinePoints;
    }

    private void addStartMarker(LatLng latLng) {
        mapFragment.getMapView().addMarker(new MarkerOptions().position(latLng)
                .title(getResources().getString(R.string.start_point))
                .icon(KToolsKt.fromVectorRes(this, R.drawable.ic_place_start_legacy)));
    }

    private void addStopMarker(LatLng latLng) {
        mapFragment.getMapView().addMarker(new MarkerOptions().position(latLng)
                .title(getResources().getString(R.string.end_point))
                .icon(KToolsKt.fromVectorRes(this, R.drawable.ic_place_end_legacy)));
    }


    /**
     * A marker's icon is replaced by removing the marker and adding a new one for the current
     * stand. The passed marker must therefore belong to that stand's position.
     */
    private void updateMarker(Marker marker, boolean active) {
        marker.remove();
        IconGenerator iconGenerator = new IconGenerator(this);
        addIcon(iconGenerator, stand, active);
    }

    /**
     * This sets both extras, so the activity opens in view-only mode with no change button or
     * distance. The caller must place the stand in Contents before starting it.
     */
    public static Intent getSingleStandIntent(Context context) {
        Intent viewStand = new Intent(context, StandDetailsActivity.class);
        viewStand.putExtra(INTENT_OBJECT, true);
        viewStand.putExtra(INTENT_VIEW_STAND, true);
        return viewStand;
    }
}
