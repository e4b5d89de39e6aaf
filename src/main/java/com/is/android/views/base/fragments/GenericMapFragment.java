/*
 * Hosts a map inside a fragment. The view inflates a layout, and a map fragment obtained through
 * Koin is placed inside a touch-reporting wrapper. The map delivered to onMapReady is styled and
 * stored for the camera, overlay and location helpers. Zoom, lite mode, initial bounds and
 * MapOptions must be set through the factories or setters before onCreateView, because they are
 * read only while the map options are built. Readiness is reported in two steps: onMapReady tells
 * the ready listener at once, and onMapLoaded tells the created listener one second after loading.
 * The user-location layer follows resume and pause, and the bottom buttons recenter through a
 * listener, recenter on the user's last or next location, or toggle the map type.
 */
package com.is.android.views.base.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.maps.CameraUpdateFactory;
import com.calberio.maps.MapKit;
import com.calberio.maps.OnMapReadyCallback;
import com.calberio.maps.SupportNestedScrollMapFragment;
import com.calberio.maps.model.CameraPosition;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.MapStyleOptions;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.MapTools;

import java.util.HashMap;
import java.util.Map;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

public class GenericMapFragment<T> extends Fragment implements
        OnMapReadyCallback, GenericMapTouchableWrapperLayout.OnTouchListener, MapKit.OnMapLoadedCallback {

    // Variables
    public Map<String, MapOverlay<T>> overlayLayers = new HashMap<>();

    // Listeners
    private OnViewCreatedListener viewCreatedListener;
    /**
     * Told in the delayed task of onMapLoaded, one second after the map finishes loading.
     */
    private MapViewCreatedListener callback;
    /**
     * Told synchronously at the end of onMapReady, before the created listener.
     */
    private MapReadyListener callbackReady;
    /**
     * Receives the center-to-point button press; the fragment itself does not move the camera for
     * that button.
     */
    private OnGenericMapActions listener;
    /**
     * Notified by centerToLocation before the camera zooms to the user's position.
     */
    private OnCenterOnUserLocActions centerOnUserListener;
    /**
     * Gets the wrapper's touch and release events after nextCameraChangeIsManual has been updated.
     */
    private GenericMapTouchableWrapperLayout.OnTouchListener mapTouchedListener;

    // Parameters
    private boolean liteMode;
    /**
     * Applied in onMapReady as the zoom-controls setting, replacing any value taken from
     * MapOptions.
     */
    private boolean pinchZoom;
    /**
     * Zero means unset and is replaced by DEFAULT_MAP_ZOOM_LEVEL in initAndWrapView; it is read
     * only when the initial camera is built.
     */
    private int zoomLevel;

    // Variables
    private MapOptions mapOptions;

    /**
     * If set before the view is created, the initial camera centers on these bounds instead of the
     * network position; only the center is used, together with zoomLevel.
     */
    private LatLngBounds initBounds;
    /**
     * Set true on every touch-down on the map and false when the user presses center-to-location;
     * outside code reads and resets it through the accessors.
     */
    private boolean nextCameraChangeIsManual = false; // if the camera is moving as a result of manual movement
    /**
     * Null until onMapReady, so the camera, location and map-type methods check it first;
     * addPolyline does not.
     */
    private MapKit map;
    /**
     * Set in onMapReady and never reset.
     */
    private boolean isMapReady = false;
    /**
     * Set by the delayed task in onMapLoaded, so it becomes true one second after the load.
     */
    private boolean isMapCreated = false;

    /**
     * Created in onCreate and read only by the center-to-location action.
     */
    private FusedLocationClient locationClient;

    /**
     * Used whenever zoomLevel is still 0 at view creation; for example, a fragment made by a
     * factory without setZoom starts at zoom 12.
     */
    public static final int DEFAULT_MAP_ZOOM_LEVEL = 12;

    // Views
    LinearLayout actionsContainer;
    /**
     * Bound in initViews; switchMapType swaps mapTypeBtn's icon to follow the current map type.
     */
    ImageButton mapTypeBtn, centerToPointBtn, centerToLocationBtn;
    GenericMapTouchableWrapperLayout touchableWrapperLayout;
    /**
     * Made visible by addAdditionnalInfos only when it receives non-empty text; nothing here hides
     * it again.
     */
    LinearLayout additionnalInfosContainer;
    TextView additionnalInfos;
    /**
     * The previous and next buttons are shown only by setNavigationListeners, and
     * enableMapPrevious and enableMapNext dim and disable them.
     */
    ImageButton previousButton;
    ImageButton nextButton;


    /**
     * Supplies the app network to the location client in onCreate.
     */
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();

    // Constructor
    public GenericMapFragment() {
    }

    // Getter
    public MapKit getGoogleMap() {
        // Null before onMapReady.
        return map;
    }

    // Factories
    public static GenericMapFragment newInstance(MapViewCreatedListener callback) {
        // Delegates with liteMode false; the next overload adds pinchZoom true.
        return newInstance(callback, false);
    }

    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode) {
        return newInstance(callback, liteMode, true);
    }

    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom) {
        return newInstance(callback, liteMode, pinchZoom, true);
    }

    /**
     * Stores the listener, lite mode and pinch zoom only; mapOptions stays null, so
     * initAndWrapView leaves the action container and the zoom-control option alone.
     */
    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom, boolean bottomActionButtons) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        fragment.setPinchZoom(pinchZoom);
        return fragment;
    }

    /**
     * The overloads that take MapOptions leave liteMode and pinchZoom at false, so the map is
     * built in normal mode and onMapReady sets zoom controls off.
     */
    public static GenericMapFragment newInstance(MapViewCreatedListener callback, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallback(callback);
        return fragment;
    }

    public static GenericMapFragment newInstance(MapReadyListener callback, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(callback);
        return fragment;
    }

    /**
     * Registers both listeners: the ready one fires in onMapReady, and the created one fires one
     * second after onMapLoaded.
     */
    public static GenericMapFragment newInstance(MapReadyListener mapReady, MapViewCreatedListener mapCreated, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(mapReady);
        fragment.setCallback(mapCreated);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is available here because onCreate runs after onAttach.
        this.locationClient = new FusedLocationClient(getContext(), appNetworkHolder.getAppNetwork());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Init Fragment
        View rootView = inflater.inflate(R.layout.generic_map_fragment, container, false);

        // The views must be bound before initAndWrapView, which may hide actionsContainer and
        // needs the wrapper container for the map fragment.
        initViews(rootView);

        return initAndWrapView(rootView);
    }

    protected void initViews(View rootView) {
        actionsContainer 		    = rootView.findViewById(R.id.actions_container);
        mapTypeBtn			        = rootView.findViewById(R.id.map_satellite);
        centerToPointBtn 	        = rootView.findViewById(R.id.map_center_to_point);
        centerToLocationBtn	        = rootView.findViewById(R.id.map_center_to_location);

        touchableWrapperLayout      = rootView.findViewById(R.id.touchable_wrapper_container);

        additionnalInfosContainer   = rootView.findViewById(R.id.additionnal_infos_container);
        additionnalInfos            = rootView.findViewById(R.id.additionnal_infos);

        previousButton              = rootView.findViewById(R.id.map_previous);
        nextButton                  = rootView.findViewById(R.id.map_next);

        // Set click listeners
        centerToPointBtn.setOnClickListener(view -> centerToPointPressed());
        centerToLocationBtn.setOnClickListener(view -> centerToLocationPressed());
        mapTypeBtn.setOnClickListener(view -> satellitePressed());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This listener is set only when the hosting activity implements OnViewCreatedListener
        // (see onAttach).
        if(viewCreatedListener != null) { viewCreatedListener.onViewCreated(); }
    }

    protected View initAndWrapView(View rootView) {

        if(this.zoomLevel == 0) { this.zoomLevel = DEFAULT_MAP_ZOOM_LEVEL; }

        // A recenter button in the layout is hidden whenever one is present.
        View mapRecenterLegacy = rootView.findViewById(R.id.recenterButton);
        if(mapRecenterLegacy != null) { mapRecenterLegacy.setVisibility(View.GONE); }

        com.calberio.maps.MapOptions options = buildGoogleMapOptions();
        // Lite mode comes from the liteMode field set by a factory or setter, not from
        // MapOptions.isLiteModeActive.
        options.liteMode(this.liteMode);

        if(mapOptions != null) {
            // When bottomBarActive is false, the action buttons are hidden; with null mapOptions,
            // both settings in this block are skipped.
            if(!mapOptions.bottomBarActive) { hideActionsContainer(); }
            options.zoomControlsEnabled(mapOptions.isZoomControlsActive());
        }

        // commitNow attaches the map fragment synchronously, so it is in place before the view is
        // returned and before onViewCreated runs.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.touchable_wrapper_container, this.createSupportMapFragment(options))
                .commitNow();

        return rootView;
    }

    protected Fragment createSupportMapFragment(com.calberio.maps.MapOptions options) {
        // The map fragment is provided by Koin with the given options
        final SupportNestedScrollMapFragment mapF = (SupportNestedScrollMapFragment) KoinJavaComponent.inject(
                Fragment.class,
                new StringQualifier("SupportNestedScrollMapFragmentQualifier"),
                () -> DefinitionParametersKt.parametersOf(options)).getValue();

        // Registers this fragment to receive onMapReady once the map exists.
        mapF.getMapAsync(this);

        // When a map is already held, for example when the view is rebuilt while the fragment
        // keeps its map, the ready and loaded steps run at once. Listeners and map settings are
        // then applied again without waiting.
        if(map != null) {
            onMapReady(map);
            onMapLoaded();
        }
        return (Fragment) mapF;
    }

    protected com.calberio.maps.MapOptions buildGoogleMapOptions() {
        com.calberio.maps.MapOptions options;
        // The center comes from initBounds when set, and otherwise from the current network's
        // position in Contents; both use zoomLevel, which initAndWrapView has already defaulted.
        if(initBounds != null) {
            options = new com.calberio.maps.MapOptions()
                    .camera(CameraPosition.fromLatLngZoom(initBounds.getCenter(), zoomLevel))
                    .mapToolbarEnabled(false);
        } else {
            options = new com.calberio.maps.MapOptions()
                    .camera(CameraPosition.fromLatLngZoom(Contents.get().getNetwork().getPosition(), zoomLevel))
                    .mapToolbarEnabled(false);
        }

        return options;
    }


    /* ====== PUBLIC API ====== */

    public void hideActionsContainer() { actionsContainer.setVisibility(View.GONE); }
    /**
     * Turns off the map's own my-location button and shows the bottom buttons; each step is
     * skipped when its target is null.
     */
    public void showActionsContainer() {
        if(map != null) {
            map.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if(actionsContainer != null){
            actionsContainer.setVisibility(View.VISIBLE);
        }
    }
    public LinearLayout getActionsContainer() { return actionsContainer; }
    public void setZoom(int zoom) { this.zoomLevel = zoom; }
    public void setLiteMode(boolean mode) { this.liteMode = mode; }
    public void setInitBounds(LatLngBounds bounds) { this.initBounds = bounds; }
    /**
     * Requires that onMapReady has run, because map is used here without a null check.
     */
    protected void addPolyline(PolylineOptions options) { map.addPolyline(options); }
    public void setCallback(MapViewCreatedListener callback) { this.callback = callback; }
    public void setOnActionsListener(OnGenericMapActions listener) { this.listener = listener; }
    public void setCenterOnUserListener(OnCenterOnUserLocActions listener) { this.centerOnUserListener = listener; }
    public void setOnTouchListener(GenericMapTouchableWrapperLayout.OnTouchListener listener) { this.mapTouchedListener = listener; }
    public void addAdditionnalInfos(String infos) {
        // Null or empty text leaves both the text and the container as they were; this method
        // never hides the container.
        if(!TextUtils.isEmpty(infos)){
            additionnalInfos.setText(infos);
            additionnalInfosContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity gets the view-created callback only by implementing the interface;
        // there is no setter for it.
        if(context instanceof OnViewCreatedListener) {
            this.viewCreatedListener = (OnViewCreatedListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the user-location layer on each resume, provided a location permission is
        // held and the map is ready.
        refreshUseLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns the layer off while paused; before onMapReady, both this call and the resume call
        // do nothing.
        pauseUseLocation();
    }

    public MapKit getMapView() {
        return map;
    }

    private void refreshUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
    }

    private boolean checkLocationPermission() {
        boolean isPermissionGranted = false;
        if (getActivity() != null) {
            // Either the fine or the coarse permission is enough; with no activity attached, the
            // result is false.
            isPermissionGranted = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return isPermissionGranted;
    }

    private void enableMyLocationEnabled(boolean enabled) {
        // Guards against both a null map before onMapReady and a missing permission, so callers
        // need not check either.
        if (getMapView() != null && checkLocationPermission()) {
            getMapView().setMyLocationEnabled(enabled);
        }
    }

    private void pauseUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(false);
        }
    }

    public LatLng getLatLng(Location loc) {
        // loc must be non-null; only latitude and longitude are kept.
        return new LatLng(loc.getLatitude(), loc.getLongitude());
    }

    public void goToLocation(Location loc, int zoom) {
        this.goToLatLngPosition(getLatLng(loc), zoom);
    }

    public void goToLatLngPosition(final LatLng latLng, final int zoom) {
        // Animates to the point with the bearing reset to 0; does nothing before the map is ready.
        if(map != null) {
            final CameraPosition position = new CameraPosition.Builder()
                    .target(latLng) // Sets the center of the map to location user
                    .zoom(zoom)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera
                    .build();                   // Creates a CameraPosition from the builder

            map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

        }
    }

    public void goToLatLngPosition(final LatLng latLng, final int zoom, boolean isAnimation) {
        if(map != null) {
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng) 			        // Sets the center of the map to location user
                    .zoom(zoom)                    // Sets the zoom
                    .bearing(0)                    // Sets the orientation of the camera
                    .build();                      // Creates a CameraPosition from the builder
            // Builds the same camera as the two-argument version; when isAnimation is false,
            // moveCamera jumps there instantly.
            if(isAnimation){
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }else{
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

    public void goToLatLngPositionTilted(final LatLng latLng, final int zoom) {
        if(map != null) {
            // Jumps without animation to a view tilted 25 degrees with bearing 0; does nothing
            // while map is null.
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng) // Sets the center of the map to location user
                    .zoom(zoom)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera
                    .tilt(25)                   // Sets the tilt of the camera to 25 degrees
                    .build();                   // Creates a CameraPosition from the builder
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    public void addOverlayLayer(String key, MapOverlay<T> layer) {
        // A null layer removes the key, so callers clear a layer by passing null; otherwise the
        // layer replaces any existing one under that key.
        if(layer == null) {
            overlayLayers.remove(key);
        } else {
            overlayLayers.put(key, layer);
        }
    }

    public void refreshOverlay(final int indexCurrentPoint, final int zoomThresholdPoints, boolean animated) {
        // Each overlay is handed to MapTools with the same index and threshold; HashMap iteration
        // means the overlays are processed in no fixed order.
        for(MapOverlay<T> overlay : overlayLayers.values()) {
            MapTools.goToOverlayItems(overlay, map, zoomThresholdPoints, indexCurrentPoint, animated);
        }
    }

    /* ====== CALLBACK ====== */

    public interface MapViewCreatedListener {
        void onMapCreated(MapKit map);
    }

    public interface OnGenericMapActions {
        void onCenterActionClick();
    }

    public interface OnViewCreatedListener {
        void onViewCreated();
    }

    public interface OnCenterOnUserLocActions {
        void onCenterOnUserLocDone();
    }

    public interface MapReadyListener {
        void onMapReady(MapKit map);
    }

    /* ====== MAP READY ====== */

    @Override
    public void onMapReady(final MapKit map) {
        // Stored first so that getMapView and the location and camera calls work from here on.
        this.map = map;
        isMapReady = true;

        // touchableWrapperLayout must already be bound by initViews; this line also re-attaches
        // the listener removed by removeTouchableWrapperListener.
        touchableWrapperLayout.setTouchListener(this);

        if(this.map != null) {
            if(this.liteMode) {
                // In lite mode, an empty click listener replaces the map's default click
                // behaviour.
                disableOpenGoogleMapsOnClick(this.map);
            }
            // Zoom controls follow pinchZoom here, overriding the MapOptions value applied in
            // initAndWrapView.
            this.map.getUiSettings().setZoomControlsEnabled(pinchZoom);
            // Registers onMapLoaded; when createSupportMapFragment replays this method, the
            // callback is registered again on the same map.
            this.map.setOnMapLoadedCallback(this);
            // requireContext throws if the fragment is detached by the time the map is delivered.
            this.map.setMapStyle(MapStyleOptions.Companion.loadRawResourceStyle(requireContext(), R.raw.instant_core_map_style));
        }
        if (callbackReady != null) {
            callbackReady.onMapReady(this.map);
        }
    }

    @Override
    public void onMapLoaded() {
        // Handler() binds to the calling thread's looper; the created listener receives the map
        // field as it stands when the task runs, one second after loading.
        new Handler().postDelayed(() -> {
            isMapCreated = true;
            if(callback != null) { callback.onMapCreated(map); }
        }, 1000);
    }

    // Disable open google maps app when clicking on map
    private void disableOpenGoogleMapsOnClick(MapKit map) {
        if(map != null) {
            map.setOnMapClickListener(lng -> {});
        }
    }

    @Override
    public void onDestroy() {
        // Disable user location and clear the map

        if (getMapView() != null && getActivity() != null) {
            // Uses the same fine-or-coarse test as checkLocationPermission; the layer is switched
            // off and the map cleared only when a permission is held.
            boolean isPermissionGranted = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (isPermissionGranted) {
                getMapView().setMyLocationEnabled(false);
                getMapView().clear();
            }
        }
        super.onDestroy();
    }

    public void setPinchZoom(boolean pinchZoom) { this.pinchZoom = pinchZoom; }

    /* ==== Map Interactions ==== */

    @Override
    public void onTouch() {
        // Marks the next camera change as user-driven before forwarding, so a listener that reads
        // isNextCameraChangeIsManual inside onTouch already sees true.
        this.nextCameraChangeIsManual = true;
        if(mapTouchedListener != null) { mapTouchedListener.onTouch(); }
    }

    @Override
    public void onRelease() {
        if(mapTouchedListener != null) { mapTouchedListener.onRelease(); }
    }

    /* ====== MAP OPTIONS ====== */

    public void setMapOptions(MapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    /**
     * Value holder read by initAndWrapView; in this fragment, only bottomBarActive and
     * zoomControlsActive change behaviour.
     */
    public static class MapOptions {
        private boolean liteModeActive;
        private boolean pinchZoomActive;
        private boolean bottomBarActive;
        private boolean zoomControlsActive;
        private boolean customLocationButton;

        public MapOptions() {
            liteModeActive = false;
            pinchZoomActive = true;
            bottomBarActive = true;
            zoomControlsActive = true;
            customLocationButton = false;
        }

        /**
         * This constructor leaves customLocationButton at its default of false.
         */
        public MapOptions(boolean liteModeActive, boolean pinchZoomActive, boolean bottomBarActive, boolean zoomControlsActive) {
            this.liteModeActive = liteModeActive;
            this.pinchZoomActive = pinchZoomActive;
            this.bottomBarActive = bottomBarActive;
            this.zoomControlsActive = zoomControlsActive;
        }

        public boolean isLiteModeActive() {
            return liteModeActive;
        }

        public void setLiteModeActive(boolean liteModeActive) {
            this.liteModeActive = liteModeActive;
        }

        public boolean isPinchZoomActive() {
            return pinchZoomActive;
        }

        public void setPinchZoomActive(boolean pinchZoomActive) {
            this.pinchZoomActive = pinchZoomActive;
        }

        public boolean isBottomBarActive() {
            return bottomBarActive;
        }

        public void setBottomBarActive(boolean bottomBarActive) {
            this.bottomBarActive = bottomBarActive;
        }

        public boolean isZoomControlsActive() {
            return zoomControlsActive;
        }

        public void setZoomControlsActive(boolean zoomControlsActive) {
            this.zoomControlsActive = zoomControlsActive;
        }


        public boolean isCustomLocationButton() {
            return customLocationButton;
        }

        public void setCustomLocationButton(boolean customLocationButton) {
            this.customLocationButton = customLocationButton;
        }
    }

    public void removeTouchableWrapperListener() {
        // Stops touch forwarding, so touches no longer set nextCameraChangeIsManual until
        // onMapReady installs the listener again.
        if(touchableWrapperLayout != null) {
            touchableWrapperLayout.setTouchListener(null);
        }
    }

    public ViewGroup getRealMapParentViewGroup() {
        return touchableWrapperLayout;
    }

    public boolean isMapReady() {
        return isMapReady;
    }

    public boolean isMapCreated() {
        return isMapCreated;
    }

    public boolean isNextCameraChangeIsManual() {
        return nextCameraChangeIsManual;
    }

    public void setNextCameraChangeIsManual(boolean nextCameraChangeIsManual) {
        this.nextCameraChangeIsManual = nextCameraChangeIsManual;
    }

    /* ====== CALLBACKS ====== */

    public void setCallbackReady(MapReadyListener callbackReady) {
        this.callbackReady = callbackReady;
    }

    /* ====== ACTION BUTTONS ====== */

    private void centerToPointPressed() {
        // Only notifies the listener; the camera is not moved here.
        if(listener != null) { listener.onCenterActionClick(); }
    }


    @SuppressLint("MissingPermission")
    private void centerToLocationPressed() {
        // Reset first so that the camera move that follows counts as automatic.
        nextCameraChangeIsManual = false;
        if (map != null && getContext() != null && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // The layer is switched off before centering, and centerToLocation turns it back on
            // once a location is known.
            map.setMyLocationEnabled(false);
            com.calberio.location.model.Location lastLocation = this.locationClient.getLastLocation();
            // The last location is stored in Contents even when it is null or near zero.
            Contents.get().setLegacyLocation(lastLocation);
            // Both coordinates must differ from 0 by more than 1e-7. For example, (0.0, 2.35)
            // fails the test, and the code waits for a live update instead.
            if(lastLocation != null && Math.abs(lastLocation.getLatitude() - 0.0) > 0.0000001f && Math.abs(lastLocation.getLongitude() - 0.0) > 0.0000001f) {
                centerToLocation(lastLocation);
            } else {
                // No usable last location: wait for the first location update
                LiveData<com.calberio.location.model.Location> liveData = this.locationClient.getLocationLiveData(false);
                // Observers are removed on the first emission, so only one location is used; the
                // observation is tied to the view lifecycle.
                liveData.observe(getViewLifecycleOwner(), (com.calberio.location.model.Location location) -> {
                    liveData.removeObservers(getViewLifecycleOwner());
                    Contents.get().setLegacyLocation(location);
                    centerToLocation(location);
                });
            }
        }
    }

    private void centerToLocation(com.calberio.location.model.Location location) {
        if(centerOnUserListener != null) {
            centerOnUserListener.onCenterOnUserLocDone();
        }
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }

        // The zoom is handed to MapTools with animation; the listener has already been told before
        // the move starts.
        MapTools.zoomToPosition(new LatLng(location.getLatitude(), location.getLongitude()), getMapView(), true);
    }

    private void satellitePressed() {
        switchMapType();
    }

    private void switchMapType() {
        if(map != null) {
            // Toggles the type: 2 becomes 1, any other type becomes 2, and the button icon is
            // swapped to match.
            if(map.getMapType() == 2) {
                this.map.setMapType(1);
                this.mapTypeBtn.setImageResource(R.drawable.ic_earth_white_24dp);
            }
            else {
                this.map.setMapType(2);
                this.mapTypeBtn.setImageResource(R.drawable.ic_map_white_24dp);
            }
        }
    }

    public void setNavigationListeners(View.OnClickListener previousListener, View.OnClickListener nextListener) {
        // The buttons are made visible only here; a null listener still leaves the button shown.
        if(previousButton != null) {
            previousButton.setVisibility(View.VISIBLE);
            previousButton.setOnClickListener(previousListener);
        }

        if(nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(nextListener);
        }
    }

    public void enableMapPrevious(Boolean enable) {
        // enable is unboxed, so a null Boolean throws; a disabled button is drawn at 30% opacity.
        previousButton.setEnabled(enable);
        previousButton.setAlpha(enable ? 1f : 0.3f);
    }

    public void enableMapNext(Boolean enable) {
        nextButton.setEnabled(enable);
        nextButton.setAlpha(enable ? 1f : 0.3f);
    }
}
