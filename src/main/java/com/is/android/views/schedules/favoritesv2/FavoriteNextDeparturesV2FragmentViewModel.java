/*
 * ViewModel for the favorites next-departures screen, forwarding its work to the FavoritesManager
 * singleton obtained with the application context. Favorite schedules load through a switchMap on
 * a refresh event: each refreshData call fires the event, and the switchMap swaps in a fresh
 * LiveData from the manager. Update and delete hand back the manager's LiveData without any
 * further transformation. The nested holder pairs one favorite schedule with its next-departures
 * response, disruption fields and a loading flag.
 */
package com.is.android.views.schedules.favoritesv2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.List;

public class FavoriteNextDeparturesV2FragmentViewModel extends AndroidViewModel {

    /**
     * Fires with no payload. Each refreshData call triggers a new manager query through the
     * switchMap built in getFavoriteSchedules.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private LiveData<Resource<List<IFavoriteSchedule>>> schedules;
    private FavoritesManager manager;

    public FavoriteNextDeparturesV2FragmentViewModel(@NonNull Application application) {
        super(application);
        manager = FavoritesManager.getInstance(getApplication());
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        // The LiveData is built once and cached, so every caller observes the same LiveData and
        // later refreshes reach all of them.
        if (schedules == null) {
            schedules = Transformations.switchMap(refreshSwitch, input -> manager.getFavoriteSchedules());
        }
        return schedules;
    }

    public LiveData<Resource<Void>> updateFavoriteSchedule(final List<String> favoritesScheduleIds) {
        return manager.updateFavoriteSchedule(favoritesScheduleIds);
    }

    public LiveData<Resource<Void>> deleteFavoriteSchedule(final String favoritesScheduleId) {
        return manager.removeFavoriteSchedule(favoritesScheduleId);
    }

    /**
     * Mutable row state for one favorite in the list. The schedule and its departures come from
     * the constructor, while disruption fields and the loading flag are set afterwards.
     */
    public static class FavoriteScheduleWithNextDepartures {
        private IFavoriteSchedule favoriteSchedule;
        private NextDeparturesResponse nextDeparture;
        private String disruptionCategory;
        private String disruptionCriticity;
        /**
         * Starts true, so a new row counts as loading until setRefreshing(false) is called.
         */
        private boolean isRefreshing = true;

        public FavoriteScheduleWithNextDepartures(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDeparture) {
            this.favoriteSchedule = favoriteSchedule;
            this.nextDeparture = nextDeparture;
        }

        public IFavoriteSchedule getFavoriteSchedule() {
            return favoriteSchedule;
        }

        public void setFavoriteSchedule(IFavoriteSchedule favoriteSchedule) {
            this.favoriteSchedule = favoriteSchedule;
        }

        public NextDeparturesResponse getNextDeparture() {
            return nextDeparture;
        }

        public void setNextDeparture(NextDeparturesResponse nextDeparture) {
            this.nextDeparture = nextDeparture;
        }

        public String getDisruptionCategory() {
            return disruptionCategory;
        }

        public void setDisruptionCategory(String disruptionCategory) {
            this.disruptionCategory = disruptionCategory;
        }

        public String getDisruptionCriticity() {
            return disruptionCriticity;
        }

        public void setDisruptionCriticity(String disruptionCriticity) {
            this.disruptionCriticity = disruptionCriticity;
        }

        public boolean isRefreshing() {
            return isRefreshing;
        }

        public void setRefreshing(boolean refreshing) {
            isRefreshing = refreshing;
        }
    }

}
