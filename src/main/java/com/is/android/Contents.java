/*
 * Holds, once per process, what Java callers reach through static access: managers and the current
 * network resolved from Koin, the legacy Retrofit services and the local database, and plain
 * fields that one screen sets and another reads. Koin values are resolved through Lazy holders on
 * the first getter call, which goes through the global container, so Koin must already be started
 * when that call happens. The services and the database are built on their first request while the
 * class instance's lock is held, then reused. The location, trip and stand fields are read and
 * written without that lock.
 */
package com.is.android;

import android.content.Context;
import android.location.Location;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.location.model.LocationKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.network.AppNetworkManager;
import com.calberio.sdk.data.commons.BaseUrlString;
import com.calberio.sdk.data.commons.BaseUrlStringKt;
import com.is.android.data.local.InstantDatabaseHelper;
import com.is.android.data.remote.InstantService;
import com.is.android.data.remote.UserService;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.lines.LineManager;
import com.is.android.domain.network.location.airport.AirportManager;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStationManager;
import com.is.android.domain.network.location.carsharingstation.CarSharingStationManager;
import com.is.android.domain.network.location.parks.ParkManager;
import com.is.android.domain.network.location.stop.StopAreaManager;
import com.is.android.domain.poi.POIManager;
import com.is.android.domain.user.datasource.UserManager;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared legacy state, one instance for the process: the current network, the legacy
 * Retrofit services (InstantCore v1/v2/v3 and InstantUser), the managers of the network's lines
 * and places, the local database, the last known position, the trip being searched and the stand
 * being shown. What comes from Koin is resolved on first read.
 */
public class Contents implements KoinComponent {

    /**
     * Created by the first get() call and never reset while the process runs.
     */
    private static Contents instance;

    /**
     * Typed as Object and cast in each getter; every closure resolves its definition through this
     * component the first time the value is read.
     */
    private final Lazy<Object> context = LazyKt.lazy(new ContentsSpecialInlinedInjectDefaultClosure(this, null, null));
    private final Lazy<Object> lineManager = LazyKt.lazy(new ContentsSpecialInlinedInjectDefaultClosure3(this, null, null));
    private final Lazy<Object> userManager = LazyKt.lazy(new ContentsSpecialInlinedInjectDefaultClosure5(this, null, null));
    private final Lazy<Object> linesDisruptionManager = LazyKt.lazy(new ContentsSpecialInlinedInjectDefaultClosure6(this, null, null));
    private final Lazy<Object> appNetworkManager = LazyKt.lazy(new ContentsSpecialInlinedInjectDefaultClosure7(this, null, null));

    /**
     * These Lazy holders use shared closure instances instead of this component; a Kotlin lazy
     * built this way computes its value once, even when threads race on the first read.
     */
    private final Lazy<AirportManager> airportManager = LazyKt.lazy(ContentsAirportManagerClosure2.INSTANCE);
    private final Lazy<BikeSharingStationManager> bikeSharingStationManager = LazyKt.lazy(ContentsBikeSharingStationManagerClosure2.INSTANCE);
    private final Lazy<CarSharingStationManager> carSharingStationManager = LazyKt.lazy(ContentsCarSharingStationManagerClosure2.INSTANCE);
    private final Lazy<ParkManager> parkManager = LazyKt.lazy(ContentsParkManagerClosure2.INSTANCE);
    private final Lazy<POIManager> poiManager = LazyKt.lazy(ContentsPoiManagerClosure2.INSTANCE);
    private final Lazy<StopAreaManager> stopAreaManager = LazyKt.lazy(ContentsStopAreaManagerClosure2.INSTANCE);

    /**
     * Null until the matching getter first runs; from then on every caller gets the same instance.
     */
    private InstantService instantService;
    private InstantService instantServicev2;
    private InstantService instantServicev3;
    private UserService userService;
    private InstantDatabaseHelper database;

    /**
     * An Android Location converted from the library model; it stays null until the first non-null
     * fix arrives.
     */
    private Location location;
    private TripParameter tripParameters;
    private TimelineStandInterface stand;

    private Contents() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized Contents get() {
        if (instance == null) {
            instance = new Contents();
        }
        return instance;
    }

    @Override
    public Koin getKoin() {
        // Every inject closure above resolves through this global container; before startKoin has
        // run, this call fails.
        return GlobalContext.INSTANCE.get();
    }

    public AppNetwork getNetwork() {
        // The network is asked for again on every call rather than cached, so a network switch
        // shows up on the next call.
        return ((AppNetworkManager) appNetworkManager.getValue()).getNetwork();
    }

    public LineManager getLineManager() {
        return (LineManager) lineManager.getValue();
    }

    public UserManager getUserManager() {
        return (UserManager) userManager.getValue();
    }

    public LinesDisruptionManager getLinesDisruptionManager() {
        return (LinesDisruptionManager) linesDisruptionManager.getValue();
    }

    public AirportManager getAirportManager() {
        return airportManager.getValue();
    }

    public BikeSharingStationManager getBikeSharingStationManager() {
        return bikeSharingStationManager.getValue();
    }

    public CarSharingStationManager getCarSharingStationManager() {
        return carSharingStationManager.getValue();
    }

    public ParkManager getParkManager() {
        return parkManager.getValue();
    }

    public POIManager getPoiManager() {
        return poiManager.getValue();
    }

    public StopAreaManager getStopAreaManager() {
        return stopAreaManager.getValue();
    }

    /** InstantCore v1, the legacy service of ridesharing, parks, airports and realtime vehicles. */
    public synchronized InstantService getInstantService() {
        if (instantService == null) {
            // The base URL is read from Koin only when the service is first built; later calls
            // reuse that service and its URL.
            instantService = legacyService(KoinJavaComponent.<BaseUrlString.V1>get(BaseUrlString.V1.class).getUrl(), InstantService.class);
        }
        return instantService;
    }

    public synchronized InstantService getInstantServicev2() {
        if (instantServicev2 == null) {
            instantServicev2 = legacyService(KoinJavaComponent.<BaseUrlString.V2>get(BaseUrlString.V2.class).getUrl(), InstantService.class);
        }
        return instantServicev2;
    }

    public synchronized InstantService getInstantServicev3() {
        if (instantServicev3 == null) {
            instantServicev3 = legacyService(KoinJavaComponent.<BaseUrlString.V3>get(BaseUrlString.V3.class).getUrl(), InstantService.class);
        }
        return instantServicev3;
    }

    public synchronized UserService getUserService() {
        if (userService == null) {
            userService = legacyService(KoinJavaComponent.<BaseUrlString.User>get(BaseUrlString.User.class).getUrl(), UserService.class);
        }
        return userService;
    }

    private <T> T legacyService(String baseUrl, Class<T> service) {
        // Each service gets its own Retrofit instance, but all of them share the OkHttpClient from
        // Koin and use the Gson instance returned by createJsonConverterFactory; Retrofit rejects
        // a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(BaseUrlStringKt.createJsonConverterFactory()))
                .client(KoinJavaComponent.<OkHttpClient>get(OkHttpClient.class))
                .build()
                .create(service);
    }

    public synchronized InstantDatabaseHelper getDatabase() {
        if (database == null) {
            // Uses the context resolved by the first Lazy holder, so this also needs Koin to be
            // started.
            database = new InstantDatabaseHelper((Context) context.getValue());
        }
        return database;
    }

    /** The last known position; a missing fix keeps the previous one. */
    public void setLegacyLocation(com.calberio.location.model.Location location) {
        // A null fix is ignored, so getLocation keeps returning the last real position.
        if (location != null) {
            this.location = LocationKt.toAndroidLocation(location);
        }
    }

    public Location getLocation() {
        return location;
    }

    /** The last known position as a place, or null before the first fix. */
    public Place getCurrentPlace() {
        // A new Place is built on every call, so callers do not share one instance.
        return location == null ? null : new Place(location);
    }

    /** Whether the last known position lies inside the current network's bounds. */
    public boolean inBounds() {
        // Always false before the first fix. Otherwise the latitude and longitude are wrapped in a
        // LatLng and tested against the bounds of the network current at call time.
        return location != null
                && getNetwork().getBounds().contains(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /** The trip a trip parameter factory prepared for the next screen, or null. */
    public TripParameter getTripParameters() {
        return tripParameters;
    }

    public void setTripParameters(TripParameter tripParameters) {
        // Replaces any earlier value; it stays in place until it is cleared or set again.
        this.tripParameters = tripParameters;
    }

    public void clearTripParameters() {
        // After this, getTripParameters returns null until the next call to setTripParameters.
        tripParameters = null;
    }

    /**
     * Only the latest stand is kept; a later call replaces it.
     */
    public void setStand(TimelineStandInterface stand) {
        this.stand = stand;
    }

    public TimelineStandInterface getStand() {
        return stand;
    }
}
