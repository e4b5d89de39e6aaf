/*
 * Wraps one ElevatorInfo. getElevatorinfo returns null when no elevator information was set.
 */
package com.is.android.domain.accessiblity;

/**
 * The accessibility reply of a stop area or stop point: the state of its elevators.
 */
public class AccessibilityInfo {
    private ElevatorInfo elevatorinfo;

    public ElevatorInfo getElevatorinfo() {
        return elevatorinfo;
    }
}
