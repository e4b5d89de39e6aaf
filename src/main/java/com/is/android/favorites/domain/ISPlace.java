/*
 * Represents a place of any Type, from a stop area to an address, with optional detail objects for
 * each kind. The setters write name, city and coordinates both to the place's own fields and to an
 * embedded ISAddress. The getters read those values back only from that address. Gson writes the
 * flat fields but never the address. Type.fromOrdinal turns a stored number into a type and folds
 * four underscore spellings into their joined forms.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ISPlace {

    @Expose
    private String id;

    @Expose
    @SerializedName("label")
    private String name;

    @Expose
    private double lat;

    @Expose
    private double lon;

    @Expose
    private String city;

    @Expose
    private Type type;

    /**
     * Detail objects for specific kinds of place; each is null unless set or present in the JSON.
     */
    @Expose
    private ISParkAndRide parkAndRide;

    @Expose
    private ISRideSharingPark rideSharingPark;

    @Expose
    private ISPark park;

    @Expose
    private ISStopArea stopArea;

    @Expose
    private ISCompanyPlace companyPlace;

    /**
     * serialize=false means Gson never writes address but still fills it when the JSON has one. It
     * starts as a new ISAddress so the setters can write through to it.
     */
    @Expose(serialize = false)
    private ISAddress address = new ISAddress();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gson sets fields directly and bypasses these setters, so after parsing, the flat fields and
     * address can differ. Only writes made through these setters keep both in step.
     */
    public void setLat(double lat) {
        this.lat = lat;
        this.address.setLat(lat);
    }

    public void setLon(double lon) {
        this.lon = lon;
        this.address.setLon(lon);
    }

    public void setName(String name) {
        this.name = name;
        this.address.setName(name);
    }

    public void setCity(String city) {
        this.city = city;
        this.address.setCity(city);
    }

    public double getLat() {
        // A null address gives 0 here, while getCity and getName throw in that case.
        return address != null ? address.getLat() : 0;
    }

    public double getLon() {
        return address != null ? address.getLon() : 0;
    }

    public String getCity() {
        return address.getCity();
    }

    public String getName() {
        return address.getName();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public ISPark getPark() {
        return park;
    }

    public void setPark(ISPark park) {
        this.park = park;
    }

    public ISParkAndRide getParkAndRide() {
        return parkAndRide;
    }

    public void setParkAndRide(ISParkAndRide parkAndRide) {
        this.parkAndRide = parkAndRide;
    }

    public ISRideSharingPark getRideSharingPark() {
        return rideSharingPark;
    }

    public void setRideSharingPark(ISRideSharingPark rideSharingPark) {
        this.rideSharingPark = rideSharingPark;
    }

    public ISCompanyPlace getCompanyPlace() {
        return companyPlace;
    }

    public void setCompanyPlace(ISCompanyPlace companyPlace) {
        this.companyPlace = companyPlace;
    }

    public ISAddress getAddress() {
        return address;
    }

    public void setAddress(ISAddress address) {
        this.address = address;
    }

    /**
     * fromOrdinal relies on declaration positions, so reordering or inserting constants changes
     * what stored numbers decode to.
     */
    public enum Type {
        STOP_AREA,
        ADDRESS,
        BIKE_SHARING_STATION,
        PARK_AND_RIDE,
        PARK,
        CAR_SHARING_STATION,
        FLIGHT,
        EXTERNAL_LOCATION,
        RIDE_SHARING_PARK,
        EVENT,
        COMPANY_PLACE,
        STOP_POINT,
        STOP_PLACE,
        PARKANDRIDE,
        STOPAREA,
        STOPPOINT,
        COMPANYPLACE,
        POINTOFSALE,
        MUNICIPALITY,
        UNKNOWN;

        /**
         * Example: 0 is STOP_AREA and comes back as STOPAREA; 13 is PARKANDRIDE and stays as it
         * is; any number outside 0 to 19 gives ADDRESS.
         */
        public static Type fromOrdinal(int mode) {
            for (Type type : values()) {
                if (type.ordinal() == mode) {
                    return Type.normalizeType(type);
                }
            }
            return ADDRESS;
        }

        /**
         * Only four underscore forms are folded; STOP_PLACE and the other types pass through
         * unchanged.
         */
        private static Type normalizeType(Type original) {
            if (original == STOP_AREA) {
                return STOPAREA;
            } else if(original == STOP_POINT) {
                return STOPPOINT;
            } else if (original == COMPANY_PLACE){
                return COMPANYPLACE;
            } else if (original == PARK_AND_RIDE){
                return PARKANDRIDE;
            } else {
                return original;
            }

        }
    }

    @Override
    public String toString() {
        // A null type throws here. Example: STOPAREA at 45.1, 5.7 prints "STOPAREA|45.1,5.7", with
        // the coordinates taken from address.
        return type.name() + "|" + getLat() + "," + getLon();
    }

}
