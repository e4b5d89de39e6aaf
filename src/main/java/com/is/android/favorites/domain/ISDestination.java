/*
 * Gson model of a destination with an id, a display label and a Direction, each with a getter and
 * setter.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * One destination of a favourite line: its id, its label and the direction it lies in.
 */
public class ISDestination {

    /**
     * Gson maps these by constant name, so only OUTWARD and RETURN are read. Any other value
     * leaves direction null.
     */
    public enum Direction {
        OUTWARD, RETURN
    }

    @Expose
    private String id;

    @Expose
    private String display;

    @Expose
    private Direction direction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
