/*
 * Wraps one Elevator and maps its state string, through ElevatorState, to the image and the text
 * that the row shows. Both lookups go through stateOf, so they always work from the same state.
 */
package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.Elevator;

/**
 * One elevator row, with the icon and text of its state.
 */
public class ElevatorAdapterItem implements ElevatorAdapterItemInterface {

    private final Elevator elevator;

    public ElevatorAdapterItem(Elevator elevator) {
        this.elevator = elevator;
    }

    public Elevator getElevator() {
        return elevator;
    }

    public int getStateImageToDisplay() {
        return ElevatorState.getElevatorStateImageToDisplay(stateOf(elevator));
    }

    public String getStateStringToDisplay() {
        return ElevatorState.getElevatorStateStringToDisplay(stateOf(elevator));
    }

    /** An elevator that gives no state counts as one without information. */
    private static String stateOf(Elevator elevator) {
        return elevator.getState() == null ? ElevatorState.NO_INFO : elevator.getState();
    }
}
