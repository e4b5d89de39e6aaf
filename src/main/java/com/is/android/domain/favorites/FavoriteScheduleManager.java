/*
 * Builds candidate schedule favorites for a line and stop, and publishes them through one LiveData
 * that the manager keeps for its lifetime; saving, deleting, list updates and listing are
 * forwarded to a FavoriteRepository. The favorite type derived from the line decides the path.
 * Some types yield one candidate at once, while the direction and destination types start a
 * network lookup and publish its result later from the callback. Every build first sets the shared
 * LiveData to loading, so the new build's state replaces whatever an earlier one left there.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.managers.network.ISApiError;
import com.calberio.sdk.tools.AppExecutors;
import com.is.android.Contents;
import com.is.android.domain.DestinationsResponse;
import com.is.android.domain.ScheduleDirectionResponse;
import com.is.android.favorites.domain.FavoriteTypeExtensionsKt;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavoriteScheduleManager {
    private FavoriteRepository repository;
    /**
     * Single LiveData reused by every build: all callers of buildFavoriteSchedules receive this
     * same object, and the asynchronous lookups write into it.
     */
    private MutableLiveData<Resource<List<IFavoriteSchedule>>> favoriteSchedulesCandidates;

    FavoriteScheduleManager(FavoriteRepository repository) {
        this.repository = repository;
        this.favoriteSchedulesCandidates = new MutableLiveData<>();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        return (LiveData) repository.getFavoriteSchedules();
    }

    /**
     * Must be called on the main thread, because the build path calls setValue, which LiveData
     * only allows there.
     */
    public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(Line line, StopArea fromStopArea, StopArea toStopArea,StopPoint stopPointSelected,ScheduleDirection currentScheduleDirection) {
        return buildIFavoriteSchedules(line, fromStopArea, toStopArea,stopPointSelected,currentScheduleDirection);
    }

    private LiveData<Resource<List<IFavoriteSchedule>>> buildIFavoriteSchedules(Line line, StopArea fromStopArea, StopArea toStopArea,StopPoint stopPointSelected,ScheduleDirection currentScheduleDirection) {
        // Loading is set first so observers see progress. For the direction and destination types
        // this value stays until the callback posts.
        favoriteSchedulesCandidates.setValue(Resource.loading(null));
        List<IFavoriteSchedule> iFavoriteSchedules = new ArrayList<>();

        List<IFavoriteSchedule> favoritesCandidates = buildFavoriteSchedulesCandidates(line, fromStopArea, toStopArea, stopPointSelected, currentScheduleDirection);
        if (favoritesCandidates != null)
            iFavoriteSchedules.addAll(favoritesCandidates);

        // Skipping an empty list matters. When destinations are already on the line,
        // loadDestinationsForFavoriteCandidates has already set a success value synchronously, and
        // the empty list returned afterwards must not replace it. A STOPAREA line also yields no
        // candidates, which leaves the value at loading.
        if (!iFavoriteSchedules.isEmpty()) {
            favoriteSchedulesCandidates.setValue(Resource.success(iFavoriteSchedules));
        }

        return favoriteSchedulesCandidates;
    }


    private void loadDestinationsForFavoriteCandidates(final Line line, final StopArea stopArea) {
        // Destinations carried by the line are used directly. Only a null or empty list triggers a
        // request by line id and stop area id.
        if (line.getDestinations() == null || line.getDestinations().isEmpty()){
            // The request is enqueued from a task run on AppExecutors' network executor, and
            // results are published with postValue, which LiveData accepts from any thread.
            AppExecutors.getInstance().networkIO().execute(() -> Contents.get()
                    .getInstantServicev2()
                    .destinationsByStopAndLineId(line.getId(), stopArea.getId())
                    .enqueue(new Callback<DestinationsResponse>() {
                        @Override
                        public void onResponse(Call<DestinationsResponse> call, Response<DestinationsResponse> response) {
                            if (response.isSuccessful()) {
                                DestinationsResponse destinationResponse = response.body();
                                // A successful response with no body or no destinations posts
                                // nothing, so the value stays at loading.
                                if (destinationResponse != null && destinationResponse.getDestinations() != null && !destinationResponse.getDestinations().isEmpty()) {
                                    favoriteSchedulesCandidates.postValue(Resource.success(buildFavoriteSchedulesLineDisplay(line, stopArea, destinationResponse.getDestinations())));
                                }
                            } else {
                                // HTTP errors reuse the response message as both message fields of
                                // the error.
                                favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                            }
                        }

                        @Override
                        public void onFailure(Call<DestinationsResponse> call, Throwable t) {
                            Timber.w(t);
                            favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));
                        }
                    }));
        } else {
            // This runs on the caller's thread during the build, hence setValue rather than
            // postValue.
            favoriteSchedulesCandidates.setValue(Resource.success(buildFavoriteSchedulesLineDisplay(line, stopArea, line.getDestinations())));
        }
    }

    private void loadDirectionsForFavoriteCandidates(final Line line, final StopArea stopArea) {
        // Directions are always requested from the network, using the current network id from
        // Contents together with the line and stop area ids.
        AppExecutors.getInstance().networkIO().execute(() -> Contents.get()
                .getInstantServicev3()
                .getDirections(Contents.get().getNetwork().getId(), line.getId(), stopArea.getId())
                .enqueue(new Callback<ScheduleDirectionResponse>() {
                    @Override
                    public void onResponse(Call<ScheduleDirectionResponse> call, Response<ScheduleDirectionResponse> response) {
                        if (response.isSuccessful()) {
                            ScheduleDirectionResponse scheduleDirectionResponse = response.body();
                            if (scheduleDirectionResponse != null) {
                                List<ScheduleDirection> directions = scheduleDirectionResponse.getDirections();
                                // A null direction list returns without posting, as does a null
                                // body, leaving the value at loading.
                                if (directions == null) {
                                    return;
                                }
                                favoriteSchedulesCandidates.postValue(Resource.success(buildFavoriteSchedulesLineDirection(line, stopArea, directions)));
                            }
                        } else {
                            favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(response.code(), response.message(), response.message()), null));
                        }
                    }

                    @Override
                    public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                        // As with the destinations lookup, a transport failure is reported with
                        // code -1.
                        Timber.d(t);
                        favoriteSchedulesCandidates.postValue(Resource.error(new ISApiError(-1, t.getMessage(), t.getMessage()), null));
                    }
                }));
    }

    /**
     * Makes one candidate per destination, labelled with its display text and using the stop area
     * as both stop area and origin. A null list gives an empty result.
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesLineDisplay(Line line, StopArea stopArea, List<Destination> destinations) {
        List<IFavoriteSchedule> favoriteSchedules = new ArrayList<>();
        if (destinations != null) {
            for (Destination destination : destinations) {
                IFavoriteSchedule<ISSchedule> favoriteSchedule = new FavoriteSchedule();
                favoriteSchedule.setFavoriteType(FavoriteTypeExtensionsKt.getFirstFavoriteModeAsFavoriteType(line));
                favoriteSchedule.setData(new ISSchedule());
                favoriteSchedule.setLine(FavoritesFactory.getISLine(line));
                favoriteSchedule.setStopArea(FavoritesFactory.getISStopArea(stopArea));
                favoriteSchedule.setFromStopArea(favoriteSchedule.getStopArea());
                // If the line maps to LINE_STOPAREA, a single entry without a destination name is
                // added and the loop ends, not one entry per destination.
                if (favoriteSchedule.getFavoriteType() == FavoriteType.LINE_STOPAREA) {
                    favoriteSchedules.add(favoriteSchedule);
                    break;
                }
                favoriteSchedule.setDestinationName(destination.getDisplay());
                favoriteSchedules.add(favoriteSchedule);
            }
        }

        return favoriteSchedules;
    }

    /**
     * Makes one candidate per direction returned by the server; unlike the destination variant, it
     * sets no origin stop area. Direction strings become enum constants through valueOf, which
     * throws IllegalArgumentException for a name that is not a constant.
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesLineDirection(Line line, StopArea stopArea, List<ScheduleDirection> directions) {
        List<IFavoriteSchedule> favoriteSchedules = new ArrayList<>();

        if (directions != null) {
            for (ScheduleDirection direction : directions) {
                IFavoriteSchedule<ISSchedule> favoriteSchedule = new FavoriteSchedule();
                favoriteSchedule.setFavoriteType(FavoriteTypeExtensionsKt.getFirstFavoriteModeAsFavoriteType(line));
                favoriteSchedule.setData(new ISSchedule());
                favoriteSchedule.setLine(FavoritesFactory.getISLine(line));
                favoriteSchedule.setStopArea(FavoritesFactory.getISStopArea(stopArea));
                favoriteSchedule.setDirection(new ISDirection(ISDestination.Direction.valueOf(direction.getDirection()), direction.getDisplay()));
                favoriteSchedule.setDestinationName(direction.getDisplay());
                favoriteSchedules.add(favoriteSchedule);
            }
        }

        return favoriteSchedules;
    }

    /**
     * Chooses the candidate from the line's favorite type. Synchronous types return a one-element
     * list. LINE_STOPAREA_DIRECTION and LINE_STOPAREA_DISPLAY start a lookup and return an empty
     * list, since their result arrives through the shared LiveData, and STOPAREA also returns an
     * empty list. A null type, or one the switch does not handle, gives one candidate holding only
     * the type, data and line.
     */
    private List<IFavoriteSchedule> buildFavoriteSchedulesCandidates(Line line, StopArea fromStopArea, StopArea toStopArea,StopPoint stopPointSelected,ScheduleDirection currentScheduleDirection) {
        final List<IFavoriteSchedule> favoriteSchedulesCandidates = new ArrayList<>();

        IFavoriteSchedule<ISSchedule> favoriteSchedule = new FavoriteSchedule();
        // The type here comes from getFavoriteType, while the list builders use
        // getFirstFavoriteModeAsFavoriteType. Keep the two apart when changing type logic.
        FavoriteType favoriteType = FavoriteTypeExtensionsKt.getFavoriteType(line);
        favoriteSchedule.setFavoriteType(favoriteType);
        favoriteSchedule.setData(new ISSchedule());
        favoriteSchedule.setLine(FavoritesFactory.getISLine(line));

        if (favoriteType != null) {
            switch (favoriteType) {
                case LINE_STOPPOINT_DIRECTION:
                    favoriteSchedule.setStopPoint(FavoritesFactory.getISStopPoint(stopPointSelected));
                    // Without a current direction, the candidate falls back to the name OUTWARD
                    // with an empty display text. A direction name that is not an enum constant
                    // makes valueOf throw.
                    String direction = currentScheduleDirection != null ? currentScheduleDirection.getDirection() : "OUTWARD";
                    String directionDisplay = currentScheduleDirection != null ? currentScheduleDirection.getDisplay() : "";
                    favoriteSchedule.setDirection(new ISDirection(ISDestination.Direction.valueOf(direction), directionDisplay));
                    break;
                case LINE_STOPAREA_DIRECTION:
                    loadDirectionsForFavoriteCandidates(line, fromStopArea);
                    // The immutable empty list is only copied by the caller with addAll, never
                    // modified.
                    return Collections.emptyList();
                case LINE_STOPAREA_DISPLAY:
                    loadDestinationsForFavoriteCandidates(line, fromStopArea);
                    return Collections.emptyList();
                case LINE_STOPAREA:
                    favoriteSchedule.setStopArea(FavoritesFactory.getISStopArea(fromStopArea));
                    break;
                case STOPAREA:
                    // Returns before the add below, so no candidate is built for a stop-area-only
                    // favorite.
                    return favoriteSchedulesCandidates;
                case LINE_STOPAREA_TO_STOPAREA:
                    // This type sets the origin and destination stop areas but no single stop
                    // area.
                    favoriteSchedule.setFromStopArea(FavoritesFactory.getISStopArea(fromStopArea));
                    favoriteSchedule.setToStopArea(FavoritesFactory.getISStopArea(toStopArea));
                    break;
            }
        }
        // Reached by every type that breaks out of the switch and by a null type.
        favoriteSchedulesCandidates.add(favoriteSchedule);
        return favoriteSchedulesCandidates;
    }


    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule favoriteSchedule) {
        // Saves a candidate chosen from the built list through the repository; the raw cast adapts
        // the returned LiveData type.
        return (LiveData) repository.addFavoriteSchedule(favoriteSchedule);
    }

    public LiveData<Resource<Void>> removeFavoriteSchedule(String id) {
        return repository.deleteFavoriteSchedule(id);
    }

    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favorites) {
        return repository.updateFavoriteSchedule(favorites);
    }
}
