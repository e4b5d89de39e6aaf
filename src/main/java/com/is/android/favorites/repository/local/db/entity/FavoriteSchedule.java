/*
 * Wraps an ISSchedule as a stored favorite schedule, exposing its stop areas, stop point,
 * direction, line and destination by delegating to the wrapped object. The ID and the favorite
 * type are kept on the entity itself. Reads and writes of schedule fields go straight to the
 * object returned by getData(), so a setter here changes that schedule.
 */
package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.adapter.FavoriteScheduleTypeAdapterFactory;

@JsonAdapter(FavoriteScheduleTypeAdapterFactory.class)
public class FavoriteSchedule extends FavoriteItem<ISSchedule> implements IFavoriteSchedule<ISSchedule> {

    /**
     * Held on this entity, not in the schedule, and null until set.
     */
    private FavoriteType favoriteType;


    @Override
    public FavoriteType getFavoriteType() {
        return this.favoriteType;
    }


    @Override
    public void setFavoriteType(FavoriteType type) {
        this.favoriteType = type;
    }

    @Override
    public String getId() {
        // The ID is the favorite's own ID from the base class, not an ID of the wrapped schedule.
        // FavoriteLine and FavoritePlace instead read their ID from their data.
        return getFavoriteId();
    }

    @Override
    public void setId(String id) {
        setFavoriteId(id);
    }

    /**
     * This and every accessor below dereference getData() with no null check, so a schedule must
     * be set first.
     */
    @Override
    public ISStopArea getStopArea() {
        return getData().getStopArea();
    }

    @Override
    public void setStopArea(ISStopArea stopArea) {
        getData().setStopArea(stopArea);
    }

    @Override
    public ISStopArea getFromStopArea() {
        return getData().getFromStopArea();
    }

    @Override
    public void setFromStopArea(ISStopArea fromStopArea) {
        getData().setFromStopArea(fromStopArea);
    }

    @Override
    public ISStopArea getToStopArea() {
        return getData().getToStopArea();
    }

    @Override
    public void setToStopArea(ISStopArea toStopArea) {
        getData().setToStopArea(toStopArea);
    }

    @Override
    public ISStopPoint getStopPoint() {
        return getData().getStopPoint();
    }

    @Override
    public void setStopPoint(ISStopPoint stopPoint) {
        getData().setStopPoint(stopPoint);
    }

    @Override
    public ISDirection getDirection() {
        return getData().getDirection();
    }

    @Override
    public void setDirection(ISDirection direction) {
        getData().setDirection(direction);
    }

    @Override
    public ISLine getLine() {
        return getData().getLine();
    }

    @Override
    public void setLine(ISLine line) {
        getData().setLine(line);
    }

    @Override
    public String getDestinationName() {
        return getData().getDestinationName();
    }

    @Override
    public void setDestinationName(String destinationName) {
        getData().setDestinationName(destinationName);
    }

}
