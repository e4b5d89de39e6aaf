/*
 * Holds a journey's CO2 figure next to a car CO2 figure and derives a savings value from the two.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.log.Timber;

/**
 * Model for view holder {@link RoadMapV2TimelineAdapter.ViewHolderCo2}.
 */
public class TimelineCo2AdapterItem implements TimelineAdapterItem {

    private int co2;
    private int carCo2;


    public TimelineCo2AdapterItem(int co2, int carCo2) {
        this.co2 = co2;
        this.carCo2 = carCo2;
    }

    /**
     * If parsing fails, the exception is logged and any field not yet assigned stays 0; e.g. "12"
     * and "abc" give co2 12 and carCo2 0.
     */
    public TimelineCo2AdapterItem(String co2, String carCo2){
        try{
            this.co2 = Integer.parseInt(co2);
            this.carCo2 = Integer.parseInt(carCo2);
        }  catch (Exception e) {
            Timber.d(e);
        }

    }

    public int getCarCo2() {
        return carCo2;
    }

    public int getCo2() {
        return co2;
    }

    /**
     * Integer arithmetic truncates; e.g. carCo2 1000 and co2 200 give 800 * 225 / 1000 = 180, and
     * the result is negative when co2 exceeds carCo2.
     */
    public int getCo2Savings() {
        return (carCo2 - co2) * 225 / 1000;
    }
}
