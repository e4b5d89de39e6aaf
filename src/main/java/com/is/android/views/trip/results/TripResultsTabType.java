/*
 * Names the result tabs as int constants checked only by lint through IntDef. Source retention
 * means nothing enforces them at runtime. UNKNOWN is -1, below the non-negative tab values.
 */
package com.is.android.views.trip.results;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {TripResultsTabType.RIDESHARING, TripResultsTabType.TRANSPORT, TripResultsTabType.BIKE, TripResultsTabType.CAR, TripResultsTabType.WALKTOCAR, TripResultsTabType.WALK, TripResultsTabType.PRIVATETAXI, TripResultsTabType.SCOOTER, TripResultsTabType.VTC, TripResultsTabType.UNKNOWN})
@Retention(RetentionPolicy.SOURCE)
public @interface TripResultsTabType {

    int UNKNOWN = -1;
    int RIDESHARING = 0;
    int TRANSPORT = 1;
    int BIKE = 2;
    int CAR = 3;
    int WALKTOCAR = 4;
    int WALK = 5;
    int PRIVATETAXI = 7;
    int SCOOTER = 8;
    int VTC = 9;
}
