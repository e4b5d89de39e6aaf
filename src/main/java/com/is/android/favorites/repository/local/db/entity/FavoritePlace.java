/*
 * Wraps an ISPlace as a stored favorite, adding its own place type, icon and deletable flag, and
 * answers city, postcode, name, modes and coordinates by choosing which nested object of the place
 * to read according to that type. The type field drives the switches in getCity, setCity,
 * getPostCode and getPosition, so it must be set before those are called, since switching on a
 * null enum throws. getPosition matches on the type's ordinal rather than its constants. JSON goes
 * through the Gson type adapter factory named in the annotation.
 */
package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.adapter.FavoritePlaceTypeAdapterFactory;
import com.is.android.favorites.repository.remote.api.request.GisPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@JsonAdapter(FavoritePlaceTypeAdapterFactory.class)
public class FavoritePlace extends FavoriteItem<ISPlace> implements IFavoritePlace<ISPlace> {


    /**
     * The ID of the place
     *
     * @return the place ID
     */
    @Override
    public String getId() {
        // Reads the ID from the wrapped ISPlace rather than from a field of this entity.
        return getData().getId();
    }

    @Override
    public void setId(String id) {
        getData().setId(id);
    }

    /**
     * Get the specific type of the place
     *
     * @return one of the values found in ISPlace.Type enum
     * @see ISPlace.Type
     */
    @Override
    public ISPlace.Type getType() {
        // The type is a field of this entity, not of the wrapped place, and it picks the branch in
        // every type-based lookup below.
        return this.type;
    }

    @Override
    public void setType(ISPlace.Type type) {
        this.type = type;
    }

    /**
     * Get the city of the place
     *
     * @return The name of the city
     */
    @Override
    public String getCity() {
        // With no wrapped place there is nothing to read, so null is returned before the switch.
        if (getData() == null)
            return null;

        // Cases without break fall through. An ADDRESS whose address is null goes on to the
        // stop-area checks, then park, park-and-ride, ride-sharing and company place, each tried
        // only if present. If none of them is present it reaches default and returns null.
        // Example: type ADDRESS, address null, stop area with city X gives X.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
                if (getData().getAddress() != null)
                    return getData().getAddress().getCity();
            case STOPAREA:
            case STOPPOINT:
            case STOP_POINT:
            case STOP_AREA:
                // Stop types prefer the stop area's city and use the address city only when the
                // stop area or its city is null.
                if (getData().getStopArea() != null && getData().getStopArea().getCity() != null)
                    return getData().getStopArea().getCity();
                if (getData().getAddress() != null)
                    return getData().getAddress().getCity();
            case PARK:
                if (getData().getPark() != null)
                    return getData().getPark().getCity();
            case PARK_AND_RIDE:
                if (getData().getParkAndRide() != null)
                    return getData().getParkAndRide().getCity();
            case RIDE_SHARING_PARK:
                if (getData().getRideSharingPark() != null)
                    return getData().getRideSharingPark().getCity();
            case COMPANY_PLACE:
            case COMPANYPLACE:
                if (getData().getCompanyPlace() != null)
                    return getData().getCompanyPlace().getCity();
            default:
                return null;
        }
    }

    /**
     * Set the city name of the place
     *
     * @param city The name
     */
    @Override
    public void setCity(String city) {
        // Unlike the getter, this has no null checks, so the nested object for the type must
        // exist. STOPAREA, STOPPOINT, COMPANYPLACE and any other unlisted type reach default and
        // change nothing.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
                getData().getAddress().setCity(city);
                break;
            case STOP_POINT:
            case STOP_AREA:
                getData().getStopArea().setCity(city);
                break;
            case PARK:
                getData().getPark().setCity(city);
                break;
            case PARK_AND_RIDE:
                getData().getParkAndRide().setCity(city);
                break;
            case RIDE_SHARING_PARK:
                getData().getRideSharingPark().setCity(city);
                break;
            case COMPANY_PLACE:
                getData().getCompanyPlace().setCity(city);
            default:
                break;
        }
    }

    /**
     * Get the postcode of the place
     *
     * @return The postcode (String )
     */
    @Override
    public String getPostCode() {
        if (getData() == null)
            return null;

        // Only address and stop types can give a postcode. Park, park-and-ride, ride-sharing and
        // company types break out and end at the null below. An ADDRESS with no address falls
        // through to the stop-area lookup.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
                if (getData().getAddress() != null)
                    return getData().getAddress().getPostCode();
            case STOPAREA:
            case STOPPOINT:
            case STOP_POINT:
            case STOP_AREA:
                // The stop area's postal code wins, and the address postcode is the fallback.
                if (getData().getStopArea() != null && getData().getStopArea().getPostalCode() != null)
                    return getData().getStopArea().getPostalCode();
                if (getData().getAddress() != null)
                    return getData().getAddress().getPostCode();
            case PARK:
                break;
            case PARK_AND_RIDE:
                break;
            case RIDE_SHARING_PARK:
                break;
            case COMPANY_PLACE:
            case COMPANYPLACE:
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * Set the postCode of the place
     *
     * @param postCode postCode (String )
     */
    @Override
    public void setPostCode(String postCode) {
        // The postcode is written only for ADDRESS places with an address present; any other type
        // or missing data leaves the place unchanged.
        if (getData() != null && getType() == ISPlace.Type.ADDRESS && getData().getAddress() != null)
            getData().getAddress().setPostCode(postCode);
    }

    /**
     * getModes derives modes from the stop area, so calls here have no effect.
     */
    @Override
    public void setModes(List<String> modes) {
        // unused
    }

    /**
     * Use to get the modes of the place in case of Type.STOP_AREA or Type.STOPAREA
     *
     * @return a List of modes
     */
    @Override
    public List<String> getModes() {
        // Starts from an immutable empty list, so every type other than STOP_AREA and STOPAREA
        // gets an empty list. Those two types replace it only when a stop area is present.
        List<String> modes = Collections.emptyList();
        if (getType() == ISPlace.Type.STOP_AREA || getType() == ISPlace.Type.STOPAREA) {
            if (getData().getStopArea() != null)
                modes = getData().getStopArea().getModes();
        }
        return modes;
    }

    @Expose
    private boolean canBeDeleted = true;

    @Expose
    private ISPlace.Type type;

    /**
     * Stays null unless set by setPicto or by deserialization.
     */
    @Expose
    private Icon picto;

    /**
     * Return true if the place can be removed from the history or the favorites
     */
    @Override
    public boolean isCanBeDeleted() {
        return this.canBeDeleted;
    }

    @Override
    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    /**
     * Allows to get the icon eventually specified for HOME, WORK or a simple favorite
     *
     * @return the icon
     */
    @Override
    public Icon getPicto() {
        return this.picto;
    }

    @Override
    public void setPicto(Icon picto) {
        this.picto = picto;
    }

    /**
     * Returns the name of the current place
     *
     * @return The name value
     */
    @Override
    public String getAddressName() {
        // When no name is found the method returns an empty string, never null.
        String name = "";

        if (getData() == null)
            return name;

        // Only STOPAREA, not STOP_AREA, tries the stop area name first, then falls back to the
        // address name. Example: a STOP_AREA place holding both a stop name and an address name
        // returns the address name.
        if (getType() == ISPlace.Type.STOPAREA)
            if (getData().getStopArea() != null && getData().getStopArea().getName() != null)
                return getData().getStopArea().getName();

        if (getData().getAddress() == null)
            return name;

        if (getData().getAddress().getName() == null)
            return name;

        return getData().getAddress().getName();
    }

    @Override
    public GisPoint getPosition() {
        // A fresh GisPoint is returned even with no data, left at GisPoint's own defaults.
        GisPoint point = new GisPoint();

        ISPlace place = getData();

        if( place == null )
            return point;

        ISAddress address = place.getAddress();
        ISStopArea stopArea = place.getStopArea();

        // cases are ISPlace.Type ordinals
        switch (getType().ordinal()) {
            // Branches depend on each constant's position in ISPlace.Type, so reordering or
            // inserting constants there changes which coordinates are read. Types whose ordinal
            // has no case keep the default point.
            case 1:
                if (address != null) {
                    point.setLatitude(address.getLat());
                    point.setLongitude(address.getLon());
                }
                break;
            case 0:
            case 11:
            case 14:
            case 15:
                // Stop area coordinates come first and the address is the fallback; with neither,
                // the point keeps its defaults.
                if (stopArea != null) {
                    point.setLatitude(stopArea.getLat());
                    point.setLongitude(stopArea.getLon());
                } else if (address != null) {
                    point.setLatitude(address.getLat());
                    point.setLongitude(address.getLon());
                }
                break;
            case 10:
            case 16:
                if (getData().getCompanyPlace() != null) {
                    point.setLatitude(getData().getCompanyPlace().getLat());
                    point.setLongitude(getData().getCompanyPlace().getLon());
                }
                break;
            case 4:
                if (getData().getPark() != null) {
                    point.setLatitude(getData().getPark().getLat());
                    point.setLongitude(getData().getPark().getLon());
                }
                break;
            case 3:
            case 13:
                if (getData().getParkAndRide() != null) {
                    point.setLatitude(getData().getParkAndRide().getLat());
                    point.setLongitude(getData().getParkAndRide().getLon());
                }
                break;
            case 8:
                if (getData().getRideSharingPark() != null) {
                    point.setLatitude(getData().getRideSharingPark().getLat());
                    point.setLongitude(getData().getRideSharingPark().getLon());
                }
                break;
            default:
                break;
        }


        return point;
    }

    /**
     * Icon chosen for a favorite place. Only HOME, WORK and STAR are returned by getActiveIcons;
     * the other constants are deprecated but are still valid values for picto.
     */
    public enum Icon {
        HOME,
        WORK,
        STAR,
        @Deprecated
        SCHOOL,
        @Deprecated
        AIRPORT,
        @Deprecated
        SHOP,
        @Deprecated
        UNIVERSITY,
        @Deprecated
        SPORT,
        @Deprecated
        TRAIN,
        @Deprecated
        PARKANDRIDE,
        @Deprecated
        UNSET;

        /**
         * Arrays.asList gives a fixed-size list, so callers can't add or remove entries; the order
         * is HOME, WORK, STAR.
         */
        public static List<Icon> getActiveIcons() {
            return Arrays.asList(HOME, WORK, STAR);
        }
    }

}
