/*
 * Footer list item that only carries the ElevatorInfo from which the footer delegate reads its
 * wheelchair-boarding and booking data; the setter replaces it in place.
 */
package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.ElevatorInfo;

public class ElevatorFooterAdapterItem implements ElevatorAdapterItemInterface {

    private ElevatorInfo elevatorinfo;

    public ElevatorFooterAdapterItem(ElevatorInfo elevatorinfo) {
        this.elevatorinfo = elevatorinfo;
    }

    public ElevatorInfo getElevatorinfo() {
        return elevatorinfo;
    }

    public void setElevatorinfo(ElevatorInfo elevatorinfo) {
        this.elevatorinfo = elevatorinfo;
    }
}
