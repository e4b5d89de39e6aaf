/*
 * Holds the direction of a favourite schedule as two Gson-exposed fields, a direction type and its
 * display name, filled either field by field through the no-argument constructor and setters or at
 * once through the two-argument constructor.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * The direction a favourite schedule follows: its type and the label shown for it.
 */
public class ISDirection {

    @Expose
    private ISDestination.Direction type;

    @Expose
    private String name;

    public ISDirection() {
    }

    public ISDirection(ISDestination.Direction type, String name) {
        this.type = type;
        this.name = name;
    }

    public ISDestination.Direction getType() {
        return type;
    }

    public void setType(ISDestination.Direction type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
