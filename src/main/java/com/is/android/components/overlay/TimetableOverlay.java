/*
 * Places timetable entries on the map at their positions, each titled with its stop point name and
 * identified by its vehicle journey and stop area together.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.calberio.maps.model.LatLng;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.date.DateTools;

public class TimetableOverlay extends MapOverlay<Timetable> {


    public TimetableOverlay(Context context) {
        super(context, R.drawable.ic_marker);
    }

    public TimetableOverlay(Context context, int pin) {
        super(context, pin);
    }


    @Override
    public LatLng getLatLngPosition(Timetable t) {
        return t != null ? t.getPosition() : null;
    }

    @Override
    public String getItemId(Timetable t) {
        // Joins the two values with a bar; for example, journey "J1" and area "SA2" give "J1|SA2",
        // so one journey gets distinct ids at different areas.
        return t != null ? t.getVehicleJourney() + "|" + t.getStopareaid() : null;
    }

    @Override
    public String getTitle(Timetable t) {
        return t != null ? t.getStoppointname() : null;
    }

    @Override
    public String getSnippet(Timetable t) {
        // Map apps always get an empty snippet. Otherwise a non-null entry gets the departure
        // label followed by its hours from DateTools, and a null entry gets null.
        return !NetworkIds.isMapApps() ?
                t != null ? context.getResources().getString(R.string.departureat) + " "
                        + DateTools.getHours(t.getDeparturedatetime(), t) : null
                :
                "";
    }
}
