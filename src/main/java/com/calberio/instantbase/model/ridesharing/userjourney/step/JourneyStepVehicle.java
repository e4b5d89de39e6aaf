package com.calberio.instantbase.model.ridesharing.userjourney.step;

/**
 * Plain holder with public fields filled directly; it has no accessors or checks.
 */
public class JourneyStepVehicle {
    public String id;
    public String lineId;
    public String lineLName;
    public String lineSName;


}
