/*
 * Turns a routing result, a Journey made of Paths, into the ordered list of Step objects shown for
 * a trip. It also turns the JourneySteps of a ride-sharing user journey into Steps. buildSteps
 * walks the paths in order and maps each path's mode string through Transport.from. A per-mode
 * switch then builds a specific Step subclass and fills it through the private set helpers, and
 * addDefaultStepInfos adds the fields common to all steps and appends the step. Flight paths are
 * the exception: they expand into airport steps that are appended directly. After the loop the
 * first and last steps are flagged and a final pass runs over the list. buildStep is a simpler
 * mapping that resolves lines through a LineManager it is given.
 */
package com.is.android.domain.trip.results;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.ridesharing.userjourney.step.VehicleJourneyInfo;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.lines.LineManager;
import com.is.android.domain.trip.results.step.AirCheckStep;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.AirParkStep;
import com.is.android.domain.trip.results.step.AirResumeStep;
import com.is.android.domain.trip.results.step.AirSecurityStep;
import com.is.android.domain.trip.results.step.BikeParkStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarCheckinAndParkStep;
import com.is.android.domain.trip.results.step.CarRentalStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.KickScooterStationStep;
import com.is.android.domain.trip.results.step.KickScooterStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkAndRideStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.RideHailingStep;
import com.is.android.domain.trip.results.step.RideSharingParkStep;
import com.is.android.domain.trip.results.step.RideSharingStep;
import com.is.android.domain.trip.results.step.SecureBikeParkStep;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.domain.trip.results.step.ViaStep;
import com.is.android.domain.trip.results.step.VtcStep;
import com.is.android.domain.trip.results.step.WaitingStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A factory to create journey steps for a journey path.
 */
public class JourneyStepFactory {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private JourneyStepFactory() {
    }

    /**
     * Returns one step per usable path, in path order. Paths whose mode is unknown or that lack
     * required data add nothing, and a flight path can add up to three airport steps, so the list
     * size need not match the path count. isToday selects the hour format and how walk indications
     * are split; isModeFavoriteRoutePlaner makes every step non-editable.
     */
    static List<Step> buildSteps(Context c, TripParameter tripParameter, Journey journey, boolean isToday, boolean isModeFavoriteRoutePlaner) {
        // id starts at -1 and is incremented first thing in each iteration, before any continue.
        // It therefore always equals the index of p in journey.getPaths(), even when earlier paths
        // were skipped.
        int id = -1;
        ArrayList<Step> stepList = new ArrayList<>();
        // Declared once for the whole loop, but only the PARKANDRIDE branch writes it.
        String durationText;

        // The journey-level park is computed once and shared by the PARK, AIRPARK and FLIGHT
        // branches for every path.
        Park park = Journey.getPark(journey);

        for (Path p : journey.getPaths()) {
            id++;
            // Transport.from classifies the raw mode string as a Poi, a Step or a Mode; the
            // branches below test each kind in turn.
            Transport transport = Transport.from(p.getMode());
            if (transport == null) {
                // Something went wrong : there was a mode in the path that's not in our Transport list
                Timber.w(new Exception("Unknown \"transport\"" + p.getMode()));
                // The path is skipped, but id has already advanced, so the indices of later paths
                // stay aligned with the path list.
                continue;
            }

            // When no branch assigns a step it stays null, and nothing is appended for this path
            // at the bottom of the loop.
            Step step = null;

            // Get the step for any specific transport
            if (transport instanceof Transport.Poi) {
                // KICKSCOOTERSTATION is the only poi handled; any other poi leaves step null
                // without logging anything.
                switch (((Transport.Poi) transport).getPoi()) {
                    case KICKSCOOTERSTATION: {
                        KickScooterStationStep stationStep = new KickScooterStationStep(p.getKickScooterStation());
                        stationStep.setActions(p.getActions());
                        stationStep.setStartPoint(p.getStart());
                        stationStep.setTotalcost(p.getCost());
                        step = stationStep;
                        // This colour comes from the Poi mapping, whereas the mode branches take
                        // their colour from the Modes mapping.
                        step.setModeColor(PoiExtKt.getColorRes(Poi.KICKSCOOTERSTATION));
                    }
                    break;
                }
            } else if (transport instanceof Transport.Step) {
                // TODO handle step of type Transport.Step instead of not defined
            } else if (transport instanceof Transport.Mode) {
                // The flag is journey-wide: it becomes true if any path carries free-floating
                // vehicle information, not just the current one. With a walk path holding that
                // information followed by a bike path, the bike path still becomes a
                // FreeFloatingVehicleStep. It only affects the BIKE and KICKSCOOTER branches.
                boolean isFreeFloating = false;
                for (Path journeyPath : journey.getPaths()) { //TODO verify if it manage several free floating path or not anymore
                    if (journeyPath.getFreeFloatingVehicleInformation() != null) {
                        isFreeFloating = true;
                        break;
                    }
                }

                final Modes mode = ((Transport.Mode) transport).getMode();

                // Each case builds one Step subclass. The ride-sharing check-in and check-out
                // modes deliberately build nothing, and any mode without a case is logged through
                // notifyStepNotCreated.
                switch (mode) {
                    case CAR: {
                        CarStep carStep = new CarStep();
                        setCarStep(c, p, carStep);
                        step = carStep;
                    }
                    break;

                    // A bike leg becomes a free-floating step whenever the journey-wide flag is
                    // set, otherwise a regular BikeStep with indications and elevation.
                    case BIKE: {
                        if (isFreeFloating) {
                            FreeFloatingVehicleStep stationStep = new FreeFloatingVehicleStep();
                            setFreeFloatingVehicleStep(p, stationStep);
                            step = stationStep;
                        } else {
                            BikeStep stationStep = new BikeStep();
                            setBikeStep(p, stationStep);
                            step = stationStep;
                        }
                    }
                    break;

                    // Scooters and free-floating cars always become free-floating steps, whatever
                    // the journey-wide flag says.
                    case SCOOTER:
                    case FREEFLOATINGCAR: {
                        FreeFloatingVehicleStep stationStep = new FreeFloatingVehicleStep();
                        setFreeFloatingVehicleStep(p, stationStep);
                        step = stationStep;
                    }
                    break;
                    // Same choice as BIKE: free-floating when the flag is set, otherwise a
                    // KickScooterStep.
                    case KICKSCOOTER: {
                        if (isFreeFloating) {
                            FreeFloatingVehicleStep stationStep = new FreeFloatingVehicleStep();
                            setFreeFloatingVehicleStep(p, stationStep);
                            step = stationStep;
                        } else {
                            KickScooterStep stationStep = new KickScooterStep();
                            setKickScooterStep(p, stationStep);
                            step = stationStep;
                        }
                    }
                    break;

                    // setPrivateBikeStep already sets the from and to stops, so
                    // addDefaultStepInfos skips them for this type.
                    case PBIKE: {
                        PrivateBikeStep privateBikeStep = new PrivateBikeStep();
                        setPrivateBikeStep(p, privateBikeStep);
                        step = privateBikeStep;
                    }
                    break;

                    // All scheduled public transport modes share PTStep; the vehicle journey
                    // supplies line, direction and stops.
                    case BUS:
                    case RAPIDTRANSIT:
                    case METRO:
                    case FERRY:
                    case FUNICULAR:
                    case RAILSHUTTLE:
                    case TRAIN:
                    case TRAMWAY:
                    case COACH:
                    case AERIALLIFT:
                    case LOCALTRAIN:
                    case REGIONALRAIL: {
                        // Make sure we got a line information before building the step
                        if ((p.getVehiclejourney() != null) && (p.getVehiclejourney().getLine() != null)) {
                            PTStep ptsstep = new PTStep();
                            setPTStepData(p, ptsstep);
                            step = ptsstep;
                        } else {
                            Timber.w(new Exception("We did not receive a vehicle journey, or a line. That's bad, and the resulting journey will probably be screwed up. But let's not allow ourselves a crash because we're missing data."));
                        }
                    }
                    break;

                    // The mode set here is later overwritten by addDefaultStepInfos from the
                    // path's mode string. The (int) cast truncates the distance, so 152.9 becomes
                    // 152.
                    case CARCHECKIN: {
                        CarCheckinAndParkStep carCheckinAndParkStep = new CarCheckinAndParkStep();
                        carCheckinAndParkStep.setDistance((int) p.getDistance());
                        carCheckinAndParkStep.setMode(Modes.CARCHECKIN);
                        step = carCheckinAndParkStep;
                    }
                    break;

                    // Same construction as CARCHECKIN, differing only in the mode value.
                    case CARSTREETPARK: {
                        CarCheckinAndParkStep carCheckinAndParkStep = new CarCheckinAndParkStep();
                        carCheckinAndParkStep.setDistance((int) p.getDistance());
                        carCheckinAndParkStep.setMode(Modes.CARSTREETPARK);
                        step = carCheckinAndParkStep;
                    }
                    break;

                    // Both rental modes share one step. Departure and arrival come from the whole
                    // journey's start and arrival times, not from this path.
                    case CARRENTAL:
                        // No break
                    case CARRENTALCHECKIN: {
                        CarRentalStep carRentalStep = new CarRentalStep();
                        carRentalStep.setDeparture(journey.getRealstartdatetime());
                        carRentalStep.setArrival(journey.getArrivaldatetime());
                        setCarRentalStep(c, p, carRentalStep);
                        step = carRentalStep;
                    }
                    break;

                    // Cost, ride-hailing info and actions go through the constructor; the
                    // departure is the journey's real start time.
                    case PRIVATETAXI: {
                        RideHailingStep privatetaxiStep = new RideHailingStep(p.getCost(), p.getRideHailingInfo(), p.getActions());
                        privatetaxiStep.setDeparture(journey.getRealstartdatetime());
                        setRideHailingStep(c, p, privatetaxiStep);
                        step = privatetaxiStep;
                    }
                    break;

                    case VTC: {
                        VtcStep vtcStep = new VtcStep();
                        setVtcStep(c, p, vtcStep);
                        step = vtcStep;
                    }
                    break;

                    // setRideSharingStep needs the journey too, because the ride-sharing operator
                    // is stored at journey level.
                    case RIDESHARING: {
                        RideSharingStep rideSharingStep = new RideSharingStep();
                        setRideSharingStep(journey, p, rideSharingStep);
                        step = rideSharingStep;
                    }
                    break;

                    // The places text is the spot count plus a localized word, for example 40
                    // followed by a space and the string for places. Availability and capacity are
                    // copied only when the path carries a ride-sharing park.
                    case RSP: {
                        RideSharingParkStep rsParkstep = new RideSharingParkStep();
                        RideSharingPark park1 = p.getRideSharingPark();
                        if (p.getStart() != null) rsParkstep.setParkName(p.getStart().getName());
                        rsParkstep.setTotalPlaces(p.getParkingSpots() + " " + c.getResources().getString(R.string.places));
                        if (p.getRideSharingPark() != null) {
                            rsParkstep.setAvailability(park1.getAvailability());
                            rsParkstep.setCapacity(park1.getCapacity());
                            rsParkstep.setAvailableParks(park1.getAvailableparks());
                            rsParkstep.setPark(park1); //TODO field used?
                        }
                        step = rsParkstep;
                    }
                    break;

                    // A step is built only when the vehicle journey has a line; otherwise this
                    // path adds nothing and nothing is logged.
                    case TOD: {
                        String msg = null;
                        Integer inSeconds = null;
                        if (p.getVehiclejourney() != null && p.getVehiclejourney().getLine() != null) {
                            if (p.getBooking() != null) {
                                // A booking duration of 0 and an empty message are both turned
                                // into null, so TODStep receives null for anything absent. For
                                // example, a duration of 0 yields inSeconds == null.
                                if (p.getBooking().getDuration() != null && p.getBooking().getDuration() != 0)
                                    inSeconds = p.getBooking().getDuration();
                                if (p.getBooking().getMessage() != null && !p.getBooking().getMessage().isEmpty())
                                    msg = p.getBooking().getMessage();
                            }

                            step = new TODStep(p.getCost(), inSeconds, p.getActions(), p.getOperatorId(), p.getVehiclejourney().getLine(), msg, p.getDisruptions());
                        }
                    }
                    break;

                    case BIKEPARK: {
                        // The bike park object from the path is passed straight to the step.
                        step = new BikeParkStep(p.getBikePark());
                    }
                    break;

                    case SECUREBIKEPARK:
                        // The nested secure bike park object is taken from the path's wrapper.
                        step = new SecureBikeParkStep(p.getSecureBikePark().getSecureBikePark());
                        break;

                    case BIKESHARINGSTATION: {
                        BikeSharingStationStep sbStep = new BikeSharingStationStep(p.getBikesharingstation());
                        sbStep.setActions(p.getActions());
                        sbStep.setStartPoint(p.getStart());
                        sbStep.setTotalcost(p.getCost());
                        // Modes.valueOf needs the path's mode string to match an enum constant
                        // name exactly; otherwise it throws IllegalArgumentException.
                        sbStep.setModeColor(ModesKt.getColorRes(Modes.valueOf(p.getMode())));
                        step = sbStep;
                    }
                    break;

                    case PARK: {
                        ParkStep parkStep = new ParkStep();
                        // The journey-level park is passed, so availability comes from the park
                        // selected for the journey rather than from this path.
                        setParkStep(c, park, p, parkStep);
                        step = parkStep;
                    }
                    break;

                    case PARKANDRIDE: {
                        ParkAndRideStep parkAndRideStep = new ParkAndRideStep();
                        // Unlike the RSP branch, the park and ride details below are read without
                        // a null check, so this branch expects the path to carry a park and ride.
                        ParkAndRide parkAndRide = p.getParkandride();
                        if (p.getStart() != null)
                            parkAndRideStep.setParkName(p.getStart().getName());
                       
                        // Integer division drops the remainder, so a duration of 605 gives "10
                        // min".
                        durationText = (p.getDuration() / 60) + " min";
                        parkAndRideStep.setTotalTime(durationText);
                        parkAndRideStep.setTotalPlaces(p.getParkingSpots() + " " + c.getResources().getString(R.string.places));
                        parkAndRideStep.setAvailability(parkAndRide.getAvailability());
                        parkAndRideStep.setCapacity(parkAndRide.getCapacity());
                        parkAndRideStep.setAvailableParks(parkAndRide.getAvailableparks());
                        parkAndRideStep.setPark(parkAndRide);
                        step = parkAndRideStep;
                    }
                    break;


                    case AIRPARK: {
                        AirParkStep airparkstep = new AirParkStep();
                        // stepAirPark fills the step from the path's start name and the
                        // journey-level park.
                        stepAirPark(c, park, p, airparkstep);
                        step = airparkstep;
                    }
                    break;

                    case RIDESHARINGAD: {
                        // A plain Step that carries only the shape; the common fields are added
                        // afterwards.
                        step = new Step();
                        if (p.hasShape()) step.setEncodedshapes(p.getRouteProjections());
                    }
                    break;

                    case WALK: {
                        // A WalkStep is created only when the mode string resolves to WALK; the
                        // casts below assume it was created.
                        if (Modes.Companion.fromEnum(p.getMode()) == Modes.WALK) {
                            step = new WalkStep();
                        }

                        ArrayList<Indication> inds;
                        // The indication list is cloned, a shallow copy of ArrayList, so removing
                        // the first entry below leaves the path's own list untouched. The cast
                        // requires getIndications to return an ArrayList.
                        inds = (ArrayList<Indication>) ((ArrayList<Indication>) p.getIndications()).clone();

                        if (isToday) {
                            ((WalkStep) step).setIndications(inds);
                        } else {
                            // When the date is not today, the first instruction is split off. For
                            // example, indications [A, B, C] give a first indication A and a list
                            // [B, C]. With no indications, a localized "go to" text followed by
                            // the end stop's name is used instead.
                            if (!inds.isEmpty()) {
                                ((WalkStep) step).setFirstIndication(p.getIndications().get(0).getInstruction());
                                inds.remove(0);
                                ((WalkStep) step).setIndications(inds);
                            } else {
                                ((WalkStep) step).setFirstIndication(c.getResources().getString(R.string.Go_to) + " " + p.getEnd().getName());
                            }
                        }

                        //add route projection
                        if (p.hasShape()) {
                            ((WalkStep) step).setRouteProjection(p.getRouteProjections());
                        } else {// no projection received, so set a fake projection
                            ((WalkStep) step).setRouteProjectionFake(p.getStart(), p.getEnd());
                        }

                        // The truncated path distance is set directly on the WalkStep.
                        step.setDistance((int) p.getDistance());
                    }
                    break;

                    case WAITING:
                        // Waiting and via steps carry only the common fields added by
                        // addDefaultStepInfos.
                        step = new WaitingStep();
                        break;

                    case VIASTEP:
                        step = new ViaStep();
                        break;

                    // Flight paths never assign step. Their air steps are appended to stepList
                    // directly, so they get no addDefaultStepInfos data (no from/to stop, hours,
                    // mode or duration).
                    case FLIGHT: {
                        // The branch is chosen by comparing the trip's destination mode with 7
                        // first and its origin mode second. When both match, only the
                        // departure-side branch runs. With no tripParameter, or when neither
                        // matches, the flight adds nothing.
                        boolean isParkPresent = (park != null);

                        //from departure place then CheckinStep > Security > Airgate
                        if (tripParameter != null && tripParameter.getTo().getMode() == 7) {

                            //it is a "flight step" from server...So that convert it into: AirCheckstep(optional) + AirSecurityStep + AirGateStep
                            AirFlightPath airFlightPath = p.getFlightpath();
                            AirGateStep airGateStep;
                            AirCheckStep airCheckStep;
                            AirSecurityStep airSecurityStep;

                            if (park != null) {//There is a parking selected by user
                                // The check step is built in both cases but appended only when the
                                // passenger is not already checked in.
                                airCheckStep = new AirCheckStep(airFlightPath.getAircheck(), park, false, airFlightPath.getAlreadycheckedIn(), false);
                            } else {
                                airCheckStep = new AirCheckStep(airFlightPath.getAircheck(), airFlightPath.getAirstoparea(), false, airFlightPath.getAlreadycheckedIn(), false);
                            }

                            if (airFlightPath.getAlreadycheckedIn()) {//Passenger already checked in
                                if (isParkPresent) {//There is a parking selected by user
                                    // When already checked in, the time to security comes from the
                                    // flight path's air park if a park was selected, otherwise
                                    // from its stop area. The time mode is the selected park's, or
                                    // empty.
                                    airSecurityStep = new AirSecurityStep(airFlightPath.getAirsecurity(), airFlightPath.getAircheck(), airFlightPath.getAirpark().getTimetosecurity(), park.getTimemode(), airFlightPath.getAlreadycheckedIn());
                                } else {
                                    airSecurityStep = new AirSecurityStep(airFlightPath.getAirsecurity(), airFlightPath.getAircheck(), airFlightPath.getAirstoparea().getTimetosecurity(), "", airFlightPath.getAlreadycheckedIn());
                                }
                                airSecurityStep.setIsAlreadyCheckIn(true);
                            } else {
                                airSecurityStep = new AirSecurityStep(airFlightPath.getAirsecurity(), airFlightPath.getAircheck(), airFlightPath.getAlreadycheckedIn());
                            }
                            // The gate step receives the flight path, the security data and the
                            // raw path.
                            airGateStep = new AirGateStep(airFlightPath.getAirgate(), airFlightPath, airFlightPath.getAirsecurity(), p);

                            // Steps are appended in the order check, security, gate, and the check
                            // step is dropped when the passenger is already checked in.
                            if (!airFlightPath.getAlreadycheckedIn()) {
                                stepList.add(airCheckStep);
                            }

                            stepList.add(airSecurityStep);
                            stepList.add(airGateStep);
                        } else if (tripParameter != null && tripParameter.getFrom().getMode() == 7) {//from Airport to Destination place then Resume > CheckinStep
                            // The arrival side builds its check step with the two extra flags set
                            // to true, and there is no security or gate step.
                            AirFlightPath airFlightPath = p.getFlightpath();
                            AirCheckStep airCheckStep;

                            if (park != null) {//There is a parking selected by user
                                airCheckStep = new AirCheckStep(airFlightPath.getAircheck(), park, true, airFlightPath.getAlreadycheckedIn(), true);
                            } else {
                                airCheckStep = new AirCheckStep(airFlightPath.getAircheck(), airFlightPath.getAirstoparea(), true, airFlightPath.getAlreadycheckedIn(), true);
                            }

                            AirResumeStep airResumeStep = new AirResumeStep(airFlightPath, p, isParkPresent);

                            // The resume step always comes first, followed by the check step
                            // unless the passenger is already checked in.
                            stepList.add(airResumeStep);
                            if (!airFlightPath.getAlreadycheckedIn()) {
                                stepList.add(airCheckStep);
                            }
                        }
                    }
                    break;

                    case RIDESHARINGCHECKIN:
                    case RIDESHARINGCHECKOUT:
                        // These modes produce no step and are not logged as failures.
                        break;

                    default:
                        // The default logs through notifyStepNotCreated and leaves step null, so
                        // the path adds nothing.
                        notifyStepNotCreated(p);
                        break;
                }
            }

            // Only non-null steps get the common data; airport steps have already been appended
            // and skip this call.
            if (step != null) {
                addDefaultStepInfos(stepList, p, step, id, journey, tripParameter, isToday, isModeFavoriteRoutePlaner);
                // id advances for every path, so it is passed here as the index of the current
                // path in journey.getPaths() for the previous and next mode lookup.
            }
        }


        // The flags are set after the loop, so airport steps can also be the first or last step.
        // setAvoidDeparturesAndArrivals runs last, on the finished list with these flags already
        // set.
        if (!stepList.isEmpty()) {
            Step firstStep = stepList.get(0);
            firstStep.setFirstStep(true);
            Step lastStep = stepList.get(stepList.size() - 1);
            lastStep.setLastStep(true);
            JourneyStepFactoryKtKt.setAvoidDeparturesAndArrivals(stepList);
        }

        return stepList;
    }

    /**
     * Logs the path and its mode at info level when the mode switch has no case for it.
     */
    private static void notifyStepNotCreated(Path p) {
        // Something went wrong : there was a mode in the path that we can't handle (the mapping failed)
        Timber.i("Could not create a step for path item " + p);
        Timber.i("Mode for this path is " + p.getMode());
    }

    /**
     * Set data common to every step
     *
     * @param result result list of steps
     * @param p      path
     * @param step   current step
     */
    private static void addDefaultStepInfos(ArrayList<Step> result, Path p, Step step, int currentstep, Journey journey, TripParameter param, boolean isToday, boolean isModeFavoriteRoutePlaner) {
        // PrivateBikeStep receives its stops in setPrivateBikeStep, so they are not set a second
        // time here.
        if (!(step instanceof PrivateBikeStep)) {
            step.setFromStop(p.getStart());
            step.setToStop(p.getEnd());
        }
        // Transport and mode are recomputed from the path's mode string, overwriting any mode a
        // builder set earlier, such as the CARCHECKIN or free-floating mode.
        step.setTransport(Transport.from(p.getMode()));
        step.setMode(Modes.Companion.fromEnum(p.getMode()));

        // Neighbours are read from the raw path list, including paths that produced no step. For
        // paths [WALK, BUS, WALK] and currentstep 1, both previous and next are WALK. The first
        // path gets no previous mode and the last gets no next mode.
        if (currentstep < journey.getPaths().size() - 1) {
            step.setNextMode(Modes.Companion.fromEnum(journey.getPaths().get(currentstep + 1).getMode()));
            step.setNextTransport(Transport.from(journey.getPaths().get(currentstep + 1).getMode()));
        }
        if (currentstep >= 1) {
            step.setPreviousMode(Modes.Companion.fromEnum(journey.getPaths().get(currentstep - 1).getMode()));
            step.setPreviousTransport(Transport.from(journey.getPaths().get(currentstep - 1).getMode()));
        }

        Date departureDate = p.getDepartureDate();
        Date arrivalDate = p.getArrivalDate();

        // Dates of today are formatted with getHoursWithHSymbol and other dates with getHours; a
        // missing date gives an empty string.
        String departure = departureDate != null ? isToday ? DateTools.getHoursWithHSymbol(departureDate) : DateTools.getHours(departureDate) : "";
        String arrival = arrivalDate != null ? isToday ? DateTools.getHoursWithHSymbol(arrivalDate) : DateTools.getHours(arrivalDate) : "";

        step.setDepartureHour(departure);
        step.setArrivalHour(arrival);

        // arrivalAt is the arrival time in epoch milliseconds and stays unset when the path has no
        // arrival date.
        if (arrivalDate != null) {
            step.setArrivalAt(arrivalDate.getTime());
        }

        step.setOrigin(p.getOrigin());
        step.setDuration((int) p.getDuration());
        // Steps built for the favourite route planner mode are made read-only.
        step.setEditable(!isModeFavoriteRoutePlaner);
        if (param != null) {
            // Accessibility display follows the trip parameter only when one is given; otherwise
            // the step keeps its default.
            step.setDisplayAccessibilies(param.shouldDisplayAccessibilityInfoInJourney());
        }
        step.setExitPoint(p.getExitPoint());
        step.setNotes(p.getNotes());
        step.setFareInformation(p.getFareInformation());
        // Appending here, at the end, keeps the result in path order.
        result.add(step);
    }

    /**
     * Copies vehicle-journey, line and stop data into the PT step. PMR starts as false and becomes
     * true only if the saved copy of the line has a mobility facility marked PMR.
     */
    private static void setPTStepData(Path p, PTStep ptsstep) {
        VehicleJourney v = p.getVehiclejourney();

        if (v != null) {
            Line lineMetaData = v.getLine();

            ptsstep.setVehiclejourneyid(v.getId());
            ptsstep.setLineMobilityfacility(v.getLineMobilityfacility());
            ptsstep.setName(v.getName());
            ptsstep.setDestinationDisplay(v.getDestinationdisplay());
            ptsstep.setDirection(v.getDirection());
            ptsstep.setPmr(false);

            if (lineMetaData != null) {
                // We'll be using the fields "url" so let's move the values out of the old unused fields
                lineMetaData.setColor(lineMetaData.getColoururl());
                lineMetaData.setTextcolor(lineMetaData.getTextcoloururl());

                // Set line metadata from the line we found in the vehiclejourney
                ptsstep.setLine(lineMetaData);

                // We fetch the previously saved copy of the line
                Line line = Contents.get().getLineManager().getLineById(lineMetaData.getId());
                if (line != null) {
                    // From the line, we get the lineMobilityFacility
                    LineMobilityfacility lmf = line.getMobilityfacility();
                    if (lmf != null) {
                        // And from the lineMobilityFacility, we get the PMR accessibility information
                        ptsstep.setPmr(lmf.isPmr());
                    }
                }
            }
        }

        // Start and end are read without null checks, so both are expected to be present for
        // public transport paths. Latitude and longitude are stored only for the departure.
        ptsstep.setDepartureStation(p.getStart().getName());
        ptsstep.setDepartureStopAreaId(p.getStart().getStopareaid());
        ptsstep.setDepartureStopAreaLat(p.getStart().getLat());
        ptsstep.setDepartureStopAreaLon(p.getStart().getLon());

        ptsstep.setArrivalStation(p.getEnd().getName());
        ptsstep.setArrivalStopAreaId(p.getEnd().getStopareaid());

        // The stop points are copied into a new list, so later changes to the step's list do not
        // affect the path.
        ptsstep.setSteps(new ArrayList<>(p.getStoppoints()));

        // The projection is set only when the array is non-empty; the array itself is expected to
        // be non-null.
        if (p.getRouteProjections().length > 0) {
            ptsstep.setRouteProjection(p.getRouteProjections());
        }

        ptsstep.setDisruptions(p.getDisruptions());
        ptsstep.setActions(p.getActions());
    }

    /**
     * Fills a car step with shape, distance, indications, a traffic delay text and the section
     * data of the extended shape.
     */
    private static void setCarStep(Context c, Path p, CarStep carStep) {
        if (p.hasShape()) carStep.setRouteProjection(p.getRouteProjections());

        carStep.setDistance((int) p.getDistance());

        List<Indication> indications;
        indications = p.getIndications();

        if ((indications != null) && !indications.isEmpty()) {
            carStep.setIndications(indications);
        }

        // delayTraffic = duration - durationTraffic. With a duration of 1200 and a durationTraffic
        // of 1500 it is -300, and the text becomes "+ " followed by the formatted 300. A positive
        // value gets a "-" prefix, and 0 sets no traffic info.
        Long delayTraffic = p.getDuration() - p.getDurationTraffic();

        if (delayTraffic < 0) {
            String delay = "+ " + FormatTools.formatMinutes(Math.abs(delayTraffic), c.getString(R.string.suffix_unit_hour) + " " + c.getString(R.string.suffix_unit_minutes));
            carStep.setinfosTraffic(delay);
        } else if (delayTraffic > 0) {
            String delay = "-" + FormatTools.formatMinutes(Math.abs(delayTraffic), c.getString(R.string.suffix_unit_hour)) + " " + c.getString(R.string.suffix_unit_minutes);
            carStep.setinfosTraffic(delay);
        }

        if (p.getExtendedShape() != null) {
            carStep.setSectionInfos(p.getExtendedShape().getSectionInfos());
            carStep.setDistances(p.getExtendedShape().getDistances());
        }
    }

    /**
     * Fills a ride-sharing step from the path and takes the operator from the journey.
     */
    private static void setRideSharingStep(Journey journey, Path p, RideSharingStep rideSharingStep) {
        if (p.hasShape()) rideSharingStep.setRouteProjection(p.getRouteProjections());
        rideSharingStep.setDistance((int) p.getDistance());
        List<Indication> indications = p.getIndications();

        rideSharingStep.setModeColor(ModesKt.getColorRes(Modes.valueOf(p.getMode())));

        // Only the first user journey of the path is used; the list is expected to hold at least
        // one entry.
        UserJourney userJourney = p.getUserjourneys().get(0);

        rideSharingStep.setUserJourney(userJourney);
        // Seat counts are copied only when the user journey and its vehicle are present.
        if (userJourney != null && userJourney.getVehicle() != null) {
            rideSharingStep.setAvailableSeats(userJourney.getVehicle().getAvailableseats());
            rideSharingStep.setPlacesAvailability(userJourney.getVehicle().isPlacesAvailability());
        }

        rideSharingStep.setCost(p.getCost());
        rideSharingStep.setRidesharingOperator(journey.getRidesharingOperator());
        rideSharingStep.setActions(p.getActions());
        rideSharingStep.setOperatorId(p.getOperatorId());
        // addDefaultStepInfos sets the same origin again afterwards.
        rideSharingStep.setOrigin(p.getOrigin());
    }

    /**
     * Copies rental, station, cost, actions and start point. The Context parameter is not read
     * here.
     */
    private static void setCarRentalStep(Context c, Path p, CarRentalStep carRentalStep) {
        //Set specific data
        carRentalStep.setDistance((int) p.getDistance());
        carRentalStep.setCarRental(p.getCarRental());
        carRentalStep.setCarRentalStation(p.getCarRentalStation());
        carRentalStep.setCost(p.getCost());
        // Modes.valueOf needs the mode string to be an exact enum constant name.
        carRentalStep.setModeColor(ModesKt.getColorRes(Modes.valueOf(p.getMode())));
        carRentalStep.setActions(p.getActions());
        carRentalStep.setStartPoint(p.getStart());

        List<Indication> indications = p.getIndications();

        // Indications are set only when there is at least one, so an empty list leaves the step's
        // default.
        if (indications != null && !indications.isEmpty())
            carRentalStep.setIndications(indications);
    }

    /**
     * Fills a VTC step with shape, distance, VTC info, cost, indications, colour and actions.
     */
    private static void setVtcStep(Context c, Path p, VtcStep vtcStep) {
        // Set route projection
        if (p.hasShape()) vtcStep.setRouteProjection(p.getRouteProjections());

        vtcStep.setDistance((int) p.getDistance());

        vtcStep.setVtcInfo(p.getVtcInfo());

        vtcStep.setCost(p.getCost());

        List<Indication> indications = p.getIndications();

        if (indications != null && !indications.isEmpty()) {
            vtcStep.setIndications(indications);
        }
        // Unlike the rental and ride-sharing helpers, the colour uses Modes.Companion.fromEnum
        // rather than Modes.valueOf.
        vtcStep.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(p.getMode())));
        vtcStep.setActions(p.getActions());
    }

    /**
     * The shape goes into the encoded shapes field, not into the route projection as in the car
     * and VTC helpers.
     */
    private static void setRideHailingStep(Context c, Path p, RideHailingStep privateTaxiStep) {
        if (p.hasShape()) privateTaxiStep.setEncodedshapes(p.getRouteProjections());
        privateTaxiStep.setDistance((int) p.getDistance());

        privateTaxiStep.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(p.getMode())));
    }

    /**
     * Fills a free-floating step used for bike, scooter, kick scooter and free-floating car paths.
     */
    private static void setFreeFloatingVehicleStep(Path p, FreeFloatingVehicleStep stationStep) {
        if (p.hasShape()) stationStep.setEncodedshapes(p.getRouteProjections());
        stationStep.setDistance((int) p.getDistance());

        // The regular free-floating information is preferred; the check-in variant is used only
        // when it is absent.
        if (p.getFreeFloatingVehicleInformation() != null) {
            stationStep.setFreeFloatingInfo(p.getFreeFloatingVehicleInformation());
        } else if (p.getFreeFloatingVehicleInformationCheckIn() != null) {
            stationStep.setFreeFloatingInfo(p.getFreeFloatingVehicleInformationCheckIn());
        }

        if (p.getActions() != null && !p.getActions().isEmpty()) {
            stationStep.setActions(p.getActions());
        }

        stationStep.setCost(p.getCost());
        // The nullable lookup tolerates an unknown mode here, but addDefaultStepInfos later
        // overwrites the mode using fromEnum.
        final Modes mode = Modes.Companion.fromEnumNullable(p.getMode());
        stationStep.setMode(mode);
        stationStep.setModeColor(ModesKt.getColorRes(mode));

        List<Indication> inds = p.getIndications();
        if (inds != null && !inds.isEmpty()) {
            stationStep.setIndications(inds);
        }
    }

    /**
     * The start name is read without a null check, unlike setParkStep. The duration text is
     * formatMinutes with the hour suffix, followed by " min".
     */
    private static void stepAirPark(Context c, Park selected, Path p, AirParkStep airparkstep) {
        airparkstep.setParkName(p.getStart().getName());
        String durationText = FormatTools.formatMinutes(p.getDuration(), c.getString(R.string.suffix_unit_hour)) + " min";
        airparkstep.setTotalTime(durationText);
        airparkstep.setTotalPlaces(p.getParkingSpots() + " " + c.getResources().getString(R.string.places));
        // Availability, pricing and the timing fields come only from the journey-level park;
        // without one they stay unset.
        if (selected != null) {
            airparkstep.setAvailability(selected.getAvailability());
            airparkstep.setCapacity(selected.getCapacity());
            airparkstep.setAvailableParks(selected.getAvailableparks());
            airparkstep.setPriceinfo(selected.getPriceinfo());
            airparkstep.setGeneralinfo(selected.getGeneralinfo());
            airparkstep.setTimetocheck(selected.getTimetocheck());
            airparkstep.setTimetosecurity(selected.getTimetosecurity());
        }
    }

    /**
     * The park name is set only when the path has a start point. The place count comes from the
     * path, and the remaining details come from the selected park.
     */
    private static void setParkStep(Context c, Park selected, Path p, ParkStep parkStep) {
        if (p.getStart() != null) parkStep.setParkName(p.getStart().getName());
        String durationText = FormatTools.formatMinutes(p.getDuration(), c.getString(R.string.suffix_unit_hour)) + " min";
        parkStep.setTotalTime(durationText);
        parkStep.setTotalPlaces(p.getParkingSpots() + " " + c.getResources().getString(R.string.places));
        if (selected != null) {
            // This writes the path's actions onto the shared journey-level Park object, so when
            // several PARK paths exist the last one processed wins.
            selected.setActions(p.getActions());
            parkStep.setAvailability(selected.getAvailability());
            parkStep.setCapacity(selected.getCapacity());
            parkStep.setAvailableParks(selected.getAvailableparks());
            parkStep.setPark(selected);
        }
    }

    /**
     * Also sets the from and to stops, which is why addDefaultStepInfos skips them for this type.
     */
    private static void setPrivateBikeStep(Path p, PrivateBikeStep privateBikeStep) {
        privateBikeStep.setFromStop(p.getStart());
        privateBikeStep.setToStop(p.getEnd());
        List<Indication> indications;
        indications = p.getIndications();

        if (indications != null && !indications.isEmpty()) {
            privateBikeStep.setFirstIndication(indications.get(0).getInstruction());
            privateBikeStep.setIndications(indications);

            // The arrival bike park is attached only inside the indications check, so a path
            // without indications never gets one.
            if (p.getArrivalBikePark() != null)
                privateBikeStep.setArrivalBikePark(p.getArrivalBikePark());
        }

        if (p.getExtendedShape() != null) {
            privateBikeStep.setSectionInfos(p.getExtendedShape().getSectionInfos());
            privateBikeStep.setDistances(p.getExtendedShape().getDistances());
        }

        if (p.hasShape()) privateBikeStep.setRouteProjection(p.getRouteProjections());

        if (p.getElevation() != null) privateBikeStep.setElevation(p.getElevation());
        privateBikeStep.setDistance((int) p.getDistance());
    }

    /**
     * The first indication's instruction is copied as a separate field while the full list is also
     * kept.
     */
    private static void setBikeStep(Path p, BikeStep bikeStep) {
        List<Indication> indications;
        indications = p.getIndications();

        if (indications != null && !indications.isEmpty()) {
            bikeStep.setFirstIndication(indications.get(0).getInstruction());
            bikeStep.setIndications(indications);
        }

        if (p.hasShape()) bikeStep.setRouteProjection(p.getRouteProjections());

        if (p.getExtendedShape() != null) {
            bikeStep.setSectionInfos(p.getExtendedShape().getSectionInfos());
            bikeStep.setDistances(p.getExtendedShape().getDistances());
        }

        if (p.getElevation() != null) bikeStep.setElevation(p.getElevation());

        bikeStep.setDistance((int) p.getDistance());
        bikeStep.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(p.getMode())));
    }

    /**
     * Same filling as setBikeStep, except that the colour is always the KICKSCOOTER colour,
     * whatever the path's mode.
     */
    private static void setKickScooterStep(Path p, KickScooterStep stationStep) {
        List<Indication> indications = p.getIndications();

        if (indications != null && !indications.isEmpty()) {
            stationStep.setFirstIndication(indications.get(0).getInstruction());
            stationStep.setIndications(indications);
        }

        if (p.hasShape()) stationStep.setRouteProjection(p.getRouteProjections());
        if (p.getExtendedShape() != null) {
            stationStep.setSectionInfos(p.getExtendedShape().getSectionInfos());
            stationStep.setDistances(p.getExtendedShape().getDistances());
        }

        if (p.getElevation() != null) stationStep.setElevation(p.getElevation());

        stationStep.setDistance((int) p.getDistance());
        stationStep.setModeColor(ModesKt.getColorRes(Modes.KICKSCOOTER));
    }

    /**
     * Check the paths list and return the ride sharing one.
     *
     * @param journey journey
     * @return Path of ride sharing in a step
     */
    public static Path rideSharingPathAvailable(Journey journey) {
        // Returns the first path whose mode string equals the RIDESHARING mode string, or null
        // when there is none. Each path's mode must be non-null for the equals call.
        for (Path path : journey.getPaths()) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Maps each user journey step to one Step in the same order. Only the listed public transport
     * modes become PTSteps; every other mode, including those that buildSteps treats as public
     * transport such as AERIALLIFT, becomes a plain Step. No first or last flags and no neighbour
     * modes are set.
     */
    public static List<Step> buildStep(List<JourneyStep> userJourneySteps, LineManager lineManager) {

        List<Step> steps = new ArrayList<>();

        for (JourneyStep userStep : userJourneySteps) {
            switch (userStep.getMode()) {
                case RAPIDTRANSIT:
                case BUS:
                case METRO:
                case RAILSHUTTLE:
                case FERRY:
                case FUNICULAR:
                case TRAIN:
                case TRAMWAY:
                case COACH: {
                    PTStep ptStep = new PTStep();
                    ptStep.setMode(userStep.getMode());
                    ptStep.setDeparture(userStep.getDeparture());
                    ptStep.setArrival(userStep.getArrival());
                    ptStep.setEncodedshapes(userStep.getEncodedshapes());
                    // The same encoded shapes feed both the encoded shapes field and the route
                    // projection.
                    ptStep.setRouteProjection(userStep.getEncodedshapes());
                    ptStep.setFrom(userStep.getFrom());
                    ptStep.setTo(userStep.getTo());
                    ptStep.setDuration(userStep.getDuration());
                    ptStep.setDistance(userStep.getDistance());
                    setVehicleJourneyOrLineInfo(userStep, ptStep, lineManager);
                    steps.add(ptStep);
                }
                break;
                default:
                    Step step = new Step();
                    step.setMode(userStep.getMode());
                    step.setDeparture(userStep.getDeparture());
                    step.setArrival(userStep.getArrival());
                    step.setEncodedshapes(userStep.getEncodedshapes());
                    step.setFrom(userStep.getFrom());
                    step.setTo(userStep.getTo());
                    step.setDuration(userStep.getDuration());
                    step.setDistance(userStep.getDistance());
                    steps.add(step);
                    break;
            }
        }

        return steps;
    }

    /**
     * The line is looked up first by the vehicle id, then by the vehicle journey info's line id,
     * but only if no line was found yet.
     */
    private static void setVehicleJourneyOrLineInfo(JourneyStep userStep, PTStep ptStep, LineManager lineManager) {
        if (userStep.getVehicle() != null) {
            Line line = lineManager.getLineById(userStep.getVehicle().id);
            if (line != null) ptStep.setLine(line);
        }

        if (userStep.getVehicleJourneyInfo() != null) {
            VehicleJourneyInfo userStepVehicleJourneyInfo = userStep.getVehicleJourneyInfo();

            if (ptStep.getLine() == null) {
                Line line = lineManager.getLineById(userStep.getVehicleJourneyInfo().getLineId());
                if (line != null) ptStep.setLine(line);
            }

            // The stops get an empty list when the info has no stops. When there is no vehicle
            // journey info at all, the step's stops are left untouched.
            if (userStepVehicleJourneyInfo.hasStops()) {
                ptStep.setSteps(userStepVehicleJourneyInfo.getStops());
            } else {
                ptStep.setSteps(new ArrayList<>());
            }
        }
    }

}
