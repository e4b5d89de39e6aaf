/*
 * Source-retained lint annotation that limits a String to the two equipment codes declared inside
 * it. The codes are constants on the annotation itself.
 */
package com.calberio.instantbase.model.trip.results.elevator;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef(value =
        {
                ElevatorEquipment.NONE,
                ElevatorEquipment.AVAILABLE_REALTIME
        })
public @interface ElevatorEquipment
{
    String NONE = "NONE";
    String AVAILABLE_REALTIME = "AVAILABLE_REALTIME";
}
