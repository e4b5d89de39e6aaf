/*
 * Models a bike-sharing station as a Stop that Gson or Jackson fills from JSON and that Android
 * passes through a Parcel, and renders it for the map, cluster and timeline interfaces it
 * implements. The access field decides which side of a trip the station serves: when it equals
 * "TO" the station counts as the start, and the display methods then report bikes; otherwise they
 * report free stands. When availablechance is 1, texts and colors come from the chance prediction,
 * read as a fraction and shown as a whole percentage; otherwise they come from the raw bikes and
 * stands counts. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.DateKt;

import java.util.ArrayList;
import java.util.List;

public class BikeSharingStation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {

    public static final int START = 1;
    public static final int END = 2;

    public static final String STATUS_OFFLINE = "OFFLINE";

    /**
     * Other stations offered in place of this one; across a Parcel, null and an empty list are
     * kept apart by a flag byte written before the list.
     */
    @SerializedName("alternatives")
    private List<BikeSharingStation> alternatives = new ArrayList<>();
    /**
     * Has no annotation, so under default Gson settings it is mapped by its field name; the value
     * "TO" marks a start station and drives the bikes-versus-stands choice in the display methods.
     */
    private String access;

    /**
     * Gson accepts either operatorid or operatorId from JSON, while Jackson reads and writes only
     * operatorid.
     */
    @SerializedName(value = "operatorid", alternate = "operatorId")
    @JsonProperty("operatorid")
    private String operatorid;

    @SerializedName("status")
    private String status;

    @SerializedName("bikes")
    private int bikes;

    @SerializedName("stands")
    private int stands;

    @SerializedName("lastupdate")
    private String lastupdate;

    @SerializedName("walkPath")
    private WalkPath walkPath;

    @SerializedName("distance")
    private int distance;

    /**
     * Compared with 1 by isChanceInfoAvailable; any other value makes the display methods fall
     * back to the bikes and stands counts.
     */
    @SerializedName("availablechance")
    private int availablechance;

    /**
     * Predicted availability whose bikes and stands values are used as fractions and multiplied by
     * 100 for display.
     */
    @SerializedName("chance")
    private BikeSharingStationPrediction chance;

    @SerializedName("availableprediction")
    private int availableprediction;

    /**
     * Boxed, so a value absent from the JSON stays null rather than 0.
     */
    @SerializedName("mechanicalBikes")
    private Integer mechanicalBikes;

    @SerializedName("electricalBikes")
    private Integer electricalBikes;


    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super reads the Stop
     * state; a flag byte of 0x01 means a list of alternatives follows, and any other byte leaves
     * alternatives null.
     */
    protected BikeSharingStation(Parcel in) {
        super(in);
        access = in.readString();
        operatorid = in.readString();
        status = in.readString();
        lastupdate = in.readString();
        bikes = in.readInt();
        stands = in.readInt();
        availableprediction = in.readInt();
        distance = in.readInt();
        availablechance = in.readInt();
        chance = (BikeSharingStationPrediction) in.readValue(BikeSharingStationPrediction.class.getClassLoader());
        walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        if (in.readByte() == 0x01) {
            alternatives = new ArrayList<>();
            in.readList(alternatives, BikeSharingStation.class.getClassLoader());
        } else {
            alternatives = null;
        }
    }

    public BikeSharingStation() {
    }

    public int getAvailablechance() {
        return availablechance;
    }

    public void setAvailablechance(int availablechance) {
        this.availablechance = availablechance;
    }


    public BikeSharingStationPrediction getChance() {
        return chance;
    }

    public void setChance(BikeSharingStationPrediction chance) {
        this.chance = chance;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String getPathToStand() {
        // Gives the shape of the walk path, or null when no walk path was received.
        if (walkPath != null) {
            return walkPath.getShape();
        }
        return null;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBikes() {
        return bikes;
    }

    public void setBikes(int bikes) {
        this.bikes = bikes;
    }

    public int getStands() {
        return stands;
    }

    public void setStands(int stands) {
        this.stands = stands;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    // =========================================================
    // WALK PATH GETTER
    // =========================================================

    public WalkPath getWalkPath() {
        return walkPath;
    }

    // =========================================================
    // ALTERNATIVES GETTER / SETTER
    // =========================================================

    public List<BikeSharingStation> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<BikeSharingStation> alternatives) {
        this.alternatives = alternatives;
    }

    // =========================================================
    // ACCESS TYPE GETTER / SETTER
    // =========================================================

    public String getAccessType() {
        return access;
    }

    public void setAccessType(String access) {
        this.access = access;
    }


    @Override
    public String toString() {
        return "BikeSharingStation{" +
                "operatorid='" + operatorid + '\'' +
                ", status='" + status + '\'' +
                ", bikes=" + bikes +
                ", stands=" + stands +
                ", lastupdate='" + lastupdate + '\'' +
                ", distance=" + distance +
                ", availablechance=" + availablechance +
                ", chance=" + chance +
                ", availableprediction=" + availableprediction +
                ", alternatives=" + alternatives +
                '}';
    }

    /**
     * @return true if this station is the station at starting point
     */
    public boolean isBikeSharingStationStart() {
        // A null access gives false, so such a station is treated as an end station that shows
        // free stands.
        return "TO".equals(access);
    }

    @Override
    public boolean isNearStartingPoint() {
        return isBikeSharingStationStart();
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.BIKESHARINGSTATION, context));
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return true;
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        // For a start station the text reads as distance to the stand, otherwise as distance from
        // it; the formatted distance fills the placeholder of either string.
        String distance = FormatTools.formatDistance(context, getDistance(), false);
        if (isBikeSharingStationStart()) {
            return context.getResources().getString(R.string.distance_to_stand_view_details, distance);
        }
        return context.getResources().getString(R.string.distance_from_stand_view_details, distance);
    }

    @Override
    public CharSequence getKindAsString(Context context) {
        return context.getResources().getString(isBikeSharingStationStart() ? R.string.bikes : R.string.places);
    }

    @Override
    public CharSequence getInfoText(Context context) {
        int count;
        // With prediction data the result is a probability string with a percent value: a chance
        // bikes value of 0.734 becomes (int) 73.4 = 73, because the cast truncates rather than
        // rounds.
        if (isChanceInfoAvailable()) {
            count = (int) ((isBikeSharingStationStart() ? getChance().getBikes() : getChance().getStands()) * 100);
            return context.getResources().getString(
                    isBikeSharingStationStart() ? R.string.roadmap_bikes_station_probability_bike : R.string.roadmap_bikes_station_probability_stand,
                    count);
        } else {
            // Without prediction data the count only selects the plural form; getQuantityText
            // takes no format arguments, so the number itself is not inserted into the text.
            count = isBikeSharingStationStart() ? getBikes() : getStands();
        }
        return context.getResources().getQuantityText(
                isBikeSharingStationStart() ? R.plurals.roadmap_bikes_station_count_bike : R.plurals.roadmap_bikes_station_count_stand,
                count);
    }

    @Override
    public CharSequence getChanceValue() {
        if (isChanceInfoAvailable()) {
            // Applies the same truncating percentage as getInfoText with " %" appended, and
            // returns an empty string when no prediction is flagged.
            return (int) ((isBikeSharingStationStart() ? getChance().getBikes() : getChance().getStands()) * 100) + " %";
        }
        return "";
    }

    @Override
    public String getChanceDescription(Context context) {
        if (isBikeSharingStationStart()) {
            return context.getResources().getString(R.string.roadmap_bikes_station_probability_bike);
        } else {
            return context.getResources().getString(R.string.roadmap_bikes_station_probability_stand);
        }
    }

    @Override
    public CharSequence getChangeText(Context context) {
        return context.getResources().getString(R.string.roadmap_bikes_station_change_label);
    }


    @Override
    public int getCount() {
        // Bikes for a start station, free stands otherwise; getCountDescription uses this value to
        // pick the plural form.
        return isBikeSharingStationStart() ? getBikes() : getStands();
    }

    @Override
    public String getCountDescription(Context context) {
        if (isBikeSharingStationStart()) {
            return context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_bike, getCount());
        } else {
            return context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_stand, getCount());
        }
    }

    @Override
    public int getStatusColor(Context context) {
        int color;
        // Prediction colors are chosen from the fraction (for example 0.734), while count colors
        // come from the raw integer, so the two cases use different ContainerColors helpers.
        if (isChanceInfoAvailable()) {
            double chance = isBikeSharingStationStart() ? getChance().getBikes() : getChance().getStands();
            color = ContainerColors.getAvailableChanceColorBike(chance);
            return context.getResources().getColor(color);
        }
        color = isBikeSharingStationStart() ? ContainerColors.getContainerColorBike(getBikes()) : ContainerColors.getContainerColorPark(getStands());
        return context.getResources().getColor(color);
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Builds a new list so callers get the alternatives typed as TimelineStandInterface, and
        // null alternatives give an empty list. Each alternative also takes this station's access
        // value, so its bikes-versus-stands choice matches the parent; this changes the stored
        // alternative objects themselves.
        List<TimelineStandInterface> result = new ArrayList<>();
        if (alternatives == null) return result;
        result.addAll(alternatives);
        for (BikeSharingStation station : alternatives) {
            station.setAccessType(access);
        }
        return result;
    }

    @Override
    public String getMarkerSnippet(Context context) {
        // The snippet is empty only when the status is not OPEN and both counts are zero; an OPEN
        // station with 0 and 0 still shows the bikes label : 0 | the places label : 0.
        if (!"OPEN".equals(status) && bikes == 0 && stands == 0)
            return "";
        return context.getResources().getString(R.string.bikes) + " : " + bikes + " | " + context.getResources().getString(R.string.places) + " : " + stands;
    }

    @Override
    public String getMarkerTitle() {
        return getName() != null ? getName() : "";
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.BIKESHARINGSTATION, context)));
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        String result = "";
        // isAvailabilityRealTime returns true in this class, so the now label is returned unless a
        // subclass overrides it.
        if (isAvailabilityRealTime()) {
            result = context.getResources().getString(R.string.now_label);
        }
        return result;
    }

    @Override
    public String getType() {
        return "BIKESHARINGSTATION";
    }


    @Override
    public String getDatePredictionText(Context context) {
        String result = "";
        // Parses the prediction date with getDateFormat and reformats it as hours and minutes, so
        // a time part of 14:05:00 gives 14h05, which fills the time_at string. No prediction, or
        // an empty date, gives an empty string.
        if (chance != null && StringTools.isNotEmpty(chance.getDate())) {
            String date = DateKt.toString(DateKt.toDateFromFormatOrNull(chance.getDate(), getDateFormat()), "HH'h'mm");
            result = context.getResources().getString(R.string.time_at, date);
        }
        return result;
    }

    public Integer getElectricalBikes() {
        return electricalBikes;
    }

    public void setElectricalBikes(Integer electricalBikes) {
        this.electricalBikes = electricalBikes;
    }

    public Integer getMechanicalBikes() {
        return mechanicalBikes;
    }

    public void setMechanicalBikes(Integer mechanicalBikes) {
        this.mechanicalBikes = mechanicalBikes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field for field; super writes the Stop
        // state first.
        super.writeToParcel(dest, flags);
        dest.writeString(access);
        dest.writeString(operatorid);
        dest.writeString(status);
        dest.writeString(lastupdate);
        dest.writeInt(bikes);
        dest.writeInt(stands);
        dest.writeInt(availableprediction);
        dest.writeInt(distance);
        dest.writeInt(availablechance);
        dest.writeValue(chance);
        dest.writeValue(walkPath);
        // The flag byte lets the reader restore null rather than an empty list.
        if (alternatives == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(alternatives);
        }
    }

    @Override
    public String getBookingUrl() {
        return "";
    }

    @Override
    public boolean isChanceInfoAvailable() {
        // Only the exact value 1 enables the prediction-based text, percentage and color.
        return availablechance == 1;
    }

    @Override
    public String getDateFormat() {
        // Pattern used to parse chance dates in getDatePredictionText.
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    /**
     * Rebuilds stations through the protected Parcel constructor, including the nested
     * alternatives that readList restores.
     */
    public static final Creator<BikeSharingStation> CREATOR = new Creator<BikeSharingStation>() {
        @Override
        public BikeSharingStation createFromParcel(Parcel in) {
            return new BikeSharingStation(in);
        }

        @Override
        public BikeSharingStation[] newArray(int size) {
            return new BikeSharingStation[size];
        }
    };
}
