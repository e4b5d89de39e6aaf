/*
 * Row item holding one grouped NextDepartures plus the inherited last-minute flag; the
 * display-time delegate binds it.
 */
package com.is.android.views.schedules.nextdeparturesv2.model;

import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem;

public class NextDepartureDisplayTimeAdapterItem extends NextDepartureBaseTimeAdapterItem{
    private NextDepartures nextDepartures;

    public NextDepartureDisplayTimeAdapterItem(NextDepartures nextDepartures, boolean isDisplayLastMinute) {
        super(isDisplayLastMinute);
        this.nextDepartures = nextDepartures;
    }

    /**
     * Leaves nextDepartures null until setNextDepartures is called; the delegate then binds a row
     * with no click listener.
     */
    public NextDepartureDisplayTimeAdapterItem(boolean isDisplayLastMinute) {
        super(isDisplayLastMinute);
    }

    public NextDepartures getNextDepartures() {
        return nextDepartures;
    }

    public void setNextDepartures(NextDepartures nextDepartures) {
        this.nextDepartures = nextDepartures;
    }
}
