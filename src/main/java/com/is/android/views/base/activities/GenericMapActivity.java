/*
 * Shows a Google map in a support map fragment, opening on the network's position at zoom 12, with
 * an optional bottom actions bar and the my-location layer. onCreate builds the camera options,
 * reuses or adds the map fragment and requests the map asynchronously. onMapReady stores the
 * GoogleMap, and until then googleMap is null, so camera moves and location toggles are skipped.
 * The my-location layer is turned on in onResume and off in onPause, and turned on again after a
 * permission answer or a return from settings once permission is held. The class also serves as
 * the FusedLocationClient permission requester, supplying the activity and the rationale texts.
 */
package com.is.android.views.base.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.infrastructure.location.FusedLocationClient;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

public abstract class GenericMapActivity extends BaseActivity implements OnMapReadyCallback, FusedLocationClient.PermissionRequester {

    protected GoogleMap googleMap;
    public static long TIMEOUT_LOCATION = 10000;

    private int zoomLevel;
    private SupportMapFragment map;

    LinearLayout actionsContainer;
    GenericMapFragment.MapOptions mapOptions;
    private boolean useLocation = true;
    private boolean showUserLocationOnNextUpdate = true;
    private Location location = null;
    private String mRationaleAppSetting;
    private String mRationalePermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_map_activity);
        initViews();
        // zoomLevel must be set before buildGoogleMapOptions runs, because the initial camera
        // reads it; if it were set later, the map would open at zoom 0.
        zoomLevel = 12;
        Tools.configureToolbar(this, R.id.toolbar);
        setTitle(getTitleToolbar());
        GoogleMapOptions googleMapOptions = buildGoogleMapOptions();

        // Subclasses may override getMapOptions; a null result leaves the actions bar visible.
        mapOptions = getMapOptions();
        if (mapOptions != null) {
            if (!mapOptions.isBottomBarActive()) {
                hideActionsContainer();
            }

        }
        // After recreation the fragment manager restores the existing map fragment, so a new one
        // is added only when none is found, which avoids stacking a second map.
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.generic_map);
        if (map == null) {
            map = SupportMapFragment.newInstance(googleMapOptions);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.generic_map, map)
                    .commit();
        }
        // The map arrives later through onMapReady, not within this call.
        map.getMapAsync(this);
        // These strings are read once here so getPermissionMessage can return them directly.
        mRationalePermission = getString(R.string.request_location_permission_message);
        mRationaleAppSetting = getString(R.string.request_permission_location_settings);
    }

    private void initViews() {
        actionsContainer = findViewById(R.id.actions_container);
    }

    protected GenericMapFragment.MapOptions getMapOptions() {
        return new GenericMapFragment.MapOptions();
    }

    public void setShowUserLocationOnNextUpdate(boolean showUserLocationOnNextUpdate) {
        this.showUserLocationOnNextUpdate = showUserLocationOnNextUpdate;
    }

    protected GoogleMapOptions buildGoogleMapOptions() {
        // The camera starts at the current network's position converted to the Google type, and
        // the map toolbar is turned off.
        GoogleMapOptions options = new GoogleMapOptions()
                .camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(Contents.get().getNetwork().getPosition()), zoomLevel))
                .mapToolbarEnabled(false);
        return options;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A SecurityException from the location layer is logged and ignored, so resuming the
        // screen does not crash.
        try {
            refreshUseLocation();
        }catch (SecurityException ex){
            Timber.d(ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            pauseUseLocation();
        }catch (SecurityException ex){
            Timber.d(ex);
        }
    }

    public GoogleMap getMapView() {
        return googleMap;
    }

    public boolean useLocation() {
        return useLocation;
    }

    public void setUseLocation(boolean useLocation) {
        this.useLocation = useLocation;
    }

    @SuppressLint("MissingPermission")
    private void refreshUseLocation() {
        // Nothing happens before the map is ready or when showUserLocation returns false; the
        // layer is enabled only if permission is already held.
        if (this.showUserLocation() && googleMap != null) {
            if (FusedLocationClient.checkPermission(this))
                googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 15 is handled here; any other code goes to the superclass.
        if (requestCode == 15) {
            if (FusedLocationClient.checkLocationPermission(this)) {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 16 the layer is enabled only if permission is held by then; the
        // superclass is still called for every result.
        if (requestCode == 16
                && FusedLocationClient.checkLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void pauseUseLocation() {
        if (this.showUserLocation() && googleMap != null) {
            // Mirrors refreshUseLocation so the layer does not keep running while the screen is
            // paused.
            if (FusedLocationClient.checkLocationPermission(this))
                googleMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public LatLng getLatLng(Location loc) {
        // Builds the app's own LatLng type, which goToLatLngPosition converts to the Google type.
        return new LatLng(loc.getLatitude(), loc.getLongitude());
    }

    public Location getLocation() {
        return location;
    }

    public void goToLocation(Location location, int zoom) {
        goToLatLngPosition(getLatLng(location), zoom);
    }

    public void goToLatLngPosition(LatLng latLng, int zoom) {
        // Calls made before the map is ready are ignored rather than queued.
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationExtKt.toGoogle(latLng), zoom));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            // Zoom buttons are enabled on every map this class receives.
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        }
    }

    public boolean showUserLocation() {
        // Subclasses can override this to return false, which skips the my-location layer on both
        // resume and pause.
        return true;
    }

    abstract public String getTitleToolbar();

    public void hideActionsContainer() {
        // Relies on initViews having found the actions container, so this may only run after that
        // point in onCreate.
        actionsContainer.setVisibility(View.GONE);
    }

    // ######################## Implement Permission Requester ########################

    @Override
    public void onCancel() {
        // Do nothing
    }

    @Override
    public String getPermissionMessage(boolean rationale) {
        // A rationale request gets the permission explanation; otherwise the message points the
        // user to app settings.
        return rationale ? mRationalePermission : mRationaleAppSetting;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
