/*
 * Read-only holder of a timestamp and a list of stop-area departure groups. It has no setters or
 * constructor arguments, so only reflection can fill its private fields, and the list starts
 * empty.
 */
package com.is.android.domain;

import com.is.android.domain.schedules.nextdepartures.v2.NextDeparturesByStopArea;

import java.util.ArrayList;

public class NextDeparturesByStopAreasResponse {

    private String timestamp;
    /**
     * Exposed as a concrete ArrayList rather than List, so callers get the mutable list itself.
     */
    private ArrayList<NextDeparturesByStopArea> stopareas = new ArrayList<>();

    public String getTimestamp() {
        return this.timestamp;
    }

    public ArrayList<NextDeparturesByStopArea> getStopareas() {
        return this.stopareas;
    }

}
