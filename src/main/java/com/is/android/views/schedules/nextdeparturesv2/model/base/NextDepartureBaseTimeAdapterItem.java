/*
 * Base for time rows, holding the displayLastMinutes flag that the display-time delegate passes to
 * its view holder on each bind.
 */
package com.is.android.views.schedules.nextdeparturesv2.model.base;

/**
 * Proxy class of schedules time based information.
 */
public class NextDepartureBaseTimeAdapterItem implements NextDepartureAdapterInterface {
    /**
     * Mutable through the setter, so a row can change it after creation.
     */
    protected boolean displayLastMinutes;

    public NextDepartureBaseTimeAdapterItem(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    public boolean isDisplayLastMinutes() {
        return displayLastMinutes;
    }

    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }
}
