/*
 * Builds a TripParameter for a trip search and stores it in Contents as the only current trip
 * parameters, replacing earlier ones. Both methods create it with the network's modes, reset it to
 * default modes and set the trip type, then set times and mode flags, call setRideSharingType and
 * finally clear and store it. The destination method starts from the current position and adapts
 * times to flight or event data; the two-point method always departs now.
 */
package com.is.android.views.trip.search;

import com.calberio.feature.interop.instantbase.ITripParameterFactory;
import com.calberio.instantbase.model.event.Event;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.flight.Flight;
import com.is.android.domain.trip.TripParameterExtensionsKt;
import com.is.android.tools.date.DateTools;

import java.util.Date;

public class TripParameterFactory implements ITripParameterFactory  {

    // create TripParameter object from the current position
    // param destination chosen for tripResult
    //param tripType type of trip (Arrival, Departure..)
    @Override
    public void buildTripParameterWithDestination(POI currentDest, TripParameter.TripType tripType) {
        TripParameter tripParameter = new TripParameter(ISApp.applicationContext, !NetworkIds.isStivo(), Contents.get().getNetwork().getModes());
        TripParameterExtensionsKt.setFromCurrentPosition(tripParameter);
        tripParameter.setTo(currentDest);
        tripParameter.resetToDefaultModes(ISApp.applicationContext, Contents.get().getNetwork().getModes());
        tripParameter.setType(tripType);

        // For a flight destination, bike is switched off and the flight's departure date and time,
        // plus ":00" seconds, become the arrival time, so a departure time of 14:30 gives a string
        // ending in 14:30:00.
        if (currentDest.getData() != null && currentDest.getData().isFlight()) {
            tripParameter.setBikeActive(false);
            tripParameter.clearDepartureTime();
            tripParameter.setArrivalTime(((Flight) currentDest.getData()).getDeparturedate() + " " + ((Flight) currentDest.getData()).getDeparturetime() + ":00");
        } else if (currentDest.getData() != null && currentDest.getData().isEvent()) {
            Event event = (Event) currentDest.getData();
            tripParameter.setBikeActive(false);
            tripParameter.clearDepartureTime();

            Date arrivalDate = DateTools.parseISO8601Date(event.getStartDate());
            Date now = new Date();
            // Overrides the caller's tripType: an event that has already started gives GONOW with
            // arrival now, otherwise ARRIVAL at its start.
            tripParameter.setType(arrivalDate.before(now) ? TripParameter.TripType.GONOW : TripParameter.TripType.ARRIVAL);
            tripParameter.setArrivalTime(arrivalDate.before(now) ? now : arrivalDate);
        } else {
            // A plain destination leaves now: arrival is cleared and departure is set to the
            // current time.
            tripParameter.clearDepartureTime();
            tripParameter.clearArrivalTime();
            tripParameter.setDepartureTime(new Date());


            // Car is switched on unless both park options are disabled, so with only
            // DISABLE_TPJOURNEYPARK set it is still on; otherwise the flag keeps what
            // resetToDefaultModes left.
            if (!Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARK") || !Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARKNRIDE")) {
                tripParameter.setCarActive(true);
            }

            tripParameter.setBikeActive(!Contents.get().getNetwork().hasOption("DISABLE_VIEWBIKESTATION"));

        }

        tripParameter.setRideSharingType();

        // Clearing first leaves only the new parameters stored.
        Contents.get().clearTripParameters();
        Contents.get().setTripParameters(tripParameter);

    }

    /**
     * Same steps as the plain-destination path, but with an explicit origin and no flight or event
     * handling.
     */
    public void buildTripParameterFroTo(POI poiFrom, POI poiTo, TripParameter.TripType tripType) {
        TripParameter tripParameter = new TripParameter(ISApp.applicationContext, !NetworkIds.isStivo(), Contents.get().getNetwork().getModes());

        tripParameter.setFrom(poiFrom);
        tripParameter.setTo(poiTo);
        tripParameter.resetToDefaultModes(ISApp.applicationContext, Contents.get().getNetwork().getModes());
        tripParameter.setType(tripType);

        tripParameter.clearDepartureTime();
        tripParameter.clearArrivalTime();
        tripParameter.setDepartureTime(new Date());


        if (!Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARK") || !Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARKNRIDE")) {
            tripParameter.setCarActive(true);
        }

        tripParameter.setBikeActive(!Contents.get().getNetwork().hasOption("DISABLE_VIEWBIKESTATION"));

        tripParameter.setRideSharingType();

        Contents.get().clearTripParameters();
        Contents.get().setTripParameters(tripParameter);

    }
}
