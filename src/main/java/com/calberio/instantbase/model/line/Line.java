/*
 * Models one transit line as read from the backend, with fields that Gson fills through
 * @SerializedName and Jackson through the @JsonProperty setters, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed field
 * order, with a presence byte for the nullable commercial mode. Ordering (compareTo) ranks lines
 * by transport mode and then by short name, while equality and hashing look only at id. Several
 * getters derive values instead of returning fields: the first map URL, a sub-network name with a
 * fallback, whether the line is circular, and whether its schedule mode is direction-stop-point.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.disruptions.DisruptionInfo;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;
import com.calberio.webservice.core.data.CommercialModeResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Line implements Comparable<Line>, Parcelable {

    /**
     * This interface defines the constants for various favorite transportation modes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FavoriteModes {
        String STATION = "STATION";
    }

    /**
     * This interface defines the constants for various schedule searching modes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleSearchMode {
        String FROM_STATION = "FROM_STATION";
        String TWO_STATIONS = "TWO_STATIONS";
        String DIRECTIONS_STOPPOINTS = "DIRECTIONS_STOPPOINTS";
        String LINE_VEHICLES_MAP = "LINE_VEHICLES_MAP";
    }

    /**
     * Six hex digits with no leading '#': black for the line badge and white for its text.
     */
    public static final String DEFAULT_LINE_COLOR = "000000";
    public static final String DEFAULT_LINE_TEXT_COLOR = "FFFFFF";

    @SerializedName("id")
    private String id;

    @SerializedName("sName")
    private String sname;

    @SerializedName("lName")
    private String lname;

    @SerializedName("ttsName")
    private String ttsName;

    @SerializedName("desc")
    private String desc;

    @SerializedName("mode")
    private String mode;

    @SerializedName("commercialMode")
    private CommercialModeResponse commercialMode;

    /**
     * Gson accepts either the lower-case or camel-case JSON key for the operator fields.
     */
    @SerializedName(value="operatorid", alternate = "operatorId")
    private String operatorid;

    @SerializedName(value="operatorname",alternate = "operatorName")
    private String operatorname;

    /**
     * Gson fills this from the JSON key color; under Jackson, setColor writes the same field.
     */
    @SerializedName("color")
    private String coloururl;

    @SerializedName("textColor")
    private String textcoloururl;

    @SerializedName("favoriteModes")
    private List<String> favoriteModes;

    @SerializedName("maps")
    private List<LineMap> maps;

    @SerializedName(value="imageName")
    private String imageName;

    @SerializedName("imageTimestamp")
    private String imageTimestamp;

    /**
     * Starts as an empty list for instances built with the no-argument constructor, but
     * setDestinations or a parcel holding a null list can still leave it null.
     */
    @SerializedName("destinations")
    private List<Destination> destinations = new ArrayList<>();

    /**
     * Read by getSubnetworkname before it falls back to subNetwork's name.
     */
    @SerializedName(value="subnetworkName", alternate="subnetworkname")
    private String subnetworkname;

    @SerializedName("subNetwork")
    private SubNetwork subNetwork;

    @SerializedName("disruptions")
    private DisruptionInfo disruptions;

    /**
     * The list and the single schedulesearchmode below are separate fields; only the single one
     * feeds isDirectionStopPoint.
     */
    @SerializedName("scheduleSearchModes")
    private List<String> scheduleSearchModes;

    @SerializedName(value = "scheduleSearchMode")
    private String schedulesearchmode;

    @SerializedName("scholar")
    private int scholar;

    /**
     * Mobility facilities info.
     */
    @SerializedName("mobilityFacilities")
    private LineMobilityfacility mobilityfacility;

    /**
     * Is the line has twitter feed ?
     */
    @SerializedName("hasTwitter")
    private boolean hasTwitter;

    /**
     * Indicate that this line is unknown from backend
     */
    public boolean unknownLine;

    public LineMobilityfacility getMobilityfacility() {
        return mobilityfacility;
    }

    /**
     * Jackson-facing setter: it binds the JSON key mobilityFacilities to the field, whose setter
     * name differs.
     */
    @JsonProperty("mobilityFacilities")
    public void setMobilityFacilities(LineMobilityfacility obj) {
        this.mobilityfacility = obj;
    }

    /**
     * Lets the JSON libraries create an instance before they set fields, and leaves destinations
     * at its empty-list default.
     */
    public Line(){}

    /**
     * Fields must be read in exactly the order writeToParcel writes them. The one field not listed
     * here, unknownLine, comes back at its default after a parcel round trip.
     */
    protected Line(Parcel in) {
        id = in.readString();
        sname = in.readString();
        lname = in.readString();
        ttsName = in.readString();
        desc = in.readString();
        mode = in.readString();
        operatorid = in.readString();
        operatorname = in.readString();
        coloururl = in.readString();
        textcoloururl = in.readString();
        // createStringArrayList gives null back when a null list was written, so favoriteModes can
        // be null after unparcelling.
        favoriteModes = in.createStringArrayList();
        maps = in.createTypedArrayList(LineMap.CREATOR);
        scholar = in.readInt();
        destinations = in.createTypedArrayList(Destination.CREATOR);
        // Nested parcelables need a class loader that can resolve their concrete class.
        mobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
        subnetworkname = in.readString();
        schedulesearchmode = in.readString();
        subNetwork = in.readParcelable(SubNetwork.class.getClassLoader());
        disruptions = in.readParcelable(DisruptionInfo.class.getClassLoader());
        // A byte of 0x01 means writeToParcel wrote three strings next; 0x00 means commercialMode
        // stays null.
        if (in.readByte() == 0x01) {
            // The three reads come in the order they were written: id, name, then color.
            commercialMode = new CommercialModeResponse(in.readString(), in.readString(), in.readString());
        }
        imageName = in.readString();
        imageTimestamp = in.readString();
        scheduleSearchModes = in.createStringArrayList();
        // Any nonzero byte is true, matching the 1 or 0 that writeToParcel writes.
        hasTwitter = in.readByte() != 0;
    }

    /**
     * Android uses this Creator to rebuild Line instances and arrays from a Parcel.
     */
    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel in) {
            return new Line(in);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    /**
     * True when the short name or the colour is null or empty; either one makes the line count as
     * incomplete.
     */
    public boolean hasMissingInfo(){
        return (TextUtils.isEmpty(sname) || TextUtils.isEmpty(coloururl));
    }

    @Override
    public String toString() {
        // Lists only identifying and display fields, not lists or nested objects.
        return "Line{" +
                "id='" + id + '\'' +
                ", sname='" + sname + '\'' +
                ", lname='" + lname + '\'' +
                ", ttsName='" + ttsName + '\'' +
                ", mode='" + mode + '\'' +
                ", operatorid='" + operatorid + '\'' +
                ", subnetworkname='" + subnetworkname + '\'' +
                ", coloururl='" + coloururl + '\'' +
                '}';
    }


    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * Jackson maps JSON sName here, so both JSON libraries write the same sname field.
     */
    @JsonProperty("sName")
    public void setSnameTrain(String val) {
        this.sname = val;
    }

    @JsonProperty("lName")
    public void setLnameTrain(String val) {
        this.lname = val;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public CommercialModeResponse getCommercialMode() {
        return commercialMode;
    }

    public void setCommercialMode(CommercialModeResponse commercialMode) {
        this.commercialMode = commercialMode;
    }

    public String getOperatorid() {
        return operatorid;
    }

    /**
     * Only the first map's URL is used; with a null or empty list the result is "" rather than
     * null.
     */
    public String getMapUrl() {
        if (this.maps != null && this.maps.isEmpty() == false) {
            return this.maps.get(0).getUrl();
        }
        return "";
    }

    public void setMaps(List<LineMap> maps) {
        this.maps = maps;
    }

    public int getScholar() {
        return scholar;
    }

    public void setScholar(int scholar) {
        this.scholar = scholar;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getColoururl() {
        return coloururl;
    }

    public void setColoururl(String coloururl) {
        this.coloururl = coloururl;
    }

    /**
     * Jackson path for JSON color; it stores into the same field Gson fills.
     */
    @JsonProperty("color")
    public void setColor(String val) {
        this.coloururl = val;
    }

    public String getTextcoloururl() {
        return textcoloururl;
    }

    public void setTextcoloururl(String textcoloururl) {
        this.textcoloururl = textcoloururl;
    }

    @JsonProperty("textColor")
    public void setTextcolor(String val) {
        this.textcoloururl = val;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    /**
     * True only when the list holds the exact string STATION; a null list gives false.
     */
    public boolean isFavoriteModesStation() {
        return favoriteModes != null && favoriteModes.contains(FavoriteModes.STATION);
    }

    public void setFavoriteModes(List<String> favoriteModes) {
        this.favoriteModes = favoriteModes;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Exactly one destination counts as circular; null, empty, or two or more destinations all
     * give false.
     */
    public boolean isCircular() {
        return destinations != null && destinations.size() == 1;
    }

    public String getSchedulesearchmode() {
        return schedulesearchmode;
    }

    public void setSchedulesearchmode(String schedulesearchmode) {
        this.schedulesearchmode = schedulesearchmode;
    }

    public List<String> getScheduleSearchModes() {
        return scheduleSearchModes;
    }

    public void setScheduleSearchModes(List<String> scheduleSearchModes) {
        this.scheduleSearchModes = scheduleSearchModes;
    }

    public DisruptionInfo getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(DisruptionInfo disruptions) {
        this.disruptions = disruptions;
    }

    /**
     * Sorts by transport mode first, then by short name (numerically when both are numbers).
     */
    @Override
    public int compareTo(Line other) {
        // When modes differ, METRO sorts first, TRAMWAY comes after METRO but before everything
        // else, and COACH and BUS go last. Modes of the same rank fall back to comparing short names.
        // getMode() must not be null on this line, or equals throws.
        if (!this.getMode().equals(other.getMode())
                && modeRank(this.getMode()) != modeRank(other.getMode())) {
            // Example: METRO against BUS gives Integer.compare(0, 3), a negative value, so the
            // metro line sorts first.
            return Integer.compare(modeRank(this.getMode()), modeRank(other.getMode()));
        } else {
            // -1 marks a name that did not parse; a short name of "-1" itself is therefore treated
            // as non-numeric.
            int a = -1;
            int b = -1;
            try {
                // If this name parses and the other does not, a keeps its value but b stays -1, so
                // the code still falls back to text comparison.
                a = Integer.valueOf(this.sname);
                b = Integer.valueOf(other.getSname());
            } catch (NumberFormatException e) {
                Timber.d(e);
            }

            // Numeric order only when both parse. For example "9" and "12" compare as 9 < 12,
            // whereas as text "12" would come before "9".
            if (a != -1 && b != -1) {
                return Integer.compare(a, b);
            } else {
                // Reached for names that are not both numeric, and also for different modes of
                // equal rank such as COACH and BUS. Case is ignored, so "a" and "A" compare equal.
                return sname.compareToIgnoreCase(other.getSname());
            }
        }
    }

    /**
     * Lower rank sorts earlier; any mode not listed gets 2, which places it between TRAMWAY and
     * COACH or BUS.
     */
    private static int modeRank(String mode) {
        switch (Modes.Companion.fromEnum(mode)) {
            case METRO:
                return 0;
            case TRAMWAY:
                return 1;
            case COACH:
            case BUS:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public boolean equals(Object obj) {

        // Identity rests on id alone: two lines with the same id but different names are equal,
        // and two lines with null ids are equal too.
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain Line.
        if (!getClass().equals(obj.getClass())) {
            return false;
        }
        final Line other = (Line) obj;
        return (id == null ? other.getId() == null : id.equals(other.getId()));
    }

    @Override
    public int hashCode() {
        // Kept in step with equals by hashing only id; a null id hashes to 17 * 31 = 527.
        return 17 * 31 + (id == null ? 0 : id.hashCode());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must keep the same position as its read in the Parcel constructor;
        // reordering or adding one without the other shifts every later field.
        dest.writeString(id);
        dest.writeString(sname);
        dest.writeString(lname);
        dest.writeString(ttsName);
        dest.writeString(desc);
        dest.writeString(mode);
        dest.writeString(operatorid);
        dest.writeString(operatorname);
        dest.writeString(coloururl);
        dest.writeString(textcoloururl);
        dest.writeStringList(favoriteModes);
        dest.writeTypedList(maps);
        dest.writeInt(scholar);
        dest.writeTypedList(destinations);
        dest.writeParcelable(mobilityfacility, flags);
        dest.writeString(subnetworkname);
        dest.writeString(schedulesearchmode);
        dest.writeParcelable(subNetwork, flags);
        dest.writeParcelable(disruptions, flags);
        // commercialMode goes out as three plain strings behind a presence byte, so null survives
        // the round trip.
        if (commercialMode == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeString(commercialMode.getId());
            dest.writeString(commercialMode.getName());
            dest.writeString(commercialMode.getColor());
        }
        dest.writeString(imageName);
        dest.writeString(imageTimestamp);
        dest.writeStringList(scheduleSearchModes);
        // Written as 1 or 0 and read back as nonzero equals true.
        dest.writeByte(hasTwitter ? (byte) 1 : (byte) 0);
    }

    public SubNetwork getSubNetwork() {
        return subNetwork;
    }

    public void setSubNetwork(SubNetwork subNetwork) {
        this.subNetwork = subNetwork;
    }

    /**
     * Prefers the flat subnetworkname, then the nested sub-network's name, and otherwise returns
     * "". For example, an empty subnetworkname with subNetwork named "North" gives "North".
     */
    public String getSubnetworkname() {
        if (StringTools.isNotEmpty(subnetworkname)) {
            return subnetworkname;
        }
        if (subNetwork != null && StringTools.isNotEmpty(subNetwork.getName())) {
            return subNetwork.getName();
        }
        return "";
    }

    public void setSubnetworkname(String subnetworkname) {
        this.subnetworkname = subnetworkname;
    }

    public boolean isTrainLine() {
        // Exact, case-sensitive match against the TRAIN mode string; a null mode gives false.
        return mode != null && mode.equals(Modes.TRAIN.getMode());
    }

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    public static boolean isDirectionStopPoint(@ScheduleSearchMode String scheduleSearchMode) {
        // Case-sensitive exact match on DIRECTIONS_STOPPOINTS; null or empty input gives false.
        return StringTools.isNotEmpty(scheduleSearchMode) && scheduleSearchMode.equals(ScheduleSearchMode.DIRECTIONS_STOPPOINTS);
    }

    public boolean isDirectionStopPoint() {
        return isDirectionStopPoint(schedulesearchmode);
    }

    /**
     * Has a twitter feed for this line ?
     * @return boolean
     */
    public boolean getHasTwitter() {
        return hasTwitter;
    }

    /**
     * Set the presence of a twitter feed for this line.
     * @param val boolean
     */
    public void setHasTwitter(boolean val) {
        hasTwitter = val;
    }

}
