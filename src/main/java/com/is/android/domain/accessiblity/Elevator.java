/*
 * Holds one elevator's id, situation, direction and state as strings, read through getters.
 */
package com.is.android.domain.accessiblity;

import android.text.TextUtils;

/**
 * One elevator of a stop area: where it is, which way it leads and its state (one of the
 * ElevatorState codes).
 */
public class Elevator {
    private String id;
    private String situation;
    private String direction;
    private String state;

    public String getId() {
        return id;
    }

    public String getSituation() {
        return situation;
    }

    public String getDirection() {
        return direction;
    }

    public boolean hasDirection() {
        // TextUtils.isEmpty treats both null and an empty string as no direction, so callers can
        // check this before showing getDirection.
        return !TextUtils.isEmpty(direction);
    }

    public String getState() {
        return state;
    }
}
