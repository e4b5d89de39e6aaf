/*
 * Holds one place, with coordinates, names, city, address and distance, which is filled by Gson or
 * Jackson through the annotated names, or by the Location constructor, which sets only
 * coordinates. It also carries the place between Android components as a Parcelable. getId builds
 * and stores an id from type and coordinates when none was set. hashCode and getPositionId rely on
 * that id, and equals uses it for non-address types. The parcel constructor and writeToParcel must
 * keep exactly the same field order.
 */
package com.calberio.instantbase.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.event.Event;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public class Place implements Parcelable {
    public static final String ACCESS_FROM = "FROM";
    public static final String ACCESS_TO = "TO";
    /**
     * Android needs this static CREATOR to rebuild a Place from a Parcel; it hands the parcel to
     * the protected parcel constructor.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
    /**
     * Kind of place, one of the PlaceType strings; getId sets it to PlaceType.ADDRESS when it is
     * still null, and equals never matches a place whose type is null.
     */
    @Expose
    @SerializedName("type")
    protected String type;
    /**
     * Id of the location
     */
    @JsonProperty("id")
    @SerializedName("id")
    protected String id;
    /**
     * Name of the location
     */
    @JsonProperty("name")
    @SerializedName("name")
    protected String name;
    @JsonProperty("ttsName")
    @SerializedName("ttsName")
    private String ttsName;
    /**
     * Latitude
     */
    @JsonProperty("lat")
    @SerializedName("lat")
    protected double lat;
    /**
     * Longitude
     */
    @JsonProperty("lon")
    @SerializedName("lon")
    protected double lon;
    /**
     * City of the location
     */
    @JsonProperty("city")
    @SerializedName("city")
    protected String city;
    @JsonProperty("postCode")
    @SerializedName("postCode")
    private String postCode;
    /**
     * Distance in meters from the position
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonProperty("dist")
    @Expose
    @SerializedName("dist")
    private int distanceFromPositionInMeters;
    /**
     * External id of the location
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Expose
    @SerializedName("extid")
    private String extid;
    @JsonProperty("address")
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("stype")
    private String stype;
    /**
     * Flag read by hasChanged; the new* fields below sit beside it and are parcelled together with
     * it.
     */
    @SerializedName("haschanged")
    private int haschanged;
    @SerializedName("newtype")
    private String newtype;
    @SerializedName("newid")
    private String newid;
    private double newlon;
    @SerializedName("newlat")
    private double newlat;
    @SerializedName("newname")
    private String newname;
    @SerializedName("newcity")
    private String newcity;
    @SerializedName("newpostcode")
    private String newpostcode;
    public List<String> modes = new ArrayList<>();

    /**
     * Builds a fresh list of Modes from the raw mode strings, skipping any string that fromEnum
     * maps to null, so two strings of which only one is known give a one-element list; a null
     * modes list yields an empty list.
     */
    public List<Modes> getModesEnum() {
        List<Modes> modes = new ArrayList<>();
        if (this.modes != null) {
            for (String m : this.modes) {
                Modes mode = Modes.Companion.fromEnum(m);
                if (mode != null) modes.add(mode);
            }
        }
        return modes;
    }

    /**
     * Stores the caller's list itself; null is accepted and makes getModesEnum return an empty
     * list.
     */
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public double getNewlon() {
        return newlon;
    }

    public void setNewlon(double newlon) {
        this.newlon = newlon;
    }

    public double getNewlat() {
        return newlat;
    }

    public void setNewlat(double newlat) {
        this.newlat = newlat;
    }

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }

    public String getNewcity() {
        return newcity;
    }

    public void setNewcity(String newcity) {
        this.newcity = newcity;
    }

    public String getNewid() {
        return newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    public String getNewtype() {
        return newtype;
    }

    public void setNewtype(String newtype) {
        this.newtype = newtype;
    }

    /**
     * Set only through setIsFlight or the parcel constructor; it is not derived from the type
     * string.
     */
    protected boolean isFlight;

    public Place() {
        // Empty constructor
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a read without the matching write shifts every later value.
     */
    protected Place(Parcel in) {
        id = in.readString();
        name = in.readString();
        ttsName = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        city = in.readString();
        postCode = in.readString();
        distanceFromPositionInMeters = in.readInt();
        extid = in.readString();
        type = in.readString();
        stype = in.readString();
        address = in.readString();
        haschanged = in.readInt();
        newtype = in.readString();
        newid = in.readString();
        newname = in.readString();
        newcity = in.readString();
        newlat = in.readDouble();
        newlon = in.readDouble();
        isFlight = in.readByte() != 0;
    }

    /**
     * Create a place with a Location
     */
    public Place(Location location) {
        // Only coordinates are set, so type and id stay null until getId fills them in as an
        // ADDRESS id.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    public int getHaschanged() {
        return haschanged;
    }

    public void setHaschanged(int haschanged) {
        this.haschanged = haschanged;
    }

    /**
     * @return id
     */
    public String getId() {
        // A null or empty id is replaced on the first call and stored, so later calls and hashCode
        // see the same value; this also writes type when it was null. Example: type null, lat
        // 48.5, lon 2.25 gives "ADDRESS|48.5,2.25".
        if (TextUtils.isEmpty(id)) {
            if (type == null) type = PlaceType.ADDRESS;
            id = type + "|" + lat + "," + lon;
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return type
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSType() {
        return stype;
    }

    public void setSType(String stype) {
        this.stype = stype;
    }

    /**
     * @return true if this place is instance of Flight
     */
    public boolean isFlight() {
        return isFlight;
    }

    public void setIsFlight(boolean isFlight) {
        this.isFlight = isFlight;
    }

    /**
     * @return true if this place is instance of Event
     */
    public boolean isEvent() {
        // Depends on the runtime class only, so a Place whose type string is EVENT still returns
        // false unless it is an Event instance.
        return this instanceof Event;
    }

    /**
     * @return address
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressString() {
        // A null address falls back to the name; an empty address yields the city alone, and
        // otherwise address and city are joined, e.g. "1 Main St" and "Lyon" give "1 Main St,
        // Lyon".
        if (address == null) {
            return getName();
        }
        return (StringTools.isNotEmpty(address) ? address + ", " : "") + getCity();
    }

    /**
     * @return location
     */

    public Location getLocation() {
        // Each call returns a new Location with an empty provider name, so changes to it do not
        // reach this place.
        Location loc = new Location("");
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        return loc;
    }

    public int getDistanceFromPositionInMeters() {
        return distanceFromPositionInMeters;
    }

    public void setDistanceFromPositionInMeters(int distanceFromPositionInMeters) {
        this.distanceFromPositionInMeters = distanceFromPositionInMeters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public Double getLat() {
        return lat;
    }

    /**
     * A null argument is ignored and the previous latitude kept, because the backing field is a
     * primitive double.
     */
    public void setLat(Double lat) {
        if (lat != null) {
            this.lat = lat;
        }
    }

    public Double getLon() {
        return lon;
    }

    /**
     * Same rule as setLat: null leaves the stored longitude unchanged.
     */
    public void setLon(Double lon) {
        if (lon != null) {
            this.lon = lon;
        }
    }

    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    public com.calberio.maps.model.LatLng getLatLng() {
        return new com.calberio.maps.model.LatLng(lat, lon);
    }

    public String getPositionId() {
        // Calls getId, which may generate and store an id from type and coordinates.
        return getId() != null ? getId() : lat + "," + lon;
    }

    public String getPositionId(boolean forceIdCoordinates) {
        // With forceIdCoordinates true, returns the raw coordinates, e.g. "48.5,2.25", without
        // reading or generating the id.
        return forceIdCoordinates ? lat + "," + lon : getPositionId();
    }

    public void setExtId(String extid) {
        this.extid = extid;
    }

    public String getExtId() {
        return extid;
    }

    /**
     * @return name
     */
    public String getDisplayName() {
        return name;
    }

    /**
     * @return restricted name (max 3 elements separated by ', ')
     */
    public String getRestrictedName() {
        // Splits on commas only, so every element after the first keeps its leading space.
        String[] split = name.split(",");
        StringBuilder nameBuilder = new StringBuilder();
        if (split != null) {
            // When the first element parses as an integer, up to three elements are kept, each
            // followed by a space: "12, Main St, Lyon, France" becomes "12  Main St  Lyon ".
            // Otherwise only the first element is returned, e.g. "Central Station, Lyon" gives
            // "Central Station".
            if (StringsKt.toIntOrNull(split[0]) != null) {
                int adressElementCountToKeep = Math.min(3, split.length);
                for (int i = 0; i < adressElementCountToKeep; i++) {
                    nameBuilder.append(split[i] + " ");
                }
                return nameBuilder.toString();
            }
            return split[0];
        }
        return name;
    }

    /**
     * @return city
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    
    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getNameAndCity() {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(name);
        // The city is appended only when non-empty, so "Park" with city "Lyon" gives "Park, Lyon"
        // and with no city just "Park".
        if (StringTools.isNotEmpty(city)) {
            nameBuilder.append(", ").append(city);
        }
        return nameBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // null, return false
        if (obj == null) return false;
        // not a place object, return false
        if (!(obj instanceof Place)) return false;
        Place place = (Place) obj;

        // missing type or coordinates, return false
        if (getType() == null || place.getType() == null) return false;
        if (getLat() == null || place.getLat() == null) return false;
        if (getLon() == null || place.getLon() == null) return false;

        // When both types are non-empty and equal, ADDRESS places compare by exact coordinates and
        // other types by id, after getId has filled any empty id from type and coordinates. When
        // the types differ or one is empty, the code falls through to a plain coordinate
        // comparison, so two places of different types at the same point are equal.
        if (!(StringTools.isEmpty(getType()) || StringTools.isEmpty(place.getType())) && getType().equals(place.getType())) {
            if (getType().equals(PlaceType.ADDRESS)) return (getLat().equals(place.getLat()) && getLon().equals(place.getLon()));
            else if(!TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(place.getId())) return getId().equals(place.getId());
        }

        // types or ids are not defined, compare lat & lon
        return (getLat().doubleValue() == place.getLat().doubleValue() && getLon().doubleValue() == place.getLon().doubleValue());
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses getId, which generates and stores an id when none is set yet.
        result = 31 * result + getId().hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Reads the id field directly rather than getId, so printing never generates an id; null
        // fields print as "null".
        return String.format("%s %s %s %s %s", id, name, extid, getAddressString(), city);
    }

    public boolean hasChanged() {
        // Only the value 1 counts as changed; 0 or any other value returns false.
        return haschanged == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the read order in the parcel constructor, field for field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(ttsName);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(city);
        dest.writeString(postCode);
        dest.writeInt(distanceFromPositionInMeters);
        dest.writeString(extid);
        dest.writeString(type);
        dest.writeString(stype);
        dest.writeString(address);
        dest.writeInt(haschanged);
        dest.writeString(newtype);
        dest.writeString(newid);
        dest.writeString(newname);
        dest.writeString(newcity);
        dest.writeDouble(newlat);
        dest.writeDouble(newlon);
        // The boolean travels as a byte, 1 or 0, which the parcel constructor turns back into a
        // boolean with a non-zero test.
        dest.writeByte((byte) (isFlight ? 1 : 0));
    }

    /**
     * Source-only retention: the compiler drops this annotation, so nothing of it remains in the
     * class file or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface AccessType {
    }
}
