/*
 * Holds the body sent to the remote API for a favorite schedule. The only constructor copies the
 * order, favorite type, line, stop areas, stop point, direction and destination name from an
 * IFavoriteSchedule, and the setters let callers change any of them afterwards. Every field
 * carries @Expose, so a Gson that excludes unexposed fields still writes all of them.
 */
package com.is.android.favorites.repository.remote.api.request.schedule;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

public class IFavoriteScheduleRequest {

    @Expose
    private int order;
    @Expose
    private FavoriteType favoriteType;
    @Expose
    private ISLine line;
    @Expose
    private ISStopArea stopArea;
    /**
     * fromStopArea and toStopArea sit alongside stopArea, so one request can name a single stop
     * area or a pair. Which of them are filled depends only on what the source schedule returns.
     */
    @Expose
    private ISStopArea fromStopArea;
    @Expose
    private ISStopArea toStopArea;
    @Expose
    private ISStopPoint stopPoint;
    @Expose
    private ISDirection direction;
    @Expose
    private String destinationName;

    /**
     * Each field takes the reference returned by the schedule's getter, so the request shares its
     * line, stop area, stop point and direction objects with the schedule. A null from any getter
     * leaves that field null, and Gson omits null fields by default unless serializeNulls is set.
     */
    public IFavoriteScheduleRequest(IFavoriteSchedule schedule){
        this.order = schedule.getOrder();
        this.favoriteType = schedule.getFavoriteType();
        this.line = schedule.getLine();
        this.stopArea = schedule.getStopArea();
        this.fromStopArea = schedule.getFromStopArea();
        this.toStopArea = schedule.getToStopArea();
        this.stopPoint = schedule.getStopPoint();
        this.direction = schedule.getDirection();
        this.destinationName = schedule.getDestinationName();
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public ISStopArea getFromStopArea() {
        return fromStopArea;
    }

    public void setFromStopArea(ISStopArea fromStopArea) {
        this.fromStopArea = fromStopArea;
    }

    public ISStopArea getToStopArea() {
        return toStopArea;
    }

    public void setToStopArea(ISStopArea toStopArea) {
        this.toStopArea = toStopArea;
    }

    public ISStopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(ISStopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public ISDirection getDirection() {
        return direction;
    }

    public void setDirection(ISDirection direction) {
        this.direction = direction;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public ISLine getLine() {
        return line;
    }

    public void setLine(ISLine line) {
        this.line = line;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
