/*
 * Puts stop areas on the map with bus-mode icons. Each marker's snippet lists the short names of
 * the lines serving that area, after leaving out some lines.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.Tools;

public class StopAreaOverlay extends MapOverlay<StopArea> {

    public StopAreaOverlay(Context context) {
        super(context, R.drawable.ic_mode_bus);
    }

    public StopAreaOverlay(Context context, int pin) {
        super(context, pin);
    }

    @Override
    public LatLng getLatLngPosition(StopArea t) {
        return t != null ? LocationExtKt.toModel(t.getPosition()) : null;
    }

    @Override
    public String getItemId(StopArea t) {
        return t != null ? t.getId() : null;
    }

    @Override
    public String getTitle(StopArea t) {
        return t != null ? t.getName() : null;
    }

    /**
     * Resolves each line id through the shared line manager, so the stop area must not be null and
     * each of its ids must resolve to a line. A line is left out when its scholar flag is 1 and
     * the scholar option is off, or when its mode equals the train mode. For example, ids for bus
     * line A and train line T give "A". Each kept name is followed by a space, which trim removes
     * at the end.
     */
    @Override
    public String getSnippet(StopArea t) {
        String lines = "";
        context.getResources().getString(R.string.lines_available);
        boolean scholarOption = Tools.scholarOption(getContext());

        for (String idLine : t.getLineIds()) {

            Line line = Contents.get().getLineManager().getLineById(idLine);

            boolean isScholarHidden = line.getScholar() == 1 && !scholarOption;

            if (!isScholarHidden && !line.getMode().equals(Modes.TRAIN.getMode())) {
                lines += line.getSname() + " ";
            }
        }

        return lines.trim();
    }

    /**
     * Every stop area gets the bus-mode drawable and color, whatever lines serve it.
     */
    public void addItem(StopArea busStop) {
        int color = CompatsKt.getCompatColor(getContext(), ModesKt.getColorRes(Modes.BUS, R.color.black));
        super.addItem(busStop, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BUS), color)));
    }
}
