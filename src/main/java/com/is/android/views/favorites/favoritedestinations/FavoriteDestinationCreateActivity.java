/*
 * Screen for adding or editing a favorite destination. The user picks a place by searching, by
 * moving the map or from the device location, and picks an icon; the valid button then sends a
 * request through the view model. The launch helpers put a mode, an optional favorite id, a preset
 * icon and an order index into the intent, and bindViewByMode reads them in onCreate. A place
 * comes either from a search result (poiSelected) or from a reverse-geocoded position
 * (addressSelected), and each path clears the other so getFavoritePlaceRequest knows which one to
 * use. checkToValid runs after each change to the address text or icon, so the button is enabled
 * only when both are set.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.calberio.core.util.features.Search;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.location.model.Location;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.ISGeocoder;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationCreateActivityViewModel;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Implements MapReadyListener so the camera listener is attached only once the map exists, and
 * IFavoriteIconSelected so the valid button is re-checked whenever the icon changes.
 */
public class FavoriteDestinationCreateActivity extends BaseActivity implements
        GenericMapFragment.MapReadyListener, IFavoriteIconSelected {

    /**
     * Values stored under INTENT_MODE; a missing mode reads as -1 and falls to the default branch
     * of bindViewByMode.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;

    @IntDef({ADD, EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {}

    public static final String INTENT_MODE = "MODE_OPEN_FORM";
    public static final String ID_FAV = "ID_FAV";
    public static final String SELECTED_ICON = "SELECTED_ICON";
    /**
     * Optional order index for a new favorite; absent extras read back as 0 in bindViewByMode.
     */
    public static final String CURRENT_ORDER_IDX = "CURRENT_ORDER_IDX";

    /**
     * Request code passed to startActivityForResult by both launch helpers so the caller can match
     * the result.
     */
    public static final int REQUEST_CODE = 90;

    /**
     * Zoom used for every camera move made by this screen.
     */
    private static final int ZOOM_LEVEL = 13;

    private ISGeocoder geoCoder;
    private GenericMapFragment map;
    private MapStateListener listenerMapState;
    private TextView addressText;
    private FavoriteDestinationIconsLayout favoriteDestinationIconsLayout;
    /**
     * Last reverse-geocoded address; it is set by AdressTask and cleared when a search result is
     * chosen.
     */
    private Address addressSelected;
    /**
     * Last search result; it is cleared by AdressTask when a geocoded address replaces it.
     */
    private POI poiSelected;
    private FusedLocationClient locationClient;
    private View spinner;
    private View icon;
    private int currentOrderIdx;
    private Button buttonValid;

    /**
     * Non-null only after readFavoriteFromExtra has run, and showValidButton uses that to choose
     * between update and add.
     */
    private LiveData<Resource<IFavoritePlace<?>>> currentFavorite;

    /**
     * Koin-provided view model, created on the first getValue(), which happens at the start of
     * onCreate.
     */
    private final Lazy<FavoriteDestinationCreateActivityViewModel> viewModel =
            ViewModelStoreOwnerExtKt.viewModel(
                    this,
                    null,
                    JvmClassMappingKt.getKotlinClass(FavoriteDestinationCreateActivityViewModel.class),
                    LazyThreadSafetyMode.SYNCHRONIZED,
                    null
            );

    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();

    /**
     * Starts the screen in ADD mode; a negative index is left out of the intent, so bindViewByMode
     * falls back to 0.
     */
    public static void launchActivityForResult(FragmentActivity activity, int currentOrderIdx) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        intent.putExtra(FavoriteDestinationCreateActivity.INTENT_MODE, FavoriteDestinationCreateActivity.ADD);
        if (currentOrderIdx >= 0) {
            intent.putExtra(FavoriteDestinationCreateActivity.CURRENT_ORDER_IDX, currentOrderIdx);
        }
        activity.startActivityForResult(intent, FavoriteDestinationCreateActivity.REQUEST_CODE);
    }

    /**
     * Starts in ADD mode with a preset icon stored by its toString(), which bindViewByMode parses
     * with Icon.valueOf and then locks.
     */
    public static void launchActivityAtPositionForResult(
            FragmentActivity activity,
            FavoritePlace.Icon iconSelected
    ) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        intent.putExtra(FavoriteDestinationCreateActivity.INTENT_MODE, FavoriteDestinationCreateActivity.ADD);
        intent.putExtra(FavoriteDestinationCreateActivity.SELECTED_ICON, iconSelected.toString());
        activity.startActivityForResult(intent, FavoriteDestinationCreateActivity.REQUEST_CODE);
    }

    /**
     * With a null id no extras are put, so bindViewByMode returns early and the screen opens
     * blank; a non-null id selects EDIT mode.
     */
    public static Intent getIntent(Context context, String favId) {
        Intent intent = new Intent(context, FavoriteDestinationCreateActivity.class);
        if (favId != null) {
            intent.putExtra(FavoriteDestinationCreateActivity.ID_FAV, favId);
            intent.putExtra(FavoriteDestinationCreateActivity.INTENT_MODE, FavoriteDestinationCreateActivity.EDIT);
        }
        return intent;
    }

    public static Intent getIntent(Activity activity, int currentOrderIdx) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        intent.putExtra(FavoriteDestinationCreateActivity.INTENT_MODE, FavoriteDestinationCreateActivity.ADD);
        if (currentOrderIdx >= 0) {
            intent.putExtra(FavoriteDestinationCreateActivity.CURRENT_ORDER_IDX, currentOrderIdx);
        }
        return intent;
    }

    public static Intent getIntent(Activity activity, String favId) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        if (favId != null) {
            intent.putExtra(FavoriteDestinationCreateActivity.ID_FAV, favId);
            intent.putExtra(FavoriteDestinationCreateActivity.INTENT_MODE, FavoriteDestinationCreateActivity.EDIT);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_form_activity);

        // On a successful add, shows a toast and finishes with result code 200, which is different
        // from the RESULT_OK returned by back and home.
        viewModel.getValue().getAddFavoriteSuccess().observe(
                this,
                event -> {
                    Tools.toast(
                            getApplicationContext(),
                            getApplicationContext().getResources().getString(
                                    R.string.favorite_added
                            )
                    );
                    setResult(200);
                    finish();
                }
        );

        // HTTP 409 (conflict) means the favorite already exists; any other code gets the generic
        // add-error message.
        viewModel.getValue().getAddFavoriteError().observe(
                this,
                integer -> Tools.toast(
                        getApplicationContext(),
                        getString((
                                (integer == HttpURLConnection.HTTP_CONFLICT)
                                        ? R.string.favorite_already_exist
                                        : R.string.err_add_favorite
                        ))
                )
        );

        viewModel.getValue().isLoading().observe(
                this,
                b -> spinner.setVisibility(b ? View.VISIBLE : View.GONE)
        );

        // Location client and geocoder must exist before bindViewByMode, which can call
        // goToMyPosition or start a geocode.
        this.locationClient = new FusedLocationClient(this, appNetworkHolder.getAppNetwork());
        this.geoCoder = new ISGeocoder(this);

        Tools.configureToolbar(this, R.id.toolbar, R.string.favorite_destination_create_title);
        Tools.addContentDescriptionOnToolbar(this);

        GenericMapFragment.MapOptions mapOptions = new GenericMapFragment.MapOptions();

        mapOptions.setBottomBarActive(false);

        map = GenericMapFragment.newInstance(this, mapOptions);

        // The map fragment is added here, but onMapReady is called later, so goToFavoritePosition
        // can find the map not ready yet.
        getSupportFragmentManager().beginTransaction().add(R.id.map, map).commit();

        spinner = findViewById(R.id.progressBar);
        icon = findViewById(R.id.imageView);

        // Listeners
        findViewById(R.id.imageView).setOnClickListener(v -> goToMyPosition());

        addressText = (TextView) findViewById(R.id.adresse);

        buttonValid = (Button) findViewById(R.id.buttonValid);

        favoriteDestinationIconsLayout = findViewById(R.id.favorites_icons);
        favoriteDestinationIconsLayout.setListener(this);

        // Views must be looked up before listeners() and bindViewByMode, which use addressText,
        // buttonValid and the icon row.
        listeners();

        bindViewByMode();
    }

    /**
     * The chosen icon is ignored here; only the button state is recomputed from the current text
     * and selection.
     */
    @Override
    public void onFavoriteIconSelected(FavoritePlace.Icon typeFavorite) {
        checkToValid();
    }

    /**
     * Reads the launch extras to set the icon, the order index or the favorite to load; with no
     * intent or no extras the form stays empty.
     */
    private void bindViewByMode() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        @FavoriteDestinationCreateActivity.Def int mode = extras.getInt(
                FavoriteDestinationCreateActivity.INTENT_MODE,
                -1
        );

        String iconRaw = extras.getString(FavoriteDestinationCreateActivity.SELECTED_ICON, null);

        switch (mode) {
            // With a preset icon the icon row is locked to it; otherwise STAR is checked by
            // default but can still be changed.
            case ADD:
                if (iconRaw != null) {
                    favoriteDestinationIconsLayout.disableIcons();

                    setIcon(FavoritePlace.Icon.valueOf(iconRaw));
                } else {
                    setIcon(FavoritePlace.Icon.STAR);
                }

                currentOrderIdx = extras.getInt(FavoriteDestinationCreateActivity.CURRENT_ORDER_IDX);
                break;
            // In edit mode the icon row is locked; the favorite's stored icon is selected when it
            // loads.
            case EDIT:
                favoriteDestinationIconsLayout.disableIcons();

                readFavoriteFromExtra(extras);
                break;
            // Any other mode, including a missing one (-1), is also treated as loading an existing
            // favorite by id.
            default:
                readFavoriteFromExtra(extras);
                break;
        }
    }

    /**
     * select only checks the matching child, so onFavoriteIconSelected is called directly to
     * update the valid button.
     */
    private void setIcon(FavoritePlace.Icon iconRaw) {
        favoriteDestinationIconsLayout.select(iconRaw);
        onFavoriteIconSelected(iconRaw);
    }

    /**
     * Tapping the address field opens search; a picked result becomes poiSelected, and the
     * callback returns null because the Kotlin lambda expects Unit.
     */
    private void listeners() {
        addressText.setOnClickListener(v -> TripSearchJavaCompatKt.launchSearch(
                FavoriteDestinationCreateActivity.this,
                poi -> {
                    poiSelected = POI.fromNewPoi(poi);
                    fillEditText(poiSelected.getData());
                    return null;
                },
                Search.SearchMode.ADD_FAVORITE
        ));
    }

    /**
     * Observes the stored favorite and shows the spinner while it loads. On success it fills the
     * address, icon and button label, then moves the map. A null resource recenters on the device
     * position instead.
     */
    private void readFavoriteFromExtra(Bundle extras) {
        String idFavorite = extras.getString(FavoriteDestinationCreateActivity.ID_FAV);

        currentFavorite = viewModel.getValue().getFavorite(idFavorite);

        currentFavorite.observe(
                this,
                favoritePlace -> {
                    if (favoritePlace != null) {
                        spinner.setVisibility(
                                (favoritePlace.status == Status.LOADING)
                                        ? View.VISIBLE
                                        : View.GONE
                        );
                        if ((favoritePlace.status == Status.SUCCESS) &&
                                (favoritePlace.data != null)) {
                            addressText.setText(favoritePlace.data.getAddressName());
                            favoriteDestinationIconsLayout.select(favoritePlace.data.getPicto());
                            buttonValid.setText(
                                    FavoriteDestinationCreateActivity.this.getResources().getString(
                                            R.string.favorite_update
                                    )
                            );
                            goToFavoritePosition(favoritePlace.data);
                        }
                    } else {
                        goToMyPosition();
                    }
                }
        );
    }

    /**
     * The button is usable only when the address text is non-empty and some icon is checked.
     */
    private void checkToValid() {
        if (!TextUtils.isEmpty(addressText.getText()) &&
                favoriteDestinationIconsLayout.isIconSelected()) {
            showValidButton();
        } else {
            hideValidButton();
        }
    }

    /**
     * The click handler is replaced each time the button is enabled, so it always matches the
     * current mode.
     */
    private void showValidButton() {
        buttonValid.setEnabled(true);

        if (currentFavorite != null) {
            buttonValid.setOnClickListener(view -> updateFavorite());
        } else {
            buttonValid.setOnClickListener(view -> addFavorite());
        }
    }

    private void hideValidButton() {
        buttonValid.setEnabled(false);
        buttonValid.setOnClickListener(null);
    }

    /**
     * The toolbar home button finishes with RESULT_OK, the same result as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies a search result. The text is set only when the place has a restricted name,
     * addressSelected is cleared so the POI branch of getFavoritePlaceRequest is used, and the map
     * moves to the place.
     */
    private void fillEditText(Place data) {
        Place placeSelected = data;

        if (placeSelected.getRestrictedName() != null) {
            addressText.setText(placeSelected.getRestrictedName());
        }

        addressSelected = null;

        if (map != null) {
            map.goToLatLngPosition(LocationExtKt.toModel(placeSelected.getPosition()), ZOOM_LEVEL);
        }

        checkToValid();
    }

    /**
     * Sends the add request and tracks the event; the success and error observers set up in
     * onCreate handle the outcome.
     */
    public void addFavorite() {
        Tools.hideKeyboard(this);

        FavoritePlaceRequest favorite = getFavoritePlaceRequest();

        viewModel.getValue().addFavoritePlace(favorite);

        viewModel.getValue().getSdkTagManager().track(event -> {
            event.mixpanel(
                    Events.FAVORITES_ADDED.getValue(),
                    mixpanelBuilder -> Unit.INSTANCE
            );
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends an update only when the loaded favorite is present, and keeps its stored order instead
     * of currentOrderIdx. The response is observed here: 200 and finish on success, and a conflict
     * or generic toast on error.
     */
    private void updateFavorite() {
        FavoritePlaceRequest favoritePlaceRequest = getFavoritePlaceRequest();

        if ((currentFavorite != null) &&
                (currentFavorite.getValue() != null) &&
                (currentFavorite.getValue().data != null)) {
            favoritePlaceRequest.setOrder(currentFavorite.getValue().data.getOrder());

            LiveData<Resource<IFavoritePlace<?>>> liveDataResp = viewModel.getValue().updateFavoritePlace(
                    favoritePlaceRequest,
                    currentFavorite.getValue().data.getFavoriteId()
            );

            liveDataResp.observe(
                    FavoriteDestinationCreateActivity.this,
                    nullableRespFavPlace -> {
                        if (nullableRespFavPlace != null) {
                            spinner.setVisibility(
                                    (nullableRespFavPlace.status == Status.LOADING)
                                            ? View.VISIBLE
                                            : View.GONE
                            );
                            if (nullableRespFavPlace.status == Status.SUCCESS) {
                                Tools.toast(
                                        getApplicationContext(),
                                        getApplicationContext().getResources().getString(
                                                R.string.favorite_updated
                                        )
                                );
                                setResult(200);
                                finish();
                            } else if ((nullableRespFavPlace.status == Status.ERROR) &&
                                    (nullableRespFavPlace.error != null)) {
                                Tools.toast(
                                        getApplicationContext(),
                                        getString(
                                                nullableRespFavPlace.error.status ==
                                                        HttpURLConnection.HTTP_CONFLICT
                                                        ? R.string.favorite_already_exist
                                                        : R.string.error_exception
                                        )
                                );
                            }
                        }
                    }
            );
        }
    }

    /**
     * Builds the request from whichever place source is set; if neither is set, the address stays
     * empty and no id or type is set.
     */
    private FavoritePlaceRequest getFavoritePlaceRequest() {
        FavoritePlace.Icon iconFavId = favoriteDestinationIconsLayout.getTypeFavoriteSelected();

        FavoritePlaceRequest favoritePlaceRequest = new FavoritePlaceRequest();

        ISAddress isAddress = new ISAddress();

        // A geocoded address carries its id in the "id" extra when it has extras. Otherwise an id
        // is built from the type name and coordinates, for example latitude 48.85 and longitude
        // 2.35 give "ADDRESS|48.85,2.35".
        if (addressSelected != null) {
            if (addressSelected.getExtras() != null) {
                favoritePlaceRequest.setId(addressSelected.getExtras().getString("id"));
            } else {
                favoritePlaceRequest.setId(
                        ISPlace.Type.ADDRESS.name() + "|" +
                                addressSelected.getLatitude() + "," +
                                addressSelected.getLongitude()
                );
            }

            // A missing locality becomes an empty city, and the name is taken from the visible
            // address text.
            isAddress.setCity((addressSelected.getLocality() != null) ? addressSelected.getLocality() : "");
            isAddress.setLat(addressSelected.getLatitude());
            isAddress.setLon(addressSelected.getLongitude());
            isAddress.setName(addressText.getText().toString());
            isAddress.setPostCode(addressSelected.getPostalCode());

            favoritePlaceRequest.setType(ISPlace.Type.ADDRESS);
        } else if (poiSelected != null) {
            favoritePlaceRequest.setId(poiSelected.getIdWithPrefix(this));
            isAddress.setCity(poiSelected.getData().getCity());
            isAddress.setLat(poiSelected.getData().getLat());
            isAddress.setLon(poiSelected.getData().getLon());
            isAddress.setName(poiSelected.getData().getName());
            isAddress.setPostCode(poiSelected.getData().getPostCode());

            // The POI mode is shifted down by one to match the type ordinal, so mode 1 maps to
            // ordinal 0.
            favoritePlaceRequest.setType(ISPlace.Type.fromOrdinal(poiSelected.getMode() - 1));
        }

        favoritePlaceRequest.setPicto(iconFavId);
        // The label is the default name for the chosen icon, not the address text.
        favoritePlaceRequest.setLabel(this.getString(FavoriteDestination.getDefaultName(iconFavId)));
        favoritePlaceRequest.setOrder(currentOrderIdx);
        favoritePlaceRequest.setAddress(isAddress);

        return favoritePlaceRequest;
    }

    /**
     * Hides the built-in location button, because the screen's own icon handles recentering, and
     * starts listening to camera gestures.
     */
    @Override
    public void onMapReady(MapKit googleMap) {
        map.getMapView().getUiSettings().setMyLocationButtonEnabled(false);

        listenerMapState = new MapStateListener(map.getMapView(), map, this) {

            private boolean touched;

            @Override
            public void onMapTouched() { }

            // Marks that the user released the map, so the next settle is treated as a user move.
            @Override
            public void onMapReleased() {
                touched = true;
            }

            // Geocodes the camera target only after a release, so settles without a preceding
            // release do not start a new lookup.
            @Override
            public void onMapSettled() {
                if (touched) {
                    touched = false;
                    reverseGeocodePositionAndFillAddress(
                            FavoriteDestinationCreateActivity.this.map.getMapView().getCameraPosition().getTarget()
                    );
                }
            }

            @Override
            public void onMapUnsettled() { }
        };
    }

    /**
     * Does nothing if the map is not ready yet or the favorite has no position.
     */
    private void goToFavoritePosition(IFavoritePlace favorite) {
        if (!map.isMapReady()) {
            return;
        }

        if (favorite.getPosition() == null) {
            return;
        }

        LatLng position = new LatLng(
                favorite.getPosition().getLatitude(),
                favorite.getPosition().getLongitude()
        );

        // A 0,0 position is treated as unknown. The map then uses the current place when it is
        // inside the bounds, and otherwise the network's default position.
        if ((position.latitude == 0) && (position.longitude == 0)) {
            Contents contents = Contents.get();

            Place currentPlace = contents.getCurrentPlace();

            if (contents.inBounds() && (currentPlace != null)) {
                position = LocationExtKt.toModel(currentPlace.getPosition());
            } else {
                position = contents.getNetwork().getPosition();
            }
        }

        reverseGeocodePositionAndFillAddress(position.latitude, position.longitude);

        map.goToLatLngPosition(position, ZOOM_LEVEL);

        checkToValid();
    }

    /**
     * Only runs with location permission. The observer removes itself on the first fix, so each
     * call moves the map at most once. If location is turned off, the settings check is started
     * after the observer is registered.
     */
    private void goToMyPosition() {
        if (FusedLocationClient.checkLocationPermission(this)) {
            LiveData<Location> locationLiveData = locationClient.getLocationLiveData(false);
            locationLiveData.observe(
                    this,
                    genericLocation -> {
                        locationLiveData.removeObservers(this);
                        LatLng position = new LatLng(
                                genericLocation.getLatitude(),
                                genericLocation.getLongitude()
                        );
                        // Stores the fix as the shared legacy location before showing the user's
                        // dot and geocoding the position.
                        Contents.get().setLegacyLocation(genericLocation);
                        map.getMapView().setMyLocationEnabled(true);

                        reverseGeocodePositionAndFillAddress(position);
                        map.goToLatLngPosition(position, ZOOM_LEVEL);
                    }
            );

            if (!FusedLocationClient.checkLocationEnabled(this)) {
                locationClient.checkLocationSettings(this);
            }
        }
    }

    private void reverseGeocodePositionAndFillAddress(LatLng position) {
        reverseGeocodePositionAndFillAddress(position.latitude, position.longitude);
    }

    /**
     * Clears the address and disables the button until the new address arrives, then starts the
     * background lookup.
     */
    private void reverseGeocodePositionAndFillAddress(final double latitude, final double longitude) {
        showLoading();

        addressText.setText("");
        checkToValid();

        new AdressTask(latitude, longitude).execute();
    }

    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (listenerMapState != null) {
            listenerMapState.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        Tools.hideKeyboard(this);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @SuppressLint("StaticFieldLeak")
    class AdressTask extends android.os.AsyncTask<Void, Void, String> {

        double latitude;
        double longitude;

        AdressTask(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Positions outside the network bounds are rejected before any lookup. After cancel the
         * result is not delivered to onPostExecute, and a toast explains why.
         */
        @Override
        protected void onPreExecute() {
            if (isNotInbounds(new LatLng(latitude, longitude))) {
                this.cancel(true);

                Tools.toast(
                        getApplicationContext(),
                        getApplicationContext().getResources().getString(
                                R.string.favorite_not_in_bounds
                        )
                );
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Asks for one result; an empty list or any exception leads to a null return,
                // which leaves the address text empty.
                List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);

                Address address = addresses.isEmpty() ? null : addresses.get(0);

                if (address != null) {
                    // A found address replaces any POI, so the request is built as an ADDRESS
                    // type.
                    FavoriteDestinationCreateActivity.this.addressSelected = address;

                    StringBuilder builder = new StringBuilder();

                    // Joins the first two address lines with a space, for example "1 High Street"
                    // and "Springfield" give "1 High Street Springfield"; a missing second line is
                    // skipped.
                    builder.append(address.getAddressLine(0));

                    if (address.getAddressLine(1) != null) {
                        builder.append(" ");
                        builder.append(address.getAddressLine(1));
                    }

                    FavoriteDestinationCreateActivity.this.poiSelected = null;
                    return builder.toString();
                }
            } catch (Exception e) {
                Timber.w(e, "Failed to geocode " + latitude + "," + longitude);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String address) {
            hideLoading();
            if (address != null) {
                addressText.setText(address);
                checkToValid();
            }
        }

        private boolean isNotInbounds(LatLng latLng) {
            return !Contents.get().getNetwork().getBounds().contains(latLng);
        }

        private void hideLoading() {
            spinner.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
