/*
 * Exposes favorite schedules to the next-departures screens through a FavoritesManager obtained
 * once from the application and shared by every method. Two trigger streams drive reloads.
 * refreshData fires refreshSwitch, which makes getFavoriteSchedules query the manager again.
 * updateFavoriteSchedulesCandidates sets a line, stop point and direction, which
 * getFavoriteSchedulesCandidates turns into candidate favorites. switchMap emits nothing until its
 * source does, so one of these triggers has to be called before either result gets a value; adding
 * and deleting go straight to the manager.
 */
package com.is.android.views.schedules.nextdepartures;

import android.app.Application;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.sdk.data.commons.AbsentLiveData;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.List;

public class SchedulesViewModel extends AndroidViewModel {

    /**
     * Carries no data; each call() is only a signal to rerun the favorites query.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    /**
     * Starts empty, so getFavoriteSchedulesCandidates yields nothing until
     * updateFavoriteSchedulesCandidates sets a first value.
     */
    private MutableLiveData<FavoriteSchedulesCandidates> candidatesMutableLiveData = new MutableLiveData<>();

    private FavoritesManager manager;
    public SchedulesViewModel(Application application) {
        super(application);
        this.manager = FavoritesManager.getInstance(getApplication());
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        // Each call builds a new switchMap over the same trigger, so callers should observe one
        // returned LiveData rather than call this repeatedly; each trigger swaps in a fresh
        // manager query.
        return Transformations.switchMap(refreshSwitch, (Function1<Void, LiveData<Resource<List<IFavoriteSchedule>>>>)
                aVoid -> manager.getFavoriteSchedules());
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedulesCandidates(StopArea from, StopArea to) {
        // from and to are fixed for the returned LiveData and only the candidate triple changes; a
        // null candidate gives AbsentLiveData instead of a manager call.
        return Transformations.switchMap(candidatesMutableLiveData, (Function1<FavoriteSchedulesCandidates, LiveData<Resource<List<IFavoriteSchedule>>>>)
                arg -> {
                    if (arg != null) {
                        return manager.buildFavoriteSchedules(arg.line, from, to, arg.stopPoint, arg.scheduleDirection);
                    }
                    return AbsentLiveData.create();
                });
    }

    public void updateFavoriteSchedulesCandidates(Line line, StopPoint stopPoint, ScheduleDirection scheduleDirection) {
        // setValue must run on the main thread; every call, even with the same three values,
        // reruns the build.
        this.candidatesMutableLiveData.setValue(new FavoriteSchedulesCandidates(line, stopPoint, scheduleDirection));
    }

    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(@NonNull IFavoriteSchedule schedulesDirect) {
        return manager.addFavoriteSchedule(schedulesDirect);
    }

    public LiveData<Resource<Void>> deleteFavoriteSchedule(@NonNull String id) {
        return manager.removeFavoriteSchedule(id);
    }

    /**
     * Bundles the three inputs so that one LiveData value carries them together.
     */
    private static class FavoriteSchedulesCandidates {
        Line line;
        StopPoint stopPoint;
        ScheduleDirection scheduleDirection;

        FavoriteSchedulesCandidates (Line line, StopPoint stopPoint, ScheduleDirection scheduleDirection) {
            this.line = line;
            this.stopPoint = stopPoint;
            this.scheduleDirection = scheduleDirection;
        }
    }
}
