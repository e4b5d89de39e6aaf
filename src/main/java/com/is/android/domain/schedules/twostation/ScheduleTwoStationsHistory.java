/*
 * Keeps one history entry for a two-station schedule lookup: a line, a start and an end stop area,
 * and the time the entry was last touched. The cache id is built from the three ids, and ordering
 * by timestamp puts the most recently touched entry first.
 */
package com.is.android.domain.schedules.twostation;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.is.android.data.local.cachedmanager.ObjectCachable;

public class ScheduleTwoStationsHistory implements ObjectCachable, Comparable<ScheduleTwoStationsHistory> {

    private Line line;
    private StopArea startStation;
    private StopArea endStation;
    /**
     * Epoch milliseconds from System.currentTimeMillis(); set when the entry is built and again by
     * each refreshTimeStamp() call.
     */
    private long timestamp;

    public ScheduleTwoStationsHistory() {
    }

    public ScheduleTwoStationsHistory(Line line, StopArea startStation, StopArea endStation) {
        this.line = line;
        this.startStation = startStation;
        this.endStation = endStation;
        refreshTimeStamp();
        // Missing ids are only logged here and do not stop construction, so getCacheId() can still
        // fail later.
        if (line == null || line.getId() == null) {
            Timber.w(new NullPointerException("Line is null or doesn't have an id"));
        }
        if (startStation == null || startStation.getId() == null) {
            Timber.w(new NullPointerException("StopArea startStation is null or doesn't have an id"));
        }
        if (endStation == null || endStation.getId() == null) {
            Timber.w(new NullPointerException("StopArea endStation is null or doesn't have an id"));
        }
    }

    public StopArea getStartStation() {
        return startStation;
    }

    public StopArea getEndStation() {
        return endStation;
    }

    public Line getLine() {
        return line;
    }

    public void refreshTimeStamp() {
        timestamp = System.currentTimeMillis();
    }

    @Override
    public String getCacheId() {
        // Joins the three ids with colons, for example line "L1" from "S1" to "S2" gives
        // "L1:S1:S2". A null line or station raises NullPointerException here.
        return line.getId() + ":" + startStation.getId() + ":" + endStation.getId();
    }

    @Override
    public int compareTo(ScheduleTwoStationsHistory o) {
        // Reversed order, so newer entries come first: timestamp 2000 against 1000 returns -1,
        // which sorts the 2000 entry ahead.
        if (timestamp < o.timestamp) {
            return 1;
        } else if (timestamp > o.timestamp) {
            return -1;
        }
        return 0;
    }
}
