/*
 * Stores two-station schedule history entries in a disk-backed object cache under one file name,
 * through a single shared instance. getAllForLine reads every cached entry, keeps those whose line
 * id matches the given line, and returns them newest first.
 */
package com.is.android.domain.schedules.twostation;

import com.calberio.instantbase.model.line.Line;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleTwoStationsHistoryManager<T extends ScheduleTwoStationsHistory> extends ObjectCachedManager<ScheduleTwoStationsHistory> {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static ScheduleTwoStationsHistoryManager instance;
    private static String FILENAME = "schedule_two_stations_history";

    private ScheduleTwoStationsHistoryManager(ObjectCachedManagerBaseDiskCache<ScheduleTwoStationsHistory> diskCache) {
        super(diskCache, ScheduleTwoStationsHistory.class);
    }

    public static ScheduleTwoStationsHistoryManager<ScheduleTwoStationsHistory> getInstance() {
        if (instance == null) {
            instance = new ScheduleTwoStationsHistoryManager<>(new ObjectCachedManagerDiskCache<>(FILENAME));
        }
        return instance;
    }

    public List<ScheduleTwoStationsHistory> getAllForLine(Line line) {
        List<ScheduleTwoStationsHistory> res = new ArrayList<>();
        List<ScheduleTwoStationsHistory> list = getAll();
        for (ScheduleTwoStationsHistory element : list) {
            // Null entries are skipped. Matching compares line ids with equals, so a null line
            // argument or a stored entry without a line raises NullPointerException.
            if (element != null && element.getLine().getId().equals(line.getId())) {
                res.add(element);
            }
        }
        // Uses ScheduleTwoStationsHistory.compareTo, so the most recently refreshed entry comes
        // first.
        Collections.sort(res);
        return res;
    }
}
