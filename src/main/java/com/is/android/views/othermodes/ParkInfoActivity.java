/*
 * Detail screen for one park, passed in as a Parcelable intent extra. onCreate reads the park,
 * fills the info column from its fields, and builds a map fragment around it. When the map reports
 * ready, onMapCreated adds the park marker. A park-and-ride also gets its stop markers and a view
 * fitted to all points, while any other park is centred at zoom 14. buildMap fills markerOptions,
 * allPoints and overlayStops, which onMapCreated reads, so it must run first.
 */
package com.is.android.views.othermodes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.message.GenericParagraph;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.components.overlay.StopAreaOverlay;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.map.MapGeneric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkInfoActivity extends BaseActivity implements GenericMapFragment.MapViewCreatedListener {
    private static final String INTENT_PARK = "intent_park";
    private MapGeneric mMapFragment;
    private RelativeLayout container;
    private ImageView img;
    private LinearLayout containerInfos;
    private Park parkSelected;
    private StopAreaOverlay overlayStops;
    private MarkerOptions markerOptions;
    private ArrayList<LatLng> allPoints;

    /**
     * The park is stored as a Parcelable extra under INTENT_PARK, which readExtras reads back.
     */
    public static void launchActivityWithParkSelected(Context context, final Park parkSelected) {
        Intent intent = new Intent(context, ParkInfoActivity.class);
        intent.putExtra(INTENT_PARK, parkSelected);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // parkSelected is loaded before the layout is built, because fillInfoPark and buildMap
        // both depend on it.
        readExtras();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_info_activity);

        Tools.configureToolbar(this, R.id.toolbar);
        container = findViewById(R.id.map_container);
        img = findViewById(R.id.img);
        containerInfos = findViewById(R.id.container_infos);

        // Created here because buildMap adds the park-and-ride stop areas to it.
        overlayStops = new StopAreaOverlay(getApplicationContext());
        fillInfoPark();
        buildMap();
    }

    /**
     * If the intent or extra is missing, parkSelected stays null and fillInfoPark returns right
     * after clearing.
     */
    private void readExtras() {

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra(INTENT_PARK) && intent.getExtras() != null)
                parkSelected = intent.getParcelableExtra(INTENT_PARK);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A park-and-ride gets a marker drawn from the PARKANDRIDE mode icon. Its referenced stop
     * areas are added to the overlay, and the map is fitted to every point at zoom 14. Any other
     * park gets a marker coloured by its own icon colour, and bounds from its single point at zoom
     * 15.
     */
    private void buildMap() {
        allPoints = new ArrayList<>();
        if (parkSelected instanceof ParkAndRide) {
            markerOptions = MapTools.getMarkerItemFromPark(this,
                    parkSelected,
                    BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.PARKANDRIDE, this))));

            for (StopArea stopArea : ((ParkAndRide) parkSelected).getStopareas()) {
                // Only the id of each stop area held by the park is used. The full stop area, with
                // its position, comes from the stop area manager, and ids it does not know are
                // skipped.
                StopArea stopAreaPlace = Contents.get().getStopAreaManager().getStopArea(stopArea.getId());

                if (stopAreaPlace != null) {
                    overlayStops.addItem(stopAreaPlace);
                    allPoints.add(LocationExtKt.toModel(stopAreaPlace.getPosition()));
                }
            }
            // The park's own position is added last, so the bounds cover the park and every
            // resolved stop.
            allPoints.add(markerOptions.getPosition());
            LatLngBounds bounds = MapTools.getBounds(allPoints);
            if (bounds != null)
                mMapFragment = MapGeneric.newInstance(this, false, bounds, 14);
        } else {
            markerOptions = MapTools.getMarkerItemFromStop(parkSelected, BitmapDescriptorFactory.fromBitmap(parkSelected.getParkIconColor(ISApp.applicationContext)));
            allPoints.add(markerOptions.getPosition());
            LatLngBounds bounds = MapTools.getBounds(allPoints);
            if (bounds != null)
                mMapFragment = MapGeneric.newInstance(this, false, bounds, 15);
        }

        // No fragment is added when getBounds returned null.
        if (mMapFragment != null)
            getSupportFragmentManager().beginTransaction().add(R.id.map_container, mMapFragment).commit();
    }

    public void fillInfoPark() {
        // Clears first so that calling this again does not add duplicate sections.
        clear();
        if (parkSelected == null) {
            return;
        }

        setTitle(parkSelected.getName());

        // Coil loads the picture asynchronously into img. The view is made visible at once, before
        // the image arrives.
        if (!TextUtils.isEmpty(parkSelected.getPicture())) {
            Coil.enqueue(new ImageRequest.Builder(img.getContext()).data(parkSelected.getPicture()).target(img).build());
            img.setVisibility(View.VISIBLE);

        } else {
            img.setVisibility(View.GONE);
        }

        // Served lines are shown only for a park-and-ride. buildViewNearLines returns null when
        // there are no lines, and then nothing is added.
        if (containerInfos != null && parkSelected instanceof ParkAndRide) {
            View nearLinesView = buildViewNearLines(StopAreaExtensionsKt.getNearLines((ParkAndRide) parkSelected));
            if (nearLinesView != null) {
                containerInfos.addView(nearLinesView);
            }
        }

        if (containerInfos != null && parkSelected.getInfo() != null) {
            for (GenericParagraph paragraph : parkSelected.getInfo().getSections()) {
                View view = buildParagraph(paragraph);
                containerInfos.addView(view);
            }
        }
        // A general info block is shown only for a non-null, non-empty string, under the info
        // title in the network primary colour.
        if (parkSelected.getGeneralinfo() != null && !parkSelected.getGeneralinfo().isEmpty()) {
            View view = View.inflate(this, R.layout.park_info_item, null);
            TextView lblTitle = view.findViewById(R.id.title);
            lblTitle.setTextColor(Tools.color(R.color.networkPrimaryColor));
            lblTitle.setVisibility(View.VISIBLE);
            lblTitle.setText(getResources().getString(R.string.info));

            TextView lblText = view.findViewById(R.id.text);
            lblText.setVisibility(View.VISIBLE);
            lblText.setText(parkSelected.getGeneralinfo());

            containerInfos.addView(view);
        }
        if (parkSelected.getPriceinfo() != null && !parkSelected.getPriceinfo().isEmpty()) {
            View view = View.inflate(this, R.layout.park_info_item, null);

            TextView lblTitle = view.findViewById(R.id.title);
            lblTitle.setTextColor(Tools.color(R.color.networkPrimaryColor));
            lblTitle.setVisibility(View.VISIBLE);
            lblTitle.setText(getResources().getString(R.string.priceinfo));

            TextView lblText = view.findViewById(R.id.text);
            lblText.setVisibility(View.VISIBLE);
            lblText.setText(parkSelected.getPriceinfo());

            containerInfos.addView(view);
        }
        // The button opens the booking URL with ACTION_VIEW. If no app can handle it, the
        // exception is logged and the tap does nothing else.
        if (!TextUtils.isEmpty(parkSelected.getBookingUrl())) {
            View viewLayoutBookNow = View.inflate(this, R.layout.park_info_item, null);
            final Button publicCar = viewLayoutBookNow.findViewById(R.id.book_now);

            publicCar.setVisibility(View.VISIBLE);
            publicCar.setOnClickListener((View view) -> {
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parkSelected.getBookingUrl()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
            });
            containerInfos.addView(viewLayoutBookNow);
        }
        // The no-info layout appears only when the park has no info paragraphs, no general or
        // price info and no booking URL. Park-and-ride and ride sharing parks never get it. For
        // example, a plain Park with all of these null shows only that layout.
        if (parkSelected.getInfo() == null
                && (parkSelected.getGeneralinfo() == null || parkSelected.getGeneralinfo().isEmpty())
                && (parkSelected.getPriceinfo() == null || parkSelected.getPriceinfo().isEmpty())
                && !(parkSelected instanceof ParkAndRide)
                && !(parkSelected instanceof RideSharingPark)) {
            if (TextUtils.isEmpty(parkSelected.getBookingUrl())) {
                View noInfosLayout = View.inflate(this, R.layout.park_info_no_infos_layout, null);
                containerInfos.addView(noInfosLayout);
            }
        }
    }

    private View buildParagraph(GenericParagraph paragraph) {
        final View view = View.inflate(this, R.layout.park_info_item, null);
        TextView lblTitle = view.findViewById(R.id.title);
        lblTitle.setVisibility(View.VISIBLE);
        lblTitle.setTextColor(Tools.color(R.color.networkPrimaryColor));
        // The title is upper-cased in the default locale, matching the served-lines heading.
        lblTitle.setText(paragraph.getTitle().toUpperCase(Locale.getDefault()));

        TextView lblText = view.findViewById(R.id.text);
        lblText.setVisibility(View.VISIBLE);
        lblText.setText(paragraph.getText());
        return view;
    }

    /**
     * Returns null for a null or empty list, so the caller adds nothing. Lines are passed through
     * removeDoublonsByMode with Modes.TRAIN before display. An icon is added only when build
     * returns true, each with weight 1 and basic_margin_view on its left and right.
     */
    private View buildViewNearLines(List<Line> lines) {
        View viewNearLines = null;
        if (lines != null && !lines.isEmpty()) {
            viewNearLines = View.inflate(this, R.layout.park_info_item, null);
            TextView lblTitleLines = viewNearLines.findViewById(R.id.title);
            lblTitleLines.setVisibility(View.VISIBLE);
            lblTitleLines.setText(getResources().getString(R.string.served_lines).toUpperCase(Locale.getDefault()));
            lblTitleLines.setTextColor(Tools.color(R.color.networkPrimaryColor));

            viewNearLines.findViewById(R.id.scroll_container_modes).setVisibility(View.VISIBLE);
            LinearLayout mLayoutLines = viewNearLines.findViewById(R.id.container_modes);
            for (Line line : Tools.removeDoublonsByMode(lines, Modes.TRAIN)) {
                LineIconView lineIconView = new LineIconView(this);
                boolean hasConstructed = lineIconView.build(line);
                if (hasConstructed) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    int dimen = (int) getResources().getDimension(R.dimen.basic_margin_view);
                    params.setMargins(dimen, 0, dimen, 0);
                    mLayoutLines.addView(lineIconView, params);
                }
            }
        }
        return viewNearLines;
    }

    /**
     * The null checks let this run even if the views have not been looked up yet.
     */
    private void clear() {
        if (img != null)
            img.setVisibility(View.GONE);
        if (containerInfos != null)
            containerInfos.removeAllViews();
    }


    @Override
    public void onMapCreated(MapKit googleMap) {
        // The map container is shown only once the map exists. The park marker is added only when
        // the fragment has a map view.
        container.setVisibility(View.VISIBLE);
        Marker mMarker = null;

        if (mMapFragment.getMapView() != null) {
            mMarker = mMapFragment.getMapView().addMarker(markerOptions);

            if (parkSelected != null) {
                if (parkSelected instanceof ParkAndRide) {

                    if (overlayStops != null && overlayStops.size() > 0) {
                        MapTools.addMarkers(overlayStops, mMapFragment.getMapView());
                    }

                    // The map is fitted to the same allPoints used for the initial bounds, with
                    // default_padding_level as padding.
                    MapTools.centerMap(allPoints, mMapFragment.getMapView(), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.default_padding_level));


                } else {
                    // A non-park-and-ride park is centred at zoom 14, although its fragment was
                    // created at zoom 15.
                    mMapFragment.goToLatLngPosition(LocationExtKt.toModel(parkSelected.getPosition()), 14);
                }
            }

            if (mMarker != null) {
                // Opens the info window of the park marker so its details show without a tap.
                mMarker.showInfoWindow();
            }

        }
    }
}
