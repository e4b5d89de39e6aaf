/*
 * Holds the stop areas of a reply and a server timestamp string, read through plain getters.
 */
package com.is.android.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.StopArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Stop areas plus the server timestamp.
 */
public class StopAreasResponse {

    @Expose
    private String timestamp;

    @Expose
    @SerializedName("stopAreas")
    private List<StopArea> stopareas = new ArrayList<>();

    public String getTimestamp() {
        return timestamp;
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }
}
