package com.calberio.instantbase.model.locations.kickscooterstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A kick scooter station. The access value "TO" marks it as a place to pick up scooters; any other
 * value, including null, treats it as a place to drop them off.
 */
public class KickScooterStation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {

    public static final Parcelable.Creator<KickScooterStation> CREATOR = new Parcelable.Creator<KickScooterStation>()
    {
        @Override
        public KickScooterStation createFromParcel(Parcel source) {
            return new KickScooterStation(source);
        }

        @Override
        public KickScooterStation[] newArray(int size) {
            return new KickScooterStation[size];
        }
    };

    /**
     * START and END are not used by the code in this class; the start or end role comes from
     * access.
     */
    public static final int START = 1;
    public static final int END = 2;

    public static final  String STATUS_OFFLINE = "OFFLINE";
    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorid;
    @SerializedName("status")
    private String status;
    @SerializedName("lastupdate")
    private String lastupdate;
    @SerializedName("vehicles")
    private int vehicles;
    @SerializedName("availableDocks")
    private int availableDocks;
    @SerializedName("distance")
    private int distance;
    @SerializedName("walkPath")
    private WalkPath walkPath;
    private String access;

    public KickScooterStation() {
    }

    public int getVehicles() {
        return vehicles;
    }

    public void setVehicles(int vehicles) {
        this.vehicles = vehicles;
    }

    public int getAvailableDocks() {
        return availableDocks;
    }

    public void setAvailableDocks(int availableDocks) {
        this.availableDocks = availableDocks;
    }

    public int getDistance() {
        return distance;
    }

    @Override

    public String getPathToStand() {
        return walkPath != null ? walkPath.getShape() : null;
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

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public WalkPath getWalkPath() {
        return walkPath;
    }

    public String getAccessType() {
        return access;
    }

    public void setAccessType(String access) {
        this.access = access;
    }

    @Override
    public String toString() {
        return "KickScooterStation{" +
                "operatorid='" + operatorid + '\'' +
                ", status='" + status + '\'' +
                ", lastupdate='" + lastupdate + '\'' +
                ", vehicles='" + vehicles + '\'' +
                ", availableDocks='" + availableDocks + '\'' +
                ", distance=" + distance +
                '}';
    }

    /**
     * Only the exact string "TO" counts as a start station; a null access means it is not a start.
     */
    public boolean isKickScooterStationStart() {
        return "TO".equals(access);
    }

    @Override
    public boolean isNearStartingPoint() {
        return isKickScooterStationStart();
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public String getBookingUrl() {
        return "";
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(PoiExtKt.getDrawableCircle(Poi.KICKSCOOTERSTATION, context));
    }

    @Override
    public CharSequence getChanceValue() {
        return "";
    }

    @Override
    public String getChanceDescription(Context context) {
        return "";
    }

    @Override
    public CharSequence getChangeText(Context context) {
        return "";
    }

    /**
     * Start stations use the "to stand" text and all others the "from stand" text.
     */
    @Override
    public CharSequence getDistanceAsString(Context context) {
        String distance = FormatTools.formatDistance(context, getDistance(), false);
        if (isKickScooterStationStart()) {
            return context.getResources().getString(R.string.distance_to_stand_view_details, distance );
        } else {
            return context.getResources().getString(R.string.distance_from_stand_view_details, distance );
        }
    }

    @Override
    public CharSequence getKindAsString(Context context) {
        return context.getResources().getString(isKickScooterStationStart() ? R.string.roadmap_kick_scooter_station_kick_scooters : R.string.places);
    }

    /**
     * Start stations count vehicles and other stations count available docks; the same count picks
     * the plural form.
     */
    @Override
    public CharSequence getInfoText(Context context) {
        int count = isKickScooterStationStart() ? vehicles : availableDocks;
        return context.getResources().getQuantityText(isKickScooterStationStart() ? R.plurals.roadmap_kick_scooter_station_count_kick_scooter : R.plurals.roadmap_bikes_station_count_stand, count);
    }

    @Override
    public int getCount() {
        return isKickScooterStationStart() ? vehicles : availableDocks;
    }

    @Override
    public String getCountDescription(Context context) {
        if (isKickScooterStationStart()) {
            return context.getResources().getQuantityString(R.plurals.roadmap_kick_scooter_station_count_kick_scooter, getCount());
        } else {
            return context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_stand, getCount());
        }
    }

    /**
     * The colour scale depends on the role: vehicles on a start station, free docks otherwise.
     */
    @Override
    public int getStatusColor(Context context) {
        int id = isKickScooterStationStart() ? ContainerColors.getContainerColorBike(vehicles) : ContainerColors.getContainerColorPark(availableDocks);
        return context.getResources().getColor(id);
    }

    @Override
    public String getType() {
        return "KICKSCOOTERSTATION";
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        return new ArrayList<>();
    }

    /**
     * The snippet is empty only when the status is not "OPEN" and both counts are zero. A null
     * status counts as not open. An open station with no vehicles and no docks still shows "0 |
     * 0".
     */
    @Override
    public String getMarkerSnippet(Context context) {
        if (!"OPEN".equals(status) && getVehicles() == 0 && getAvailableDocks() == 0) {
            return "";
        }

        return context.getResources().getString(R.string.roadmap_kick_scooter_station_kick_scooters) +
                " : " +
                getVehicles() +
                " | " +
                context.getResources().getString(R.string.places) +
                " : " +
                getAvailableDocks();
    }

    @Override
    public String getMarkerTitle() {
        return getName() != null ? getName() : "";
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory
                .fromBitmap(ConvertersKt.toBitmap(PoiExtKt.getDrawableMap(Poi.KICKSCOOTERSTATION, context)));
    }

    /**
     * Always true, so getLastUpdatedDisponibilityText always returns the "now" label.
     */
    @Override
    public boolean isAvailabilityRealTime() {
        return true;
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        if (isAvailabilityRealTime()) {
            return context.getResources().getString(R.string.now_label);
        }
        return "";
    }

    @Override
    public String getDatePredictionText(Context context) {
        return "";
    }

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Reads the Stop fields first, then access, then the rest, in the same order as writeToParcel;
     * both sides must change together.
     */
    protected KickScooterStation(Parcel in) {
        super(in);
        this.access = in.readString();
        this.operatorid = in.readString();
        this.status = in.readString();
        this.lastupdate = in.readString();
        this.vehicles = in.readInt();
        this.availableDocks = in.readInt();
        this.distance = in.readInt();
        // Pairs with writeValue, which also carries a null walkPath.
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
    }

    /**
     * Writes the Stop fields first, then this class's fields, in the order the parcel constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.access);
        dest.writeString(this.operatorid);
        dest.writeString(this.status);
        dest.writeString(this.lastupdate);
        dest.writeInt(this.vehicles);
        dest.writeInt(this.availableDocks);
        dest.writeInt(this.distance);
        dest.writeValue(this.walkPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ClusterItem (android-maps-utils 3.x) also asks for a snippet and a z-index.
    @Override
    public String getSnippet() {
        return "";
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
