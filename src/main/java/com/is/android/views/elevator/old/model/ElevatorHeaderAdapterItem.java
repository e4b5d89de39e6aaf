/*
 * Header list item pairing an ElevatorInfo, which may be null, with a fixed start flag; the header
 * delegate uses the flag to choose a from or to title.
 */
package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.ElevatorInfo;

public class ElevatorHeaderAdapterItem implements ElevatorAdapterItemInterface {

    private ElevatorInfo elevatorinfo;
    private boolean start;

    public ElevatorHeaderAdapterItem(ElevatorInfo elevatorinfo, boolean start) {
        this.elevatorinfo = elevatorinfo;
        this.start = start;
    }

    public ElevatorInfo getElevatorinfo() {
        return elevatorinfo;
    }

    public void setElevatorinfo(ElevatorInfo elevatorinfo) {
        this.elevatorinfo = elevatorinfo;
    }

    public boolean isStart() {
        return start;
    }
}
