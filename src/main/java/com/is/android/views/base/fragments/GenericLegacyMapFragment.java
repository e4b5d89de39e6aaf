/*
 * Hosts a Google map inside a touch-reporting wrapper layout, with a bar of buttons for switching
 * the map type, centering on a point, centering on the user's location and stepping to previous or
 * next items. The static factories store the listeners and options, then onCreateView inflates the
 * layout, wires the buttons and commits a child map fragment whose map arrives asynchronously in
 * onMapReady. onMapReady stores the map, routes touches, notifies MapReadyListener and registers
 * for the load event. onMapLoaded then waits one second before flagging the map as created and
 * notifying MapViewCreatedListener. Zoom, lite mode and initial bounds are read only when the view
 * is built, so they must be set before onCreateView runs.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.MapTools;

import gs.maps.nestedscroll.SupportNestedScrollMapFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * T is the item type of the MapOverlay layers kept in overlayLayers; the fragment only stores them
 * by key and hands them to MapTools.
 */
public class GenericLegacyMapFragment<T> extends Fragment
        implements OnMapReadyCallback, GenericMapTouchableWrapperLayout.OnTouchListener, GoogleMap.OnMapLoadedCallback {

    /**
     * Applied in initAndWrapView whenever zoomLevel is still 0 when the view is built.
     */
    public static final int DEFAULT_MAP_ZOOM_LEVEL = 12; // Zoom on 12 by default (city)


    private GoogleMap googleMap;
    private boolean liteMode;
    private boolean pinchZoom;

    /**
     * Keys are chosen by callers; addOverlayLayer with a null overlay removes the key instead of
     * storing null.
     */
    public Map<String, MapOverlay<T>> overlayLayers = new HashMap<>();

    private MapViewCreatedListener callback;
    private MapReadyListener callbackReady;
    /**
     * 0 means unset: initAndWrapView swaps it for DEFAULT_MAP_ZOOM_LEVEL before building the
     * initial camera, so setZoom(0) also gives zoom 12.
     */
    private int zoomLevel;
    /**
     * Kept across view recreations: createSupportMapFragment reuses it instead of creating a
     * second map.
     */
    SupportMapFragment supportMapFragment;
    private GenericMapTouchableWrapperLayout.OnTouchListener mapTouchedListener;

    private OnGenericMapActions listener;
    private OnCenterOnUserLocActions centerOnUserListener;

    /**
     * When null, the initial camera centers on the current network's position instead.
     */
    private LatLngBounds initBounds;

    // View
    GenericMapTouchableWrapperLayout touchableWrapperLayout;
    LinearLayout actionsContainer;
    ImageButton mapTypeBtn;
    ImageButton centerToPointBtn;
    ImageButton centerToLocationBtn;
    ImageButton nextButton;
    ImageButton previousButton;
    LinearLayout additionnalInfosContainer;
    TextView additionnalInfos;

    @Nullable
    private MapOptions mapOptions;
    /**
     * Set to true by onTouch and reset by centerToLocationPressed; nothing else here reads it, so
     * callers use the getter to tell gesture-driven camera moves from programmatic ones.
     */
    private boolean nextCameraChangeIsManual = false;
    /**
     * Set in onMapReady and never reset, even when the view is destroyed.
     */
    private boolean isMapReady = false;
    /**
     * Becomes true only one second after onMapLoaded, inside the delayed runnable.
     */
    private boolean isMapCreated = false;
    /**
     * Created in onCreate; only centerToLocationPressed reads locations from it.
     */
    private FusedLocationClient locationClient;
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();


    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    private OnViewCreatedListener viewCreatedListener;


    //region LIFECYCLE

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GenericLegacyMapFragment.
     */

    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback) {
        return newInstance(callback, false, true);
    }

    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode) {
        return newInstance(callback, liteMode, true);
    }

    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom) {
        return newInstance(callback, liteMode, pinchZoom, true);
    }

    /**
     * With these overloads mapOptions stays null, so initAndWrapView leaves the action bar visible
     * and the zoom-controls option untouched.
     */
    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom, boolean bottomActionButtons) {
        GenericLegacyMapFragment fragment = new GenericLegacyMapFragment<>();
        //configuring fragment
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        fragment.setPinchZoom(pinchZoom);
        return fragment;
    }

    /**
     * liteMode and pinchZoom keep their false defaults here; the MapOptions only drive the
     * action-bar visibility and the zoom controls in initAndWrapView.
     */
    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, MapOptions mapOptions) {
        GenericLegacyMapFragment fragment = new GenericLegacyMapFragment<>();
        //configuring fragment
        fragment.setMapOptions(mapOptions);
        fragment.setCallback(callback);

        return fragment;
    }

    public static GenericLegacyMapFragment newInstance(MapReadyListener callback, MapOptions mapOptions) {
        GenericLegacyMapFragment fragment = new GenericLegacyMapFragment<>();
        //configuring fragment
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(callback);

        return fragment;
    }

    public static GenericLegacyMapFragment newInstance(MapReadyListener mapReady,MapViewCreatedListener mapCreated, MapOptions mapOptions) {
        GenericLegacyMapFragment fragment = new GenericLegacyMapFragment<>();
        //configuring fragment
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(mapReady);
        fragment.setCallback(mapCreated);

        return fragment;
    }

    public GenericLegacyMapFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in the constructor because it needs a Context, which exists only
        // once the fragment is attached.
        locationClient = new FusedLocationClient(getContext(), appNetworkHolder.getAppNetwork());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initAndWrapView, which may call hideActionsContainer and so
        // needs actionsContainer already bound.
        View v = inflater.inflate(R.layout.generic_map_fragment, container, false);
        initViews(v);
        return initAndWrapView(v);
    }

    /**
     * Each id must exist in the inflated layout, since the three click listeners are set without
     * null checks.
     */
    protected void initViews(View v) {
        actionsContainer = v.findViewById(R.id.actions_container);
        mapTypeBtn = v.findViewById(R.id.map_satellite);
        centerToPointBtn = v.findViewById(R.id.map_center_to_point);
        centerToLocationBtn = v.findViewById(R.id.map_center_to_location);
        touchableWrapperLayout = v.findViewById(R.id.touchable_wrapper_container);
        additionnalInfosContainer = v.findViewById(R.id.additionnal_infos_container);
        additionnalInfos = v.findViewById(R.id.additionnal_infos);
        previousButton = v.findViewById(R.id.map_previous);
        nextButton = v.findViewById(R.id.map_next);

        centerToPointBtn.setOnClickListener(view -> centerToPointPressed());
        centerToLocationBtn.setOnClickListener(view -> centerToLocationPressed());
        mapTypeBtn.setOnClickListener(view -> satellitePressed());
    }

    /**
     * viewCreatedListener is picked up in onAttach, so only hosts implementing
     * OnViewCreatedListener are told about the view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated();
        }
    }

    /**
     * Builds the initial map options and installs the child map fragment into the touch wrapper
     * container.
     */
    protected View initAndWrapView(View v) {
        if (zoomLevel == 0) {
            zoomLevel = DEFAULT_MAP_ZOOM_LEVEL;
        }

        // recenterButton is optional in the layout and is hidden whenever it is present.
        View btn = v.findViewById(R.id.recenterButton);
        if (btn != null) {
            btn.setVisibility(View.GONE);
        }
        // The camera comes from buildGoogleMapOptions, and liteMode is then applied on top of
        // whatever it returns.
        GoogleMapOptions googleMapOptions = buildGoogleMapOptions();
        googleMapOptions.liteMode(liteMode);

        if (mapOptions != null) {
            if (!mapOptions.bottomBarActive) {
                hideActionsContainer();
            }
            googleMapOptions.zoomControlsEnabled(mapOptions.isZoomControlsActive());
        }

        // commitNow runs the transaction synchronously, so the map fragment is attached before
        // this view is handed back.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.touchable_wrapper_container,
                        createSupportMapFragment(googleMapOptions))
                .commitNow();
        // Hides the whole map subtree, buttons included, from accessibility services.
        v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        return v;
    }

    @NonNull
    protected SupportMapFragment createSupportMapFragment(GoogleMapOptions googleMapOptions) {
        if (supportMapFragment == null) {
            supportMapFragment = SupportNestedScrollMapFragment.newInstance(googleMapOptions);
            supportMapFragment.getMapAsync(this);
        } else if (googleMap != null) {
            onMapReady(googleMap);
            onMapLoaded();
        }
        return supportMapFragment;
    }

    /**
     * The camera centers on initBounds' center or, without bounds, on the network position, at
     * zoomLevel; with setZoom never called that is zoom 12. The map toolbar is always turned off.
     */
    protected GoogleMapOptions buildGoogleMapOptions() {
        if (initBounds != null) {
            return (new GoogleMapOptions())
                    .camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(initBounds.getCenter()), zoomLevel))
                    .mapToolbarEnabled(false);
        } else {
            return (new GoogleMapOptions())
                    .camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(Contents.get().getNetwork().getPosition()), zoomLevel))
                    .mapToolbarEnabled(false);
        }
    }

    /**
     * Dereferences actionsContainer without a check, so it may only be called after initViews has
     * bound the views.
     */
    public void hideActionsContainer(){
        actionsContainer.setVisibility(View.GONE);
    }

    /**
     * Turns off the map's built-in my-location button while the custom action bar is shown; each
     * step is skipped if its target does not exist yet.
     */
    public void showActionsContainer() {
        if (googleMap != null) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if (actionsContainer != null) {
            actionsContainer.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getActionsContainer(){
        return actionsContainer;
    }

    public void setZoom(int zoom) {
        this.zoomLevel = zoom;
    }

    /**
     * ONLY AVAILABLE BEFORE MAP LOADING
     *
     * @param liteMode
     */
    public void setLiteMode(boolean liteMode) {
        // Read once when the view is built, and again in onMapReady to decide whether map clicks
        // are swallowed.
        this.liteMode = liteMode;
    }

    /**
     * ONLY AVAILABLE BEFORE MAP LOADING
     *
     * @param initBounds
     */
    public void setInitBounds(LatLngBounds initBounds) {
        this.initBounds = initBounds;
    }

    //endregion

    //region SHORTCUTS

    protected void addPolyline(PolylineOptions options) {
        // googleMap is null until onMapReady, so this may only be called once the map is ready.
        googleMap.addPolyline(options);
    }

    //region CALLBACKS

    public void setCallback(MapViewCreatedListener callback) {
        this.callback = callback;
    }

    public void setOnActionsListener(OnGenericMapActions listener) {
        this.listener = listener;
    }

    public void setCenterOnUserListener(OnCenterOnUserLocActions centerOnUserListener) {
        this.centerOnUserListener = centerOnUserListener;
    }

    public void setOnTouchListener(GenericMapTouchableWrapperLayout.OnTouchListener listener) {
        this.mapTouchedListener = listener;
    }

    //endregion

    public void addAdditionnalInfos(String infos) {
        // Null or empty text leaves the container and any earlier text as they are; it never hides
        // the container.
        if (!TextUtils.isEmpty(infos)) {
            additionnalInfos.setText(infos);
            additionnalInfosContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host implementing OnViewCreatedListener is kept; otherwise viewCreatedListener
        // keeps its earlier value.
        if (context instanceof OnViewCreatedListener) {
            this.viewCreatedListener = (OnViewCreatedListener) context;
        }
    }

    //endregion

    //region MANAGE LOCATION

    @Override
    public void onResume() {
        super.onResume();
        // Turns the my-location layer back on when permission is held; if the map is not ready
        // yet, enableMyLocationEnabled does nothing.
        refreshUseLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseUseLocation();
    }

    public GoogleMap getMapView() {
        return this.googleMap;
    }

    private void refreshUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
    }

    /**
     * True when either fine or coarse location is granted; false whenever the fragment has no
     * activity, for example once detached.
     */
    private boolean checkLocationPermission() {
        return getActivity() != null
                && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The permission is checked again right before the Maps call, which needs it; without a map
     * the call is skipped.
     */
    private void enableMyLocationEnabled(boolean enabled) {
        if (getMapView() != null) {
            if (checkLocationPermission()) {
                getMapView().setMyLocationEnabled(enabled);
            }
        }
    }

    private void pauseUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(false);
        }
    }

    /**
     * p_location must not be null; only latitude and longitude are kept.
     */
    public LatLng getLatLng(Location p_location) {
        return new LatLng(p_location.getLatitude(), p_location.getLongitude());
    }

    public void goToLocation(Location p_location, int zoomLevel) {
        LatLng latLng = getLatLng(p_location);
        this.goToLatLngPosition(latLng, zoomLevel);
    }

    /**
     * Bearing 0 turns the map back north-up; tilt is not set, so the builder default of 0 applies.
     */
    public void goToLatLngPosition(final LatLng p_latLng, final int zoomLevel) {
        if (getMapView() != null) {
            getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(LocationExtKt.toGoogle(p_latLng))
                    .zoom(zoomLevel)
                    .bearing(0)
                    .build()));
        }
    }

    /**
     * Same camera as the two-argument variant; with animation false it jumps at once through
     * moveCamera.
     */
    public void goToLatLngPosition(final LatLng p_latLng, final int zoomLevel, boolean animation) {
        if (getMapView() != null) {
            if (animation) {
                getMapView().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(LocationExtKt.toGoogle(p_latLng))
                        .zoom(zoomLevel)
                        .bearing(0)
                        .build()));
            } else {
                getMapView().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(LocationExtKt.toGoogle(p_latLng))
                        .zoom(zoomLevel)
                        .bearing(0)
                        .build()));
            }
        }
    }

    /**
     * Jumps without animation to a 25 degree tilt, north-up.
     */
    public void goToLatLngPositionTilted(final LatLng p_latLng, final int zoomLevel) {
        if (getMapView() != null) {
            getMapView().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(LocationExtKt.toGoogle(p_latLng))
                    .zoom(zoomLevel)
                    .bearing(0)
                    .tilt(25)
                    .build()));
        }
    }

    public void addOverlayLayer(String key, MapOverlay<T> overlay) {
        if (overlay == null) {
            overlayLayers.remove(key);
        } else {
            overlayLayers.put(key, overlay);
        }
    }

    /**
     * Runs MapTools.goToOverlayItems once per stored overlay with the same id, zoom and tap flag;
     * the map passed is null if it is not ready yet.
     */
    public void refreshOverlay(int id, int zoomLevel, boolean setTap) {
        for (MapOverlay<T> overlay : overlayLayers.values()) {
            MapTools.goToOverlayItems(overlay, getMapView(), zoomLevel, id, setTap);
        }
    }

    //endregion

    //region REGISTER CALLBACK ON CREATION

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Also runs synchronously from createSupportMapFragment when a recreated view reuses an
        // existing map.
        this.googleMap = googleMap;
        this.isMapReady = true;
        // From here on, touches on the wrapper reach onTouch and onRelease, which set
        // nextCameraChangeIsManual.
        touchableWrapperLayout.setTouchListener(this);
        if (this.googleMap != null) {
            if (liteMode) {
                disableOpenGoogleMapsOnClick(this.googleMap);
            }
            // Overrides any zoomControlsEnabled value passed through GoogleMapOptions in
            // initAndWrapView; the factories taking MapOptions never set pinchZoom, so it stays
            // false for them.
            this.googleMap.getUiSettings().setZoomControlsEnabled(pinchZoom);

            // Be notified once the map has finished loading.
            this.googleMap.setOnMapLoadedCallback(this);
        }

        if (callbackReady != null) {
            callbackReady.onMapReady(this.googleMap);
        }
    }

    @Override
    public void onMapLoaded() {
        // The no-argument Handler posts to the current thread's looper; isMapCreated stays false
        // and MapViewCreatedListener waits 1000 ms after the load event.
        new Handler().postDelayed(() -> {
            isMapCreated = true;
            if (callback != null) {
                callback.onMapCreated(googleMap);
            }
        }, 1000);
    }


    @SuppressLint("MissingPermission")
    private void disableOpenGoogleMapsOnClick(GoogleMap map) {
        if (map == null) {
            return;
        }

        map.setOnMapClickListener(latLng -> {
            //Do nothing to disable behavior
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the map runs under the same permission condition, so without location
        // permission the layer and the map content are left as they are.
        if (getMapView() != null && getActivity() != null
                && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            getMapView().setMyLocationEnabled(false);
            getMapView().clear();
        }
        super.onDestroy();
    }

    //endregion

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    @Override
    public void onTouch() {
        // Every touch marks the next camera change as user-driven before forwarding to the
        // optional listener.
        nextCameraChangeIsManual = true;
        if (mapTouchedListener != null) {
            mapTouchedListener.onTouch();
        }
    }

    @Override
    public void onRelease() {
        if (mapTouchedListener != null) {
            mapTouchedListener.onRelease();
        }
    }

    /**
     * Defaults: lite mode off, pinch zoom on, bottom bar on, zoom controls on, custom location
     * button off.
     */
    public static class MapOptions {

        private boolean liteModeActive;
        private boolean pinchZoomActive;
        private boolean bottomBarActive;
        private boolean zoomControlsActive;
        private boolean customLocationButton;

        public MapOptions() {
            this.liteModeActive = false;
            this.pinchZoomActive = true;
            this.bottomBarActive = true;
            this.zoomControlsActive = true;
            this.customLocationButton = false;
        }

        /**
         * customLocationButton is not set here, so it keeps Java's default false.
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

    public void setMapOptions(MapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    public interface OnViewCreatedListener {
        void onViewCreated();
    }

    /**
     * Stops touch reporting; a later onMapReady, for instance a replay on view recreation, sets
     * the listener again.
     */
    public void removeTouchableWrapperListener() {
        if (touchableWrapperLayout != null) {
            touchableWrapperLayout.setTouchListener(null);
        }
    }

    public ViewGroup getRealMapParentViewGroup() {
        return this.touchableWrapperLayout;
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

    private void centerToPointPressed() {
        if (listener != null) {
            listener.onCenterActionClick();
        }
    }

    @SuppressLint("MissingPermission")
    private void centerToLocationPressed() {
        // The reset marks the coming camera move as programmatic; the my-location layer is turned
        // off until centerToLocation turns it back on.
        nextCameraChangeIsManual = false;
        if (googleMap != null && getContext() != null
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(false);
            com.calberio.location.model.Location lastLocation = locationClient.getLastLocation();
            // The last location is stored in Contents even when it is null or zero.
            Contents.get().setLegacyLocation(lastLocation);
            // A missing or zero coordinate means no usable last location: wait for a fresh one
            if (lastLocation == null || Math.abs(lastLocation.getLatitude()-0)<=1e-7f || Math.abs(lastLocation.getLongitude()-0)<=1e-7f) {
                // Waits for the first update only: the observer removes every observer on this
                // LiveData for the view lifecycle owner, then stores and centers on that location.
                // Example: a last latitude of 0.00000005 is within 1e-7 of zero, so this path is
                // taken.
                LiveData locationLiveData = locationClient.getLocationLiveData(false);
                locationLiveData.observe(getViewLifecycleOwner(), (Observer<com.calberio.location.model.Location>) location -> {
                    locationLiveData.removeObservers(getViewLifecycleOwner());
                    Contents.get().setLegacyLocation(location);
                    centerToLocation(location);
                });
            } else {
                centerToLocation(lastLocation);
            }
        }
    }

    /**
     * location must be non-null. The listener is notified before the camera moves, then the
     * my-location layer is turned back on and MapTools zooms the map to the point, with true
     * passed as its flag.
     */
    private void centerToLocation(com.calberio.location.model.Location location) {
        if (centerOnUserListener != null) {
            centerOnUserListener.onCenterOnUserLocDone();
        }
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
        LatLng p_latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapTools.zoomToPosition(p_latLng, getMapView(), true);
    }

    private void satellitePressed() {
        switchMapType();
    }

    /**
     * Any type other than satellite, including terrain or hybrid, switches to satellite; satellite
     * switches back to normal, and the button icon changes with each switch.
     */
    private void switchMapType() {
        if (googleMap != null) {
            if (googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mapTypeBtn.setImageResource(R.drawable.ic_earth_white_24dp);
            } else {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mapTypeBtn.setImageResource(R.drawable.ic_map_white_24dp);
            }
        }
    }

    /**
     * Each button becomes visible and clickable only if it exists in the layout; a null listener
     * still shows it.
     */
    public void setNavigationListeners(View.OnClickListener previousListener, View.OnClickListener nextListener) {
        if (previousButton != null) {
            previousButton.setVisibility(View.VISIBLE);
            previousButton.setOnClickListener(previousListener);
        }
        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(nextListener);
        }
    }

    /**
     * A disabled button is drawn at 30% opacity; a null Boolean throws on unboxing.
     */
    public void enableMapPrevious(Boolean visible) {
        previousButton.setEnabled(visible);
        previousButton.setAlpha(visible ? 1.0f: 0.3f);
    }

    public void enableMapNext(Boolean visible) {
        nextButton.setEnabled(visible);
        nextButton.setAlpha(visible ? 1.0f: 0.3f);
    }

    public interface OnGenericMapActions {
        void onCenterActionClick();
    }

    public interface OnCenterOnUserLocActions {
        void onCenterOnUserLocDone();
    }

    /**
     * Called one second after the map load event, not when the map is first ready.
     */
    public interface MapViewCreatedListener {
        void onMapCreated(GoogleMap googleMap);
    }

    public void setCallbackReady(MapReadyListener callbackReady) {
        this.callbackReady = callbackReady;
    }

    /**
     * Called straight from onMapReady, before the load event and before MapViewCreatedListener.
     */
    public interface MapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }
}
