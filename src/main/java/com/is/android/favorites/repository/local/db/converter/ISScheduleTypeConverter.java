/*
 * Maps an ISSchedule to a JSON string and back. Unlike the other converters here, the methods are
 * not static and each instance owns its Gson, so callers must create an instance first.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.schedule.ISSchedule;

public class ISScheduleTypeConverter {

    private Gson gsonConverter = new Gson();

    /**
     * Public, because the conversion methods need an instance.
     */
    public ISScheduleTypeConverter() {
    }

    public ISSchedule toISSchedule(String jsonISSchedule) {
        return gsonConverter.fromJson(jsonISSchedule, ISSchedule.class);
    }

    public String toJsonISSchedule(ISSchedule isSchedule) {
        return gsonConverter.toJson(isSchedule);
    }

}
