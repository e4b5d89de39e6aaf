/*
 * Turns a trip's ordered list of steps into map drawing data: marker options, point lists grouped
 * by kind of path, and one flat list of every coordinate used. buildShape walks the steps once and
 * dispatches first on the step's transport type, then on its mode. It decodes encoded route
 * projections through buildPointsForDraw and appends each result both to a per-mode collection and
 * to fullPoints. The shapeLoaded flag stops a second build until reset empties the collections and
 * clears the flag. The object is Parcelable, so writeToParcel and the Parcel constructor must
 * write and read the fields in the same order.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.PolyUtil;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.KickScooterStationStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.MapBitmapDescriptorTools;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineData;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TripShapeV2 implements Parcelable {

    /**
     * Marker options for every drawn marker: stop markers, station or vehicle icons, circle
     * markers and the departure and arrival pins. They are appended in step order.
     */
    private ArrayList<MarkerOptions> pathFullPoints;
    /**
     * Flat list of every coordinate added by buildShape, used by containsLocation.
     * addDepartureArrivalPoint inserts the trip start at index 0 and appends the end.
     */
    private ParcelableArrayListLatLng fullPoints;
    /**
     * Public transport polylines keyed by line id, TC_KEY_SEPARATOR and line colour URL. Steps
     * that produce the same key are merged into a single list.
     */
    private HashMap<String, List<ParcelableArrayListLatLng>> pathsPointsTC;
    private List<ParcelableArrayListLatLng> pathsPointsFlight;
    private List<ParcelableArrayListLatLng> pathsPointsWalk;
    private List<ParcelableArrayListLatLng> pathsPointsExitDirection;
    private List<ParcelableArrayListLatLng> pathsPointsCar;
    private List<ParcelableArrayListLatLng> pathsPointsBike;
    /**
     * Unlike the other path collections, each entry carries its own colour together with one
     * decoded segment of a TOD step.
     */
    private List<PolylineData> pathPointsTOD;
    /**
     * Set once buildShape has run with a context and a non-empty step list. It blocks a second
     * build that would append the same points again, is cleared by reset and is carried through
     * the parcel.
     */
    private boolean shapeLoaded;

    /**
     * Every collection starts empty, so buildShape can append without null checks.
     * extendedPathPoints and extendedPathSectionInfos are initialised at their declarations.
     */
    public TripShapeV2() {
        pathFullPoints = new ArrayList<>();
        pathsPointsTC = new HashMap<>();
        pathsPointsExitDirection = new ArrayList<>();
        pathsPointsWalk = new ArrayList<>();
        pathsPointsBike = new ArrayList<>();
        pathsPointsCar = new ArrayList<>();
        pathsPointsFlight = new ArrayList<>();
        pathPointsTOD = new ArrayList<>();
        fullPoints = new ParcelableArrayListLatLng();
        shapeLoaded = false;
    }


    /**
     * Accumulates into the fields; it does not replace them. withFilledMarker is passed on to
     * MapBitmapDescriptorTools for public transport stop markers, and
     * withDepartureAndArrivalMarker adds start and end pins after all steps have been processed.
     */
    public void buildShape(Context context, List<Step> steps, boolean withFilledMarker, boolean withDepartureAndArrivalMarker) {
        // A fresh map for each build, shared by every public transport step's call to
        // getBitmapDescriptor during this build.
        HashMap<String, BitmapDescriptor> markerBD = new HashMap<>();

        // A null or empty step list only logs a warning: nothing is built and shapeLoaded keeps
        // its value.
        if (steps != null && !steps.isEmpty()) {
            // If a shape is already loaded or there is no context, the call does nothing. A caller
            // must call reset() before building again.
            if (!this.shapeLoaded && context != null) {
                // Used after the loop to take the arrival pin from the final step.
                int lastIndex = steps.size()-1;
                for (Step s : steps) {
                    // For a POI transport, only a kick-scooter station adds a marker.
                    if (s.getTransport() instanceof Transport.Poi) {
                        final Transport.Poi tPOI = (Transport.Poi) s.getTransport();
                        Poi poi = tPOI.getPoi();
                        Bitmap poiBitmap = ConvertersKt.toNullableBitmap(PoiExtKt.getDrawableMap(poi, context));
                        // bd is null when the POI drawable yields no bitmap, and it is passed on
                        // as is.
                        BitmapDescriptor bd = poiBitmap == null ? null : BitmapDescriptorFactory.fromBitmap(poiBitmap);

                        // The cast requires that a step with this POI is a KickScooterStationStep;
                        // any other step class throws ClassCastException.
                        if (poi == Poi.KICKSCOOTERSTATION)
                            this.pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(context, ((KickScooterStationStep)s).getKickScooterStation(), bd));
                    } else if (s.getTransport() instanceof Transport.Step) {
                        // nothing to draw for this transport type
                    } else if (s.getTransport() instanceof Transport.Mode) {
                        final Transport.Mode tMode = (Transport.Mode) s.getTransport();

                        Modes mode = tMode.getMode();
                        // The mode icon drawable. The RSP, PARKANDRIDE, PARK and ride-sharing
                        // cases check it for null before building a marker.
                        LayerDrawable dr = ModesKt.getDrawableMap(mode, context);

                        switch (mode) {
                            case WALK:
                                // addPathDepartureArrivalStops returns early for WALK mode, so
                                // this call adds no circle markers.
                                addPathDepartureArrivalStops(context, s, Color.BLACK);
                                // With no route projection and a non-PT step, the result is an
                                // empty list, so no fallback segment is added and the walk draws
                                // nothing.
                                List<ParcelableArrayListLatLng> points = buildPointsForDraw(s, s.getRouteProjection());
                                // A single projection that decoded to no points is followed by a
                                // straight from-to segment. The empty list stays in front of the
                                // new one.
                                if (points.size() == 1 && points.get(0).isEmpty()) {
                                    ParcelableArrayListLatLng geoPoint = new ParcelableArrayListLatLng();
                                    geoPoint.add(LocationExtKt.toModel(s.getFrom().getPosition()));
                                    geoPoint.add(LocationExtKt.toModel(s.getTo().getPosition()));
                                    points.add(geoPoint);
                                }
                                // Walk segments go to the walk collection and also to fullPoints,
                                // so that containsLocation covers them.
                                this.pathsPointsWalk.addAll(points);
                                for (ParcelableArrayListLatLng point : points) {
                                    fullPoints.addAll(point);
                                }
                                break;
                            case RAPIDTRANSIT:
                            case METRO:
                            case FERRY:
                            case FUNICULAR:
                            case COACH:
                            case BUS:
                            case RAILSHUTTLE:
                            case AERIALLIFT:
                            case TRAMWAY:
                            case TRAIN:
                            case LOCALTRAIN:
                                // Gives one polyline per encoded projection, or, for a PTStep with
                                // no projection, one single-point list per stop.
                                List<ParcelableArrayListLatLng> listPoints = buildPointsForDraw(s, s.getRouteProjection());
                                for (ParcelableArrayListLatLng point : listPoints) {
                                    fullPoints.addAll(point);
                                }
                                // A step of these modes that is not a PTStep contributes only to
                                // fullPoints: no markers and no TC entry.
                                if (s instanceof PTStep) {
                                    PTStep ptStep = (PTStep) s;
                                    // Circle markers at the step's origin and destination,
                                    // coloured with the line's display colour.
                                    addPathDepartureArrivalStops(context, s, ptStep.getLineColorToDisplay());

                                    // All stop markers of this step share one descriptor.
                                    BitmapDescriptor markerBitmapDescriptor = MapBitmapDescriptorTools.getBitmapDescriptor(context, markerBD, withFilledMarker, s);

                                    for (Stop stop : ptStep.getSteps()) {
                                        LatLng latLng = LocationExtKt.toModel(stop.getPosition());
                                        // Both coordinates must be non-zero, so a stop at latitude
                                        // 0 and longitude 12 is skipped as well as one at 0, 0.
                                        if (latLng.latitude != 0 && latLng.longitude != 0) {
                                            this.pathFullPoints.add(MapTools.getMarkerItemFromStop(stop, markerBitmapDescriptor));
                                            // Stop positions go into fullPoints even when the
                                            // polyline already passes through them.
                                            fullPoints.add(LocationExtKt.toModel(stop.getPosition()));
                                        }
                                    }

                                    // For example, line id L1 with colour URL u gives the key
                                    // L1##u.
                                    String id = ptStep.getLine().getId() + TC_KEY_SEPARATOR + ptStep.getLine().getColoururl();
                                    // A later step on the same key appends into the list already
                                    // stored, which may be an earlier step's listPoints object.
                                    // The put stores that same instance again.
                                    if (this.pathsPointsTC.containsKey(id)) {
                                        List<ParcelableArrayListLatLng> pathTC = this.pathsPointsTC.get(id);
                                        pathTC.addAll(listPoints);
                                        this.pathsPointsTC.put(id, pathTC);
                                    } else {
                                        this.pathsPointsTC.put(id, listPoints);
                                    }
                                }
                                break;
                            case RSP:
                            case PARKANDRIDE:
                                // A marker at the step's origin, shown only when the mode has an
                                // icon. No polyline is drawn.
                                if (dr != null) {
                                    this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(dr))));
                                }
                                break;
                            case KICKSCOOTER:
                            case BIKE:
                            case PBIKE:
                            case SCOOTER:
                                List<ParcelableArrayListLatLng> stepPoints;

                                // An extended step with section infos is drawn section by section
                                // into extendedPathPoints instead of the bike collection.
                                if (s instanceof ExtendedInfoStep) {
                                    ExtendedInfoStep extendedInfoStep = (ExtendedInfoStep) s;
                                    if (extendedInfoStep.getSectionInfos() != null) {
                                        // The section infos are appended to the shared list. The
                                        // loop below gathers polylines in the order of that list
                                        // and skips any section without an entry. These polylines
                                        // feed only fullPoints.
                                        this.extendedPathSectionInfos.addAll(extendedInfoStep.getSectionInfos());
                                        this.extendedPathPoints.putAll(buildExtendedPointsForDraw(extendedInfoStep));
                                        stepPoints = new ArrayList<>();


                                        for (SectionInfo sectionInfo : this.extendedPathSectionInfos) {
                                            List<ParcelableArrayListLatLng> extendedPathPoints = this.extendedPathPoints.get(sectionInfo);
                                            if (extendedPathPoints != null) {
                                                stepPoints.addAll(extendedPathPoints);
                                            }
                                        }
                                    } else {
                                        // An extended step without section infos falls back to its
                                        // plain projection in the bike collection.
                                        stepPoints = buildPointsForDraw(s, s.getRouteProjection());
                                        this.pathsPointsBike.addAll(stepPoints);
                                    }
                                } else if (s instanceof FreeFloatingVehicleStep) {
                                    // A free-floating vehicle gets a marker at the origin with its
                                    // own mode icon, then its route goes to the bike collection.
                                    this.pathFullPoints.add(MapTools.getMarkerItemFromStop(
                                            s.getFrom(),
                                            BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(s.getMode(), context)))
                                    ));

                                    stepPoints = buildPointsForDraw(s, s.getRouteProjection());
                                    this.pathsPointsBike.addAll(stepPoints);
                                } else {
                                    stepPoints = buildPointsForDraw(s, s.getRouteProjection());
                                    this.pathsPointsBike.addAll(stepPoints);
                                }

                                // Every branch above assigns stepPoints, so each bike-like step
                                // reaches fullPoints.
                                for (ParcelableArrayListLatLng point : stepPoints) {
                                    fullPoints.addAll(point);
                                }
                                break;
                            case BIKESHARINGSTATION:
                                // A station marker with no polyline. The step must be a
                                // BikeSharingStationStep or the cast throws.
                                BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(dr));
                                this.pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(context, ((BikeSharingStationStep)s).getBikeSharingStation(), bd));
                                break;
                            case CARRENTAL:
                            case CAR:
                            case VTC:
                            case PRIVATETAXI:
                                List<ParcelableArrayListLatLng> stepPointList;
                                // Here the car step's list replaces the shared section list rather
                                // than being appended, so getExtendedPathSectionInfos then returns
                                // this step's sections.
                                if (s instanceof CarStep && ((CarStep)s).getSectionInfos()!=null) {
                                    CarStep carStep = (CarStep) s;
                                    this.extendedPathSectionInfos = carStep.getSectionInfos();
                                    this.extendedPathPoints.putAll(buildExtendedPointsForDraw(carStep));
                                    stepPointList = new ArrayList<>();


                                    for (SectionInfo sectionInfo : this.extendedPathSectionInfos) {
                                        List<ParcelableArrayListLatLng> extendedPathPoints = this.extendedPathPoints.get(sectionInfo);
                                        if (extendedPathPoints != null) {
                                            stepPointList.addAll(extendedPathPoints);
                                        }
                                    }
                                } else {
                                    // A car step without section infos is drawn from its
                                    // projection into the car collection.
                                    stepPointList = buildPointsForDraw(s, s.getRouteProjection());
                                    this.pathsPointsCar.addAll(stepPointList);
                                }

                                for (ParcelableArrayListLatLng point : stepPointList) {
                                    fullPoints.addAll(point);
                                }

                                break;
                            case RIDESHARING:
                                // Ride sharing is always drawn from the projection into the car
                                // collection, with no markers.
                                List<ParcelableArrayListLatLng> carPoints = buildPointsForDraw(s, s.getRouteProjection());
                                for (ParcelableArrayListLatLng point : carPoints ) {
                                    fullPoints.addAll(point);
                                }
                                this.pathsPointsCar.addAll(carPoints);
                                break;
                            case AIRPARK:
                            case PARK:
                                Bitmap icon = null;
                                // PARK and AIRPARK steps must be ParkStep instances.
                                ParkStep parkStep = (ParkStep) s;
                                // The real-time availability icon is built with the application
                                // context, not the passed context. It takes priority, then the
                                // mode drawable is used; with neither, no marker is added.
                                if (parkStep.getPark().isAvailabilityRealTime()) {
                                    icon = parkStep.getPark().getParkIconColor(ISApp.applicationContext);
                                }

                                if (icon != null) {
                                    addFromStopMarker(context, s, icon);
                                } else if (dr != null) {
                                    addFromStopMarker(context, s, ConvertersKt.toBitmap(dr));
                                }
                                break;
                            case GATE:
                                // Gate segments are kept in the flight collection.
                                List<ParcelableArrayListLatLng> gatePoints = buildPointsForDraw(s, s.getRouteProjection());
                                for (ParcelableArrayListLatLng point : gatePoints) {
                                    fullPoints.addAll(point);
                                }
                                this.pathsPointsFlight.addAll(gatePoints);
                                break;
                            case RIDESHARINGCHECKIN:
                                // A check-in marker is placed at the origin only when the origin
                                // stop and the icon both exist.
                                if (s.getFromStop() != null && dr != null) {
                                    this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(dr))));
                                }
                                break;
                            case RIDESHARINGCHECKOUT:
                                if (s.getToStop() != null && dr != null) {
                                    this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(dr))));
                                }
                                break;
                            case FREEFLOATINGVEHICLEINFORMATION:
                                // The icon's mode comes from the vehicle information, not from the
                                // step's own mode. A step of another class adds nothing.
                                if (s.getFromStop() != null) {
                                    if (s instanceof FreeFloatingVehicleInformationStep) {
                                        Modes m = Modes.Companion.fromEnum(((FreeFloatingVehicleInformationStep) s).getFreeFloatingVehicleInformation().getMode());
                                        this.pathFullPoints.add(
                                                MapTools.getMarkerItemFromStop(
                                                        s.getFrom(),
                                                        BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(m, context)))
                                                )
                                        );
                                    }
                                }
                                break;
                            case TOD:
                                // With no route projection, getDirectPath supplies a straight
                                // two-point line. If either stop is missing it returns an empty
                                // array, and nothing is drawn unless the step is a PTStep.
                                String[] routeProjection = s.getRouteProjection();
                                if (routeProjection == null || routeProjection.length == 0) {
                                    routeProjection = getDirectPath(s);
                                }

                                List<ParcelableArrayListLatLng> points2 = buildPointsForDraw(s, routeProjection);

                                for (ParcelableArrayListLatLng point : points2) {
                                    fullPoints.addAll(point);
                                }
                                // The mode_tod colour is the default. A TODStep uses its line
                                // colour and falls back to the same default when parsing fails.
                                int todPolyColor = ContextCompat.getColor(context, R.color.mode_tod);
                                if (s instanceof TODStep) {
                                    TODStep todStep = (TODStep) s;
                                    todPolyColor = StringsKt.parseColor(todStep.getLine().getColoururl(), ContextCompat.getColor(context, R.color.mode_tod));
                                }
                                // One PolylineData per decoded segment, all in the same colour.
                                for (ParcelableArrayListLatLng pointsForOneIteneraryPart : points2) {
                                    PolylineData polylineOptions = new PolylineData(todPolyColor, pointsForOneIteneraryPart);
                                    pathPointsTOD.add(polylineOptions);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Set even when no step drew anything, so a later call with the same steps does
                // nothing.
                this.shapeLoaded = true;
                if (withDepartureAndArrivalMarker) {
                    // The departure pin comes from the first step's origin and the arrival pin
                    // from the last step.
                    addDepartureArrivalPoint(context, steps.get(0).getFrom(), steps.get(lastIndex));
                }
            }
        } else {
            // Wrapping the message in an Exception records a stack trace in the log; nothing is
            // thrown.
            Timber.w(new Exception("steps null"));
        }
    }

    /**
     * Joins line id and colour URL in the pathsPointsTC keys.
     */
    public static final String TC_KEY_SEPARATOR = "##";

    /**
     * Places a marker at the step's origin using the given bitmap.
     */
    private void addFromStopMarker(Context context, Step s, Bitmap icon) {
        this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getFrom(), BitmapDescriptorFactory.fromBitmap(icon)));
    }

    /**
     * Skipped without a context or for WALK mode. Otherwise the origin and destination markers
     * share one coloured bitmap and are each added only if that stop is non-null.
     */
    private void addPathDepartureArrivalStops(Context context, Step s, int color) {
        if (context == null) {
            return;
        }

        if ((s.getTransport() instanceof Transport.Mode)
                && ((Transport.Mode) s.getTransport()).getMode() == Modes.WALK) {
            return;
        }

        // The marker size in dp, converted to pixels for the current display density.
        int circleSize = 18;
        Resources r = context.getResources();
        Bitmap bmp = MapTools.getColoredMarkerBitmap(r, color, (int) Tools.convertDpToPixel(circleSize, context));
        BitmapDescriptor depArrivalMarkerBD = BitmapDescriptorFactory.fromBitmap(bmp);
        if (s.getFrom() != null) {
            this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getFrom(), depArrivalMarkerBD));
        }

        if (s.getTo() != null) {
            this.pathFullPoints.add(MapTools.getMarkerItemFromStop(s.getTo(), depArrivalMarkerBD));
        }
    }

    /**
     * Needs a non-null context, which buildShape guarantees. Both pins get zIndex 1, and the
     * arrival pin is also anchored at its centre.
     */
    private void addDepartureArrivalPoint(Context context, Stop start, Step s) {
        int size = Math.round(context.getResources().getDimension(R.dimen.map_startend_marker_size));

        MarkerOptions departureMarkerOption = MapTools.getMarkerItemFromStop(context, start, R.drawable.ic_place_start_legacy, size);
        departureMarkerOption.zIndex(1f);
        this.pathFullPoints.add(departureMarkerOption);

        Stop end;
        // For an AirGateStep, the arrival pin is placed at the airport of the path source instead
        // of the step's destination.
        if (s instanceof AirGateStep) {
            AirGateStep airGateStep = (AirGateStep)s;
            end = airGateStep.getPathSrc().getAirport();
        } else {
            end = s.getTo();
        }

        MarkerOptions arrivalMarkerOption = MapTools.getMarkerItemFromStop(context, end, R.drawable.ic_place_end_legacy, size);
        arrivalMarkerOption.anchor(0.5f, 0.5f);
        arrivalMarkerOption.zIndex(1f);
        this.pathFullPoints.add(arrivalMarkerOption);

        if (start != null) {
            // Inserted at the front, so fullPoints begins with the trip start.
            fullPoints.add(0, LocationExtKt.toModel(start.getPosition()));
        }
        if (s.getTo() != null) {
            fullPoints.add(LocationExtKt.toModel(s.getTo().getPosition()));
        }
    }

    /**
     * Each encoded string becomes one point list decoded by MapTools.decode. Without a projection,
     * a PTStep yields one single-point list per stop; for example, three stops give three lists of
     * one point each. Any other step yields an empty list. The returned list is new, so callers
     * may add to it, as the WALK case does.
     */
    private List<ParcelableArrayListLatLng> buildPointsForDraw(Step step, String[] routeProjection) {
        List<ParcelableArrayListLatLng> listPointsPolyline = new ArrayList<>();
        //Essai de désérialisation
        if (routeProjection != null && routeProjection.length > 0) {
            for (String encodedPolyline : routeProjection) {
                ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
                points.addAll(MapTools.decode(encodedPolyline));
                listPointsPolyline.add(points);
            }
        }
        //Sinon on utilise les positions des arrêts d'un trajet de TC
        else {
            if (step instanceof PTStep) {
                for (Stop stop : ((PTStep) step).getSteps()) {
                    ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
                    points.add(LocationExtKt.toModel(stop.getPosition()));
                    listPointsPolyline.add(points);
                }
            }
        }
        return listPointsPolyline;
    }

    /**
     * One entry per section, in the step's order, which LinkedHashMap preserves. Each section's
     * shape is decoded as a one-element projection. Callers check beforehand that getSectionInfos
     * is non-null.
     */
    private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> buildExtendedPointsForDraw(ExtendedInfoStep step) {
        LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> extendedPathPoints = new LinkedHashMap<>();

        for (SectionInfo sectionInfo : step.getSectionInfos()) {
            List<ParcelableArrayListLatLng> listPointsPolyline = new ArrayList<>();
            String[] sectionPathProjection = new String[]{sectionInfo.getShape()};
            listPointsPolyline.addAll(buildPointsForDraw(step, sectionPathProjection));
            extendedPathPoints.put(sectionInfo, listPointsPolyline);
        }

        return extendedPathPoints;
    }

    /**
     * Initialised at declaration. Field initialisers run before any constructor body, including
     * the Parcel constructor, so readMap and readList there fill these maps and lists.
     */
    private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> extendedPathPoints = new LinkedHashMap<>();
    private List<SectionInfo> extendedPathSectionInfos = new ArrayList<>();

    /**
     * Creates empty collections, then reads them in exactly the order writeToParcel wrote them.
     * Changing the order in one place and not the other would fill the wrong fields.
     */
    private TripShapeV2(Parcel in) {
        pathFullPoints = new ArrayList<>();
        pathsPointsTC = new HashMap<>();
        pathsPointsExitDirection = new ArrayList<>();
        pathsPointsWalk = new ArrayList<>();
        pathsPointsBike = new ArrayList<>();
        pathsPointsCar = new ArrayList<>();
        pathsPointsFlight = new ArrayList<>();
        pathPointsTOD = new ArrayList<>();
        fullPoints = new ParcelableArrayListLatLng();

        in.readList(pathFullPoints, MarkerOptions.class.getClassLoader());
        in.readList(pathsPointsFlight, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsWalk, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsCar, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsBike, ParcelableArrayListLatLng.class.getClassLoader());
        in.readMap(pathsPointsTC, ParcelableArrayListLatLng.class.getClassLoader());
        in.readMap(extendedPathPoints, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(extendedPathSectionInfos, SectionInfo.class.getClassLoader());
        in.readList(fullPoints, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsExitDirection, ParcelableArrayListLatLng.class.getClassLoader());
        // An int of 1 means true; any other value means false.
        shapeLoaded = in.readInt() == 1;
        in.readList(pathPointsTOD, PolylineData.class.getClassLoader());
    }

    /**
     * The Parcelable framework uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TripShapeV2> CREATOR = new Creator<TripShapeV2>() {
        @Override
        public TripShapeV2 createFromParcel(Parcel in) {
            return new TripShapeV2(in);
        }

        @Override
        public TripShapeV2[] newArray(int size) {
            return new TripShapeV2[size];
        }
    };


    /**
     * Returns the live list, so any change a caller makes also changes this shape.
     */
    public List<MarkerOptions> getPathFullPoints() {
        return pathFullPoints;
    }

    public ParcelableArrayListLatLng getFullPoints() {
        return fullPoints;
    }

    public Map<String, List<ParcelableArrayListLatLng>> getPathsPointsTC() {
        return pathsPointsTC;
    }

    public LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> getExtendedPathPoints() {
        return extendedPathPoints;
    }

    public List<SectionInfo> getExtendedPathSectionInfos() {
        return extendedPathSectionInfos;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsFlight() {
        return pathsPointsFlight;
    }

    public void setPathsPointsFlight(List<ParcelableArrayListLatLng> pathsPointsFlight) {
        this.pathsPointsFlight = pathsPointsFlight;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsCar() {
        return pathsPointsCar;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsWalk() {
        return pathsPointsWalk;
    }

    public void setPathsPointsWalk(List<ParcelableArrayListLatLng> pathsPointsWalk) {
        this.pathsPointsWalk = pathsPointsWalk;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsExitDirection() {
        return pathsPointsExitDirection;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsBike() {
        return pathsPointsBike;
    }

    public void setPathsPointsBike(List<ParcelableArrayListLatLng> pathsPointsBike) {
        this.pathsPointsBike = pathsPointsBike;
    }

    public void setPathsPointsCar(List<ParcelableArrayListLatLng> pathsPointsCar) {
        this.pathsPointsCar = pathsPointsCar;
    }

    /**
     * Returns the same list as getPathsPointsCar.
     */
    public List<ParcelableArrayListLatLng> getPathPointsCar() {
        return pathsPointsCar;
    }

    public List<PolylineData> getPathPointsTOD() {
        return pathPointsTOD;
    }

    public void setPathPointsTOD(List<PolylineData> pathPointsTOD) {
        this.pathPointsTOD = pathPointsTOD;
    }

    /**
     * True after a build that ran, or when the flag was restored from a parcel.
     */
    public boolean shapeLoadedFromJourney() {
        return shapeLoaded;
    }

    /**
     * Tests against every point gathered by buildShape. It is empty before a build and after
     * reset.
     */
    public boolean containsLocation(LatLng location) {
        return MapTools.containsLocation(location, fullPoints);
    }

    /**
     * Each collection is emptied, or recreated if a setter left it null. Clearing shapeLoaded lets
     * the next buildShape call run again.
     */
    public void reset() {
        if (this.pathFullPoints != null) {
            this.pathFullPoints.clear();
        } else {
            this.pathFullPoints = new ArrayList<>();
        }
        if (this.pathsPointsExitDirection != null) {
            this.pathsPointsExitDirection.clear();
        } else {
            this.pathsPointsExitDirection = new ArrayList<>();
        }
        if (this.fullPoints != null) {
            this.fullPoints.clear();
        } else {
            this.fullPoints = new ParcelableArrayListLatLng();
        }
        if (this.pathsPointsBike != null) {
            this.pathsPointsBike.clear();
        } else {
            this.pathsPointsBike = new ArrayList<>();
        }
        if (this.pathsPointsTC != null) {
            this.pathsPointsTC.clear();
        } else {
            this.pathsPointsTC = new HashMap<>();
        }
        if (this.pathsPointsWalk != null) {
            this.pathsPointsWalk.clear();
        } else {
            this.pathsPointsWalk = new ArrayList<>();
        }
        if (this.pathsPointsCar != null) {
            this.pathsPointsCar.clear();
        } else {
            this.pathsPointsCar = new ArrayList<>();
        }
        if (this.pathsPointsFlight != null) {
            this.pathsPointsFlight.clear();
        } else {
            this.pathsPointsFlight = new ArrayList<>();
        }
        if (this.extendedPathPoints != null) {
            this.extendedPathPoints.clear();
        } else {
            this.extendedPathPoints = new LinkedHashMap<>();
        }
        shapeLoaded = false;

        if (this.pathPointsTOD != null) {
            this.pathPointsTOD.clear();
        } else {
            this.pathPointsTOD = new ArrayList<>();
        }
    }

    /**
     * Needs both the origin and the destination stop. Their coordinates are encoded with PolyUtil
     * into a one-element array. Otherwise an empty array is returned, which buildPointsForDraw
     * treats like a missing projection.
     */
    private String[] getDirectPath(Step step) {

        if (step.getFromStop() != null && step.getToStop() != null) {
            LatLng startLatLng = new LatLng(step.getFromStop().getLat(), step.getFromStop().getLon());
            LatLng endLatLng = new LatLng(step.getToStop().getLat(), step.getToStop().getLon());
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(startLatLng);
            latLngList.add(endLatLng);

            String encodedPath = PolyUtil.encode(LocationExtKt.toGoogle(latLngList));
            return new String[]{encodedPath};
        } else {
            return new String[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pathFullPoints);
        dest.writeList(pathsPointsFlight);
        dest.writeList(pathsPointsWalk);
        dest.writeList(pathsPointsCar);
        dest.writeList(pathsPointsBike);
        dest.writeMap(pathsPointsTC);
        dest.writeMap(extendedPathPoints);
        dest.writeList(extendedPathSectionInfos);
        dest.writeList(fullPoints);
        dest.writeList(pathsPointsExitDirection);
        dest.writeInt(shapeLoaded ? 1 : 0);
        dest.writeList(pathPointsTOD);
    }
}
