/*
 * Turns a trip's list of steps into map drawing data: markers for departure, arrival, stops, bike
 * stations and parks, point lists grouped by transport mode, and one combined list of every
 * collected position. buildShape fills all of these in a single pass over the steps and then sets
 * shapeLoaded, so later calls do nothing until reset() clears the contents. Whether each segment
 * is bracketed by its step's from and to positions is fixed when the object is created. The object
 * can be parceled; the write order and the read order must match field for field.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripShape implements Parcelable {
    /**
     * Android calls this to rebuild a TripShape from a parcel, using the Parcel constructor.
     */
    public static final Creator<TripShape> CREATOR = new Creator<TripShape>() {
        @Override
        public TripShape createFromParcel(Parcel in) {
            return new TripShape(in);
        }

        @Override
        public TripShape[] newArray(int size) {
            return new TripShape[size];
        }
    };
    /**
     * When true, buildPointsForDraw adds the step's from position at the start of each segment and
     * its to position at the end.
     */
    private final boolean withFromAndToPoints;
    private ArrayList<MarkerOptions> pathFullPoints = new ArrayList<>();
    /**
     * Keyed by line id, so a later step on the same line replaces the segment stored for an
     * earlier one.
     */
    private HashMap<String, ParcelableArrayListLatLng> pathsPointsTC = new HashMap<>();
    private ArrayList<ParcelableArrayListLatLng> pathsPointsWalk = new ArrayList<>();
    private ArrayList<ParcelableArrayListLatLng> pathsPointsBike = new ArrayList<>();
    private ArrayList<ParcelableArrayListLatLng> pathsPointsCar = new ArrayList<>();
    private ArrayList<ParcelableArrayListLatLng> pathsPointsFlight = new ArrayList<>();
    /**
     * Gets every position added by buildShape, from all modes and from the markers, in the order
     * it was added.
     */
    private ParcelableArrayListLatLng fullPoints = new ParcelableArrayListLatLng();
    private boolean shapeLoaded = false;

    private TripShape(boolean withFromAndToPoints) {
        this.withFromAndToPoints = withFromAndToPoints;
    }

    public TripShape() {
        this(true);
    }

    /**
     * Gives a shape whose segments hold only decoded shape points or stop positions, with no from
     * or to endpoints.
     */
    public static TripShape withoutFromAndToPoints() {
        return new TripShape(false);
    }

    public void buildShape(Context c, List<Step> steps) {
        // An empty or null list is logged and leaves shapeLoaded false, so a later call with real
        // steps still builds.
        if (steps == null || steps.isEmpty()) {
            Timber.w(new Exception("steps null"));
            return;
        }

        // A repeated call adds nothing; reset() must run first if the shape is to be rebuilt.
        if (shapeLoaded) return;

        int lastStep = steps.size() - 1;
        int i = 0;
        // The start and end markers are added first, from the first step's origin and the last
        // step's destination.
        addDepartureArrivalPoint(c, steps.get(0).getFrom(), steps.get(lastStep));
        for (Step step : steps) {
            // One icon is made per step from its mode and reused for that step's stop, bike and
            // park markers.
            LayerDrawable icon = ModesKt.getDrawableMap(step.getMode(), c);
            switch (step.getMode()) {
                // Public transport modes add a departure marker and a drawn segment. Per-stop
                // markers and the line's map entry are added only when the step is a PTStep.
                case BUS:
                case RAPIDTRANSIT:
                case METRO:
                case FERRY:
                case FUNICULAR:
                case RAILSHUTTLE:
                case TRAIN:
                case TRAMWAY:
                case COACH:
                    /** Public Transport **/
                    addDeparturePoint(c, step.getFrom(), i, lastStep);
                    ParcelableArrayListLatLng points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);

                    if (step instanceof PTStep) {
                        PTStep stepTC = (PTStep) step;
                        // A marker is added for every stop of the step
                        for (Stop stop : stepTC.getSteps()) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(stop, BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                            fullPoints.add(LocationExtKt.toModel(stop.getPosition()));
                        }
                        // The same points object is both added to fullPoints and stored under the
                        // line id.
                        pathsPointsTC.put(stepTC.getLine().getId(), points);
                    }
                    break;
                case WALK:
                    /** Walk **/
                    addDeparturePoint(c, step.getFrom(), i, lastStep);
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    pathsPointsWalk.add(points);
                    fullPoints.addAll(points);
                    break;
                // Personal bike steps add no departure marker and no station markers, only a
                // segment.
                case PBIKE:
                    /** Personnal Bike **/
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    pathsPointsBike.add(points);
                    fullPoints.addAll(points);
                    break;
                // The step is cast to BikeStep, so a BIKE-mode step of any other class raises
                // ClassCastException.
                case BIKE:
                    /** Shared Bike **/
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    pathsPointsBike.add(points);
                    fullPoints.addAll(points);

                    BikeStep bikeStep = (BikeStep) step;
                    if (bikeStep.getBikeInfoStart() != null) {
                        pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(c, bikeStep.getBikeInfoStart(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                    }
                    if (bikeStep.getBikeInfoEnd() != null) {
                        pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(c, bikeStep.getBikeInfoEnd(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                    }
                    break;
                // Park steps add one marker at the step's origin and draw no segment.
                case PARKANDRIDE:
                case AIRPARK:
                case PARK:
                    /** P&R **/
                    pathFullPoints.add(MapTools.getMarkerItemFromPark(c, step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                    break;
                // Car modes add a segment but no departure marker.
                case CAR:
                case RIDESHARING:
                case RIDESHARINGAD:
                    /** Car **/
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);
                    pathsPointsCar.add(points);
                    break;
                case GATE:
                    /** Airport **/
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);
                    pathsPointsFlight.add(points);
                    break;
                // Other modes add nothing, but i still advances so later indexes stay correct.
                default:
                    break;
            }
            i++;
        }
        shapeLoaded = true;
    }

    private void addDeparturePoint(Context c, Stop from, int step, int lastStep) {
        // The marker is skipped only when step is both 0 and lastStep, that is, for a one-step
        // trip. With lastStep 2 and step 0, 0 != 2 holds and the marker is added.
        if (step != 0 || step != lastStep) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(c, from, R.drawable.ic_place_start_legacy));
            fullPoints.add(LocationExtKt.toModel(from.getPosition()));
        }
    }

    /**
     * The arrival marker sits on the gate step's airport, but fullPoints still gets
     * lastStep.getTo(). A null departureStop is checked only before it is added to fullPoints.
     */
    private void addDepartureArrivalPoint(Context c, Stop departureStop, Step lastStep) {
        pathFullPoints.add(MapTools.getMarkerItemFromStop(c, departureStop, R.drawable.ic_place_start_legacy));

        // For an airport gate step, the arrival marker is placed on the step's airport
        if (lastStep instanceof AirGateStep) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(c, ((AirGateStep) lastStep).getPathSrc().getAirport(), R.drawable.ic_place_end_legacy));
        } else {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(c, lastStep.getTo(), R.drawable.ic_place_end_legacy));
        }

        if (departureStop != null) {
            fullPoints.add(LocationExtKt.toModel(departureStop.getPosition()));
        }
        if (lastStep.getTo() != null) {
            fullPoints.add(LocationExtKt.toModel(lastStep.getTo().getPosition()));
        }
    }

    /**
     * Builds the segment in this order: the from position, then each shape string decoded by
     * MapTools.decode in array order, then the to position. With the flag true and two strings
     * that decode to 3 and 4 points, the segment has 1+3+4+1=9 points.
     */
    private ParcelableArrayListLatLng buildPointsForDraw(Step step, String[] listShape) {
        ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
        if (step.getFrom() != null && withFromAndToPoints) {
            points.add(LocationExtKt.toModel(step.getFrom().getPosition()));
        }
        if (listShape != null && listShape.length > 0) {
            for (String shape : listShape) {
                points.addAll(MapTools.decode(shape));
            }
        } else {
            // When there are no shape strings, a PTStep falls back to its stop positions. Any
            // other step gives only its endpoints, or an empty list if the flag is false.
            if (step instanceof PTStep) {
                PTStep stepTC = (PTStep) step;
                for (Stop stop : stepTC.getSteps()) {
                    points.add(LocationExtKt.toModel(stop.getPosition()));
                }
            }
        }
        if (step.getTo() != null && withFromAndToPoints) {
            points.add(LocationExtKt.toModel(step.getTo().getPosition()));
        }

        return points;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Adding a field means adding it at
     * the same place in both methods.
     */
    public TripShape(Parcel in) {
        in.readList(pathFullPoints, MarkerOptions.class.getClassLoader());
        in.readList(pathsPointsFlight, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsWalk, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsCar, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsBike, ParcelableArrayListLatLng.class.getClassLoader());
        in.readMap(pathsPointsTC, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(fullPoints, ParcelableArrayListLatLng.class.getClassLoader());
        // The flag is read last because it is written last, after the map and fullPoints.
        withFromAndToPoints = in.readByte() != 0;
    }

    /**
     * Returns the internal list itself, so changes made by callers change this shape.
     */
    public List<MarkerOptions> getPathFullPoints() {
        return pathFullPoints;
    }

    public ParcelableArrayListLatLng getFullPoints() {
        return fullPoints;
    }

    public Map<String, ParcelableArrayListLatLng> getPathsPointsTC() {
        return pathsPointsTC;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsFlight() {
        return pathsPointsFlight;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsWalk() {
        return pathsPointsWalk;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsBike() {
        return pathsPointsBike;
    }

    /**
     * Lets callers add or replace a line's segment outside buildShape, under the same line-id key.
     */
    public void addPathPointTC(String key, ParcelableArrayListLatLng points) {
        pathsPointsTC.put(key, points);
    }

    public ArrayList<ParcelableArrayListLatLng> getPathPointsCar() {
        return pathsPointsCar;
    }

    public boolean shapeLoadedFromJourney() {
        return shapeLoaded;
    }

    /**
     * Every collection is cleared here, so a rebuild starts from empty contents.
     */
    public void reset() {
        // Each collection is cleared in place when it exists and recreated only when it is null.
        if (pathFullPoints != null) pathFullPoints.clear();
        else pathFullPoints = new ArrayList<>();

        if (pathsPointsBike != null) pathsPointsBike.clear();
        else pathsPointsBike = new ArrayList<>();

        if (pathsPointsTC != null) pathsPointsTC.clear();
        else pathsPointsTC = new HashMap<>();

        if (pathsPointsWalk != null) pathsPointsWalk.clear();
        else pathsPointsWalk = new ArrayList<>();

        if (pathsPointsCar != null) pathsPointsCar.clear();
        else pathsPointsCar = new ArrayList<>();

        if (pathsPointsFlight != null) pathsPointsFlight.clear();
        else pathsPointsFlight = new ArrayList<>();

        if (fullPoints != null) fullPoints.clear();
        else fullPoints = new ParcelableArrayListLatLng();

        // Clearing the flag lets the next buildShape call run again. withFromAndToPoints is final
        // and is kept.
        shapeLoaded = false;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (markers, flight, walk, car, bike, the public-transport map, fullPoints, then
        // the flag) must mirror the Parcel constructor.
        dest.writeList(this.pathFullPoints);
        dest.writeList(this.pathsPointsFlight);
        dest.writeList(this.pathsPointsWalk);
        dest.writeList(this.pathsPointsCar);
        dest.writeList(this.pathsPointsBike);
        dest.writeMap(this.pathsPointsTC);
        dest.writeList(this.fullPoints);
        dest.writeByte(withFromAndToPoints ? (byte) 1 : (byte) 0);
    }
}
