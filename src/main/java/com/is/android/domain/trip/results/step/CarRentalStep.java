/*
 * Holds a car rental leg's rental, rental station, cost, start point, indications and actions as
 * plain fields with getters and setters. Only the intermediate-steps check is overridden here; the
 * other timeline answers come from Step.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRental;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRentalStation;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

public class CarRentalStep extends Step implements TimelineStepInterface {

    private CarRental carRental;
    private List<ActionResponse> actions;
    private int cost;
    private StopPoint startPoint;
    private List<Indication> indications;
    /**
     * Kept separate from the rental object; nothing in this class links the two.
     */
    private CarRentalStation carRentalStation;

    public void setCarRental(CarRental carRental) {
        this.carRental = carRental;
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public StopPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(StopPoint startPoint) {
        this.startPoint = startPoint;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // Null and an empty list both give false. A list with one indication gives true. This
        // mirrors the check CarStep uses.
        return this.getIndications() != null && !this.getIndications().isEmpty();
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public void setCarRentalStation(CarRentalStation carRentalStation) {
        this.carRentalStation = carRentalStation;
    }

}
