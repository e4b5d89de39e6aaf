/*
 * String constants for wheelchair boarding levels, from NO to YES, plus assistance and reservation
 * variants.
 */
package com.calberio.instantbase.model;

public interface WheelChairBoarding {
    String NO = "NO";
    String PARTIAL = "PARTIAL";
    String YES = "YES";
    String WITH_ASSISTANCE = "WITH_ASSISTANCE";
    String WITH_RESERVATION = "WITH_RESERVATION";
}
