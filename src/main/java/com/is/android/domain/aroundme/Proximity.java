/*
 * Wraps one around-me result: a distance plus one of eleven kinds of element, of which only one
 * field is expected to be set. getProximityType works out which field is in use by checking them
 * in a fixed order, caches the result, and getPosition uses it to pick where the coordinates come
 * from. getPlace returns the set element as a common Place. getUnclusteredProximities turns a
 * cluster into single line-stop-point results. The object moves through a Parcel in one fixed
 * field order.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.SecureBikePark;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.instantbase.model.locations.PointOfSale;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds an around_me element in a generic way: the element comes together with its distance,
 * and only one of the element fields is expected to be set.
 */
public class Proximity implements Parcelable {

    //region Constants
    public static final String MAP_AROUND = "_map_around";
    public static final String INTENT_PROXIMITY_KEY = "intent_proximity_key";
    //endregion

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProximityType {
    }

    /**
     * The values are not in the order getProximityType checks the fields: BIKE_PARK is 11, yet it
     * is tested third, straight after BIKE_SHARING_STATION. Zero is left unused because it marks a
     * type that has not been computed yet.
     */
    public static final int PROXIMITY_TYPE_STOP = 1;
    public static final int PROXIMITY_TYPE_BIKE_SHARING_STATION = 2;
    public static final int PROXIMITY_TYPE_BIKE_PARK = 11;
    public static final int PROXIMITY_TYPE_POS = 3;
    public static final int PROXIMITY_TYPE_PARK_AND_RIDE = 4;
    public static final int PROXIMITY_TYPE_PARK = 5;
    public static final int PROXIMITY_TYPE_CAR = 6;
    public static final int PROXIMITY_TYPE_LINE_STOP_POINT = 7;
    public static final int PROXIMITY_TYPE_SECURE_BIKE_PARK = 8;
    public static final int PROXIMITY_TYPE_STOP_POINT_SCHEDULE = 9;
    public static final int PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT = 10;

    /**
     * Only one of these element fields is expected to be non-null; if several are set, the order
     * of checks in setProximityType and asPlaces decides which one wins.
     */
    private ProximityStopArea stopArea;
    private BikeSharingStation bikeSharingStation;
    private PointOfSale pointOfSale;
    private CarSharingStation carSharingStation;
    private LineStopPoint lineStopPoint;
    private BikePark bikePark;
    private SecureBikePark secureBikePark;
    private ParkAndRide parkAndRide;
    private Park park;
    private StopPointSchedule stopPointSchedule;
    private ClusteredLineStopPoint clusteredLineStopPoint;
    /**
     * Copied as-is into each Proximity built by getUnclusteredProximities.
     */
    private int distance;

    /**
     * 0 means not yet computed; it is also read from and written to the parcel.
     */
    @ProximityType
    private int proximityType;

    public Proximity() {
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ProximityStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ProximityStopArea proximityStopArea) {
        this.stopArea = proximityStopArea;
    }

    public LineStopPoint getLineStopPoint() {
        return lineStopPoint;
    }

    public void setLineStopPoint(LineStopPoint lineStopPoint) {
        this.lineStopPoint = lineStopPoint;
    }

    public BikeSharingStation getBikeSharingStation() {
        return bikeSharingStation;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public ParkAndRide getParkAndRide() {
        return parkAndRide;
    }

    public Park getPark() {
        return park;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public CarSharingStation getCarSharingStation() {
        return carSharingStation;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public StopPointSchedule getStopPointSchedule() {
        return stopPointSchedule;
    }

    public ClusteredLineStopPoint getClusteredLineStopPoint() {
        return clusteredLineStopPoint;
    }

    /**
     * Gives the {@link Place} representing concrete class.
     *
     * @return the first set Place, or null if none is set
     */
    public Place getPlace() {
        // Scans in asPlaces order and returns the first non-null entry, so with stopArea and
        // pointOfSale both set, the stop area is returned.
        for (Place place : asPlaces()) {
            if (place != null) return place;
        }
        return null;
    }

    /**
     * A private method to group inheritance types.
     *
     * @return a Place[]
     */
    private Place[] asPlaces() {
        // Nine slots, one for each kind that can be a Place; stopPointSchedule and
        // clusteredLineStopPoint have no slot, so for those kinds getPlace returns null.
        Place[] places = new Place[9];
        places[0] = stopArea;
        places[1] = bikeSharingStation;
        places[2] = pointOfSale;
        places[3] = parkAndRide;
        places[4] = park;
        places[5] = bikePark;
        places[6] = carSharingStation;
        // A line stop point counts as a Place only through its stop point's stop area; if the line
        // stop point or its stop point is null, the slot stays null.
        places[7] = lineStopPoint != null && lineStopPoint.getStopPoint() != null ? lineStopPoint.getStopPoint().getStopArea() : null;
        places[8] = secureBikePark;
        return places;
    }

    /**
     * @return one of {@link ProximityType}
     */
    public int getProximityType() {
        // Computes the type lazily the first time it is read. After a non-zero value is stored,
        // setters called later do not change it. If no field is set, it stays 0 and is recomputed
        // on each call.
        if (proximityType == 0) setProximityType();
        return proximityType;
    }

    /**
     * Checks the fields in a fixed priority order. For example, with stopArea and bikePark both
     * set, the type is PROXIMITY_TYPE_STOP (1), and if every field is null the type is left
     * unchanged.
     */
    private void setProximityType() {
        if (stopArea != null) {
            proximityType = PROXIMITY_TYPE_STOP;
        } else if (bikeSharingStation != null) {
            proximityType = PROXIMITY_TYPE_BIKE_SHARING_STATION;
        } else if (bikePark != null) {
            proximityType = PROXIMITY_TYPE_BIKE_PARK;
        } else if (pointOfSale != null) {
            proximityType = PROXIMITY_TYPE_POS;
        } else if (parkAndRide != null) {
            proximityType = PROXIMITY_TYPE_PARK_AND_RIDE;
        } else if (park != null) {
            proximityType = PROXIMITY_TYPE_PARK;
        } else if (carSharingStation != null) {
            proximityType = PROXIMITY_TYPE_CAR;
        } else if (lineStopPoint != null) {
            proximityType = PROXIMITY_TYPE_LINE_STOP_POINT;
        } else if (secureBikePark != null) {
            proximityType = PROXIMITY_TYPE_SECURE_BIKE_PARK;
        } else if (stopPointSchedule != null) {
            proximityType = PROXIMITY_TYPE_STOP_POINT_SCHEDULE;
        } else if (clusteredLineStopPoint != null) {
            proximityType = PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT;
        }
    }

    /**
     * Gives the {@link #getProximityType() proximity} actual {@link LatLng position}. In case of
     * {@link #PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT} or {@link #PROXIMITY_TYPE_STOP_POINT_SCHEDULE}
     * the position comes from the cluster or the stop point schedule instead of a {@link Place}.
     *
     * @return {@link LatLng} position.
     */
    public LatLng getPosition() {
        // Clusters and stop point schedules have no Place, so their coordinates come from their
        // own getPosition; every other type goes through getPlace.
        switch (getProximityType()) {
            case Proximity.PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT:
                // Relies on the type having been derived from a non-null clusteredLineStopPoint;
                // this field is not checked here.
                return clusteredLineStopPoint.getPosition();
            case Proximity.PROXIMITY_TYPE_STOP_POINT_SCHEDULE:
                if (stopPointSchedule != null) {
                    return stopPointSchedule.getPosition();
                }
                return null;
            default:
                // For PROXIMITY_TYPE_LINE_STOP_POINT this place is the stop point's stop area, so
                // the position is the stop area's position.
                Place place = getPlace();
                if (place != null) {
                    // Converts the Place position to the maps LatLng model; when no Place is set,
                    // the method falls through to return null.
                    return LocationExtKt.toModel(place.getPosition());
                }
        }

        return null;
    }

    /**
     * Transforms a {@link ClusteredLineStopPoint cluster},
     * composed with several {@link LineStopPoint lineStopPoints} into as many {@link Proximity
     * Proximities} of type {@link Proximity#PROXIMITY_TYPE_LINE_STOP_POINT}.
     *
     * @return a list of proximities containing {@link #PROXIMITY_TYPE_LINE_STOP_POINT}.
     */
    public List<Proximity> getUnclusteredProximities() {
        // Each new Proximity gets only the distance and a lineStopPoint, so its type resolves to
        // PROXIMITY_TYPE_LINE_STOP_POINT (7). A cluster of three stop points gives three results
        // with the same distance.
        List<Proximity> proximities = new ArrayList<>();
        // Needs clusteredLineStopPoint and its list to be non-null; the for-each loop throws a
        // NullPointerException otherwise.
        for (LineStopPoint lineStopPoint : clusteredLineStopPoint.getLineStopPoints()) {
            Proximity proximity = new Proximity();
            proximity.setDistance(this.distance);
            proximity.setLineStopPoint(lineStopPoint);
            proximities.add(proximity);
        }
        return proximities;
    }

    protected Proximity(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field must be done in both places.
        distance = in.readInt();
        stopArea = in.readParcelable(StopArea.class.getClassLoader());
        lineStopPoint = in.readParcelable(LineStopPoint.class.getClassLoader());
        bikeSharingStation = in.readParcelable(BikeSharingStation.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        parkAndRide = in.readParcelable(ParkAndRide.class.getClassLoader());
        park = in.readParcelable(Park.class.getClassLoader());
        bikePark = in.readParcelable(BikePark.class.getClassLoader());
        carSharingStation = in.readParcelable(CarSharingStation.class.getClassLoader());
        secureBikePark = in.readParcelable(SecureBikePark.class.getClassLoader());
        stopPointSchedule = in.readParcelable(StopPointSchedule.class.getClassLoader());
        clusteredLineStopPoint = in.readParcelable(ClusteredLineStopPoint.class.getClassLoader());
        // The type is read last and restores any cached value, so it is not recomputed after
        // unparcelling unless it was 0.
        proximityType = in.readInt();
    }

    public static final Creator<Proximity> CREATOR = new Creator<Proximity>() {
        @Override
        public Proximity createFromParcel(Parcel in) {
            return new Proximity(in);
        }

        @Override
        public Proximity[] newArray(int size) {
            return new Proximity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        // The null element fields are written too, so each slot keeps its position and the
        // constructor can read them in order.
        dest.writeParcelable(stopArea, flags);
        dest.writeParcelable(lineStopPoint, flags);
        dest.writeParcelable(bikeSharingStation, flags);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeParcelable(parkAndRide, flags);
        dest.writeParcelable(park, flags);
        dest.writeParcelable(bikePark, flags);
        dest.writeParcelable(carSharingStation, flags);
        dest.writeParcelable(secureBikePark, flags);
        dest.writeParcelable(stopPointSchedule, flags);
        dest.writeParcelable(clusteredLineStopPoint, flags);
        dest.writeInt(proximityType);
    }
}
