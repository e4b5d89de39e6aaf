/*
 * Wraps a Place together with an integer mode, so stops, addresses, parks and other locations, as
 * well as place-less section headers, share one type. The mode is chosen by a factory, by a
 * constructor or by PlaceTools.getPlaceMode. It then decides which type string setPlaceType writes
 * onto the place and which identifier equals and hashCode compare. toNewPoi and fromNewPoi convert
 * to and from the core Poi model, and Parcelable carries the database id, mode, place, header and
 * history flag between components.
 */
package com.calberio.instantbase.model.poi;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.PlaceTools;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.log.Timber;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.place.Poi;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class POI implements Parcelable {

    private Place data;

    private int mode;

    private int drawableIdRes;

    private String headerName;

    protected boolean isHistory;

    private boolean isFavorite;

    private int idDatabase;

    /**
     * Writes the type string that matches the POI's mode onto its place; for example, PARKS gives
     * "PARK" and BIKES gives "BIKESHARINGSTATION". A null POI or place does nothing, and modes
     * with no case here, such as HEADER, COMPANY or UNKNOWN, leave the existing type untouched.
     */
    public static void setPlaceType(POI poi) {
        if (poi != null && poi.getData() != null) {
            switch (poi.getMode()) {
                case POI.POIMode.ADDRESS:
                case POI.POIMode.MY_POSITION:
                    poi.getData().setType("ADDRESS");
                    break;
                case POI.POIMode.PARK_AND_RIDE:
                    if (poi.getData() == null) {
                        Timber.w(new Exception("ParkAndRide null " + poi));
                    } else {
                        poi.getData().setType("PARKANDRIDE");
                    }
                    break;
                case POI.POIMode.PARKS:
                    poi.getData().setType("PARK");
                    break;
                case POI.POIMode.FLIGHT:
                    poi.getData().setType("FLIGHT");
                    break;
                case POI.POIMode.EXT:
                    poi.getData().setType("EXTERNALLOCATION");
                    break;
                case POI.POIMode.STOP_AREA:
                    poi.getData().setType("STOPAREA");
                    break;
                case POI.POIMode.BIKES:
                    poi.getData().setType("BIKESHARINGSTATION");
                    break;
                case POI.POIMode.EVENT:
                    poi.getData().setType("EVENT");
                    break;
                case POI.POIMode.CAR_SHARING:
                    poi.getData().setType("CARSHARINGSTATION");
                    break;
                case POI.POIMode.RIDE_SHARING_PARK:
                    poi.getData().setType("RIDESHARINGPARK");
                    break;
            }
        }
    }

    public static POI fromPark(Park park) {
        return new POI(POIMode.PARKS, park);
    }

    public static POI fromParkAndRide(ParkAndRide parkAndRide) {
        return new POI(POIMode.PARK_AND_RIDE, parkAndRide);
    }

    /**
     * Copies the id, name, city, postcode, coordinates, type and mode names from the core Poi into
     * a new Place. The POI(Place) constructor then derives the mode through
     * PlaceTools.getPlaceMode. The Poi's LatLng and mode list must not be null.
     */
    public static POI fromNewPoi(Poi poi) {
        Place place = new Place();
        place.setId(poi.getId());
        place.setName(poi.getName());
        place.setCity(poi.getCity());
        place.setPostCode(poi.getPostalCode());
        place.setLat(poi.getLatLng().latitude);
        place.setLon(poi.getLatLng().longitude);
        place.setType(poi.getType());
        List<String> modes = new ArrayList<>();
        for (Modes mode : poi.getModes()) {
            modes.add(mode.getMode());
        }
        place.setModes(modes);
        return new POI(place);
    }

    /**
     * Requires data to be set. A null place type is sent as "ADDRESS", and in that case the id
     * keeps its raw form.
     */
    public Poi toNewPoi() {
        String type = (data.getType() == null) ? "ADDRESS" : data.getType();
        String positionId = data.getId();
        if (positionId != null) {
            // Prefixes the id with its type only when the id has no "|" and doesn't already start
            // with the type. With type "STOPAREA", id "42" becomes "STOPAREA|42", while
            // "STOPAREA|42" and "STOPAREA42" stay as they are.
            if (data.getType() != null && !positionId.contains("|") && !positionId.startsWith(data.getType()))
                positionId = data.getType() + "|" + positionId;
        }

        return new Poi(data.getName(), data.getCity(), data.getPostCode(), data.getAddress(), null, type, new LatLng(data.getLat(), data.getLon()), positionId, data.getModesEnum(), false);
    }

    /**
     * Checks PARK_AND_RIDE (4) only; PARKANDRIDE (14) is not counted.
     */
    public boolean isParkAndRide() {
        return mode == POI.POIMode.PARK_AND_RIDE;
    }

    public POI() {
    }

    /**
     * Derives the mode from the place itself, so callers need not pick one.
     */
    public POI(Place place) {
        setData(place);
        setMode(PlaceTools.getPlaceMode(place));
    }

    public POI(int mode, Place place) {
        setMode(mode);
        setData(place);
    }

    /**
     * Builds a section header with no place, so getData returns null and equals returns false for
     * it.
     */
    public POI(String header) {
        mode = POIMode.HEADER;
        setHeaderName(header);
    }

    public int getIdDatabase() {
        return this.idDatabase;
    }

    public void setIdDatabase(int id) {
        this.idDatabase = id;
    }

    /**
     * Two POIs match only when they have the same class and the same mode and both carry a place.
     * Stop areas then compare Place.getId, and the other listed modes compare getPositionId. Any
     * mode without a case, such as HEADER or UNKNOWN, returns false, even when an object is
     * compared with itself.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (!getClass().equals(object.getClass()))
            return false;

        final POI other = (POI) object;

        if (getMode() != other.getMode())
            return false;

        if (other.getData() == null || this.getData() == null) {
            return false;
        }
        switch (getMode()) {
            case POI.POIMode.STOP_AREA:
                return getData().getId().equals(other.getData().getId());
            case POI.POIMode.ADDRESS:
            case POI.POIMode.BIKES:
            case POI.POIMode.PARK_AND_RIDE:
            case POI.POIMode.PARKS:
            case POI.POIMode.CAR_SHARING:
            case POI.POIMode.EXT:
            case POI.POIMode.RIDE_SHARING_PARK:
            case POI.POIMode.EVENT:
            case POI.POIMode.COMPANY:
            case POI.POIMode.MY_POSITION:
                return getData().getPositionId().equals(other.getData().getPositionId());
            case POI.POIMode.FLIGHT:
                return getData().getPositionId().equals(other.getData().getPositionId());
            default:
                return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the mode and the same id that equals compares for that mode.
        int hash = 17;
        hash = hash * 31 + this.mode;
        if (data != null) {
            // Picks the same key that equals uses for this mode, so equal POIs hash equally; a
            // null key adds 0.
            Object key = mode == POIMode.STOP_AREA ? data.getId() : data.getPositionId();
            hash = hash * 31 + (key == null ? 0 : key.hashCode());
        }
        return hash;
    }

    public boolean isHistory() {
        return this.isHistory;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getDrawableIdRes() {
        return drawableIdRes;
    }

    public void setDrawableIdRes(int drawableIdRes) {
        this.drawableIdRes = drawableIdRes;
    }

    public Place getData() {
        return data;
    }

    public void setData(Place data) {
        this.data = data;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getIdWithPrefix(Context context) {
        return PlaceTools.getIdPlaceForWS(context, this);
    }

    /**
     * Integer codes for POI kinds, stored in the mode field and written to parcels as plain ints.
     * The values run from 0 to 16.
     */
    public static class POIMode {
        public static final int STOP_AREA = 1;
        public static final int HEADER = 0;
        public static final int ADDRESS = 2;
        public static final int BIKES = 3;
        public static final int PARK_AND_RIDE = 4;
        public static final int PARKS = 5;
        public static final int CAR_SHARING = 6;
        public static final int FLIGHT = 7;
        public static final int EXT = 8;
        public static final int RIDE_SHARING_PARK = 9;
        public static final int EVENT = 10;
        public static final int COMPANY = 11;
        public static final int MY_POSITION = 12;
        public static final int UNKNOWN = 13;
        public static final int PARKANDRIDE = 14;
        public static final int STOPAREA = 15;
        public static final int STOPPLACE = 16;

        /**
         * Maps a place type to a mode. A type that StringTools.isEmpty reports as empty, or
         * "ADDRESS", gives ADDRESS. Anything starting with "STOPAREA", such as "STOPAREA|42",
         * gives STOP_AREA, and every other type, such as "PARK", falls back to ADDRESS.
         */
        public static int getModeFromType(String type) {
            if (StringTools.isEmpty(type))
                return POIMode.ADDRESS;
            if (type.equals("ADDRESS"))
                return POIMode.ADDRESS;
            else if (type.startsWith("STOPAREA"))
                return POIMode.STOP_AREA;
            else
                return POIMode.ADDRESS;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface POIModeI {
        }

        /**
         * Matches the count of constants above, numbered 0 through 16.
         */
        public static int getLength() {
            return 17;
        }
    }

    /**********************
     * Implement Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the database id, mode, place, header name and history flag, and the parcel
     * constructor must read them in this same order. The favorite flag and drawable resource are
     * not written, so they come back as false and 0 after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idDatabase);
        dest.writeInt(this.mode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.headerName);
        dest.writeByte(this.isHistory ? (byte) 1 : (byte) 0);
    }

    protected POI(Parcel in) {
        this.idDatabase = in.readInt();
        this.mode = in.readInt();
        this.data = in.readParcelable(Place.class.getClassLoader());
        this.headerName = in.readString();
        this.isHistory = in.readByte() != 0;
    }

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel source) {
            return new POI(source);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };

    @Override
    public String toString() {
        return "POI{" +
                "name=" + (data == null ? null : data.getName()) +
                "addressString=" + (data == null ? null : data.getAddressString()) +
                '}';
    }
}
