/*
 * Holds one row of the two-station history list, either a section title or a history entry, and
 * the constructor used sets the type. Only the field that matches the type is filled; the other
 * stays null.
 */
package com.is.android.views.schedules.station.historic;

import androidx.annotation.IntDef;

import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleTwoStationsAdapterItem {
    /**
     * A source-only int annotation that lets lint flag type values other than TYPE_TITLE and
     * TYPE_HISTORY.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_TITLE, TYPE_HISTORY})
    public @interface SchedulesTwoStationsAdapterType {}
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_HISTORY = 2;

    private ScheduleTwoStationsHistory scheduleTwoStationsHistory;
    private String sectionTitle;
    /**
     * Both constructors overwrite this default.
     */
    public @SchedulesTwoStationsAdapterType
    int type = TYPE_TITLE;

    public ScheduleTwoStationsAdapterItem(String sectionTitle) {
        this.type = TYPE_TITLE;
        this.sectionTitle = sectionTitle;
    }

    public ScheduleTwoStationsAdapterItem(ScheduleTwoStationsHistory scheduleTwoStationsHistory) {
        this.type = TYPE_HISTORY;
        this.scheduleTwoStationsHistory = scheduleTwoStationsHistory;
    }

    public ScheduleTwoStationsHistory getHistory() {
        return scheduleTwoStationsHistory;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    @SchedulesTwoStationsAdapterType
    public int getType() {
        return type;
    }
}
