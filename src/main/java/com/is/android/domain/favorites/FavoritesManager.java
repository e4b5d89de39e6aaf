/*
 * Gives one entry point for favorite places, lines and schedules. A lazily created singleton holds
 * the default shared preferences, the favorites repository and trip preferences. Each place, line
 * or schedule call is forwarded to one of three per-kind managers that share that single
 * repository. Sync and unsync calls go to Kotlin extension functions that receive the held fields.
 * getInstance must run before any instance method, since only it fills these fields.
 */
package com.is.android.domain.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.favorites.FavoritesManagerImpl;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class FavoritesManager extends FavoritesManagerImpl {

    /**
     * Assigned once, by the first getInstance call, and then returned by every later call.
     */
    protected static FavoritesManager instance;
    protected SharedPreferences sharedPreferences;
    protected FavoriteRepository repository;
    protected TripPreferences tripPreferences;

    protected FavoritePlaceManager favoritePlaceManager;
    protected FavoriteLineManager favoriteLineManager;
    protected FavoriteScheduleManager favoriteScheduleManager;

    private FavoritesManager() { }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context is used
     * only on the first call, to read default shared preferences; later calls ignore it. The
     * repository and trip preferences come from Koin, so Koin must be started before the first
     * call. All three managers are built around the same repository object.
     */
    public static synchronized FavoritesManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesManager();
            instance.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            instance.repository = KoinJavaComponent.get(FavoriteRepository.class);
            instance.tripPreferences = KoinJavaComponent.get(TripPreferences.class);
            instance.favoritePlaceManager = new FavoritePlaceManager(instance.repository);
            instance.favoriteLineManager = new FavoriteLineManager(instance.repository);
            instance.favoriteScheduleManager = new FavoriteScheduleManager(instance.repository);
        }
        return instance;
    }

    /**
     * Static, and reads the alerting configuration instead of instance state, so it works before
     * getInstance.
     */
    public static boolean isFavoriteLinesEnabled() {
        return AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines();
    }


    @Override
    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        return favoritePlaceManager.getFavoritePlaces();
    }

    @Override
    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest data) {
        return favoritePlaceManager.addFavoritePlace(data);
    }

    @Override
    public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String favoriteId) {
        return favoritePlaceManager.getFavoritePlace(favoriteId);
    }

    @Override
    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest data, String favoriteId) {
        return favoritePlaceManager.updateFavoritePlace(data, favoriteId);
    }

    /**
     * Reorders favorite places using the given list of favorite ids; this is not part of the
     * inherited contract.
     */
    public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> favoriteIds) {
        return favoritePlaceManager.updateFavoritePlaceOrder(favoriteIds);
    }

    @Override
    public LiveData<Resource<Void>> removeFavoritePlace(String favoriteId) {
        return favoritePlaceManager.removeFavoritePlace(favoriteId);
    }

    @Override
    public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        return favoriteLineManager.getFavoriteLines();
    }

    @Override
    public LiveData<Resource<Void>> updateFavoriteLine(List<String> favoriteIds) {
        return favoriteLineManager.updateFavoriteLine(favoriteIds);
    }

    /**
     * Takes a request carrying a model Line; the line manager handles turning it into the stored
     * form.
     */
    public LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> data) {
        return favoriteLineManager.addFavoriteLine(data);
    }

    /**
     * Only converts the request's Line payload to an ISLine form through the line manager, without
     * storing anything.
     */
    public FavoriteLineRequest<ISLine> getISLine(FavoriteLineRequest<Line> data) {
        return favoriteLineManager.getISLine(data);
    }

    @Override
    public LiveData<Resource<Void>>  removeFavoriteLine(String lineId, String favoriteId) {
        // Removal is by favorite id alone; the lineId argument is not passed on.
        return favoriteLineManager.removeFavoriteLine(favoriteId);
    }


    @Override
    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        return favoriteScheduleManager.getFavoriteSchedules();
    }

    /**
     * Builds candidate schedule favorites for a line at the current stop area and direction. The
     * end stop area and the selected stop point may be null.
     */
    public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(Line line, StopArea currentStopArea, @Nullable StopArea endStopArea, @Nullable StopPoint stopPointSelected, ScheduleDirection currentScheduleDirection) {
        return favoriteScheduleManager.buildFavoriteSchedules(line, currentStopArea, endStopArea, stopPointSelected, currentScheduleDirection);
    }

    @Override
    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule data) {
        return favoriteScheduleManager.addFavoriteSchedule(data);
    }

    @Override
    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favoriteIds) {
        return favoriteScheduleManager.updateFavoriteSchedule(favoriteIds);
    }

    @Override
    public LiveData<Resource<Void>>  removeFavoriteSchedule(String favoriteId) {
        return favoriteScheduleManager.removeFavoriteSchedule(favoriteId);
    }

    @Override
    public void sync() {
        // Sync uses the repository together with the trip preferences and shared preferences held
        // by the singleton.
        FavoritesManagerExtKt.syncInternal(repository, tripPreferences, sharedPreferences);
    }

    @Override
    public void syncAfterUpdate(Boolean userLoggedIn) {
        // Passes the caller's logged-in flag through with the same shared state that sync uses.
        FavoritesManagerExtKt.syncAfterUpdateInternal(repository, tripPreferences, userLoggedIn, sharedPreferences);
    }

    @Override
    public void unsync() {
        // Unlike sync, unsync needs only the repository.
        FavoritesManagerExtKt.unsyncFavorites(repository);
    }

}
