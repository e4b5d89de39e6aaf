/*
 * Describes what a favourite schedule targets, as a Gson-exposed bean: a line, a stop given in one
 * of several forms, and either a direction or a bare destination name. No field is required or
 * checked, and none is derived from another, so whoever reads it decides which of stopArea, the
 * fromStopArea/toStopArea pair or stopPoint is filled.
 */
package com.is.android.favorites.domain.schedule;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;

/**
 * What a favourite schedule points at: a line, a stop area (or a pair of them, or a stop point),
 * and a direction or destination.
 */
public class ISSchedule {

    @Expose
    private ISLine line;

    @Expose
    private ISStopArea stopArea;

    /**
     * The from/to pair is stored apart from stopArea; setting either does not clear stopArea or
     * stopPoint, so several forms can be set together.
     */
    @Expose
    private ISStopArea fromStopArea;

    @Expose
    private ISStopArea toStopArea;

    @Expose
    private ISStopPoint stopPoint;

    @Expose
    private ISDirection direction;

    /**
     * destinationName is a plain string independent of direction; both, either or neither may be
     * set.
     */
    @Expose
    private String destinationName;

    public ISLine getLine() {
        return line;
    }

    public void setLine(ISLine line) {
        this.line = line;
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
}
