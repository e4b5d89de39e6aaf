package com.calberio.instantbase.model.locations.freefloating;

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
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class FreeFloatingVehicleInformation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {


    /**
     * Rebuilds instances from a parcel written by writeToParcel below; the read order in the
     * parcel constructor must match the write order exactly.
     */
    public static final Parcelable.Creator<FreeFloatingVehicleInformation> CREATOR = new Parcelable.Creator<FreeFloatingVehicleInformation>() {
        @Override
        public FreeFloatingVehicleInformation createFromParcel(Parcel source) {
            return new FreeFloatingVehicleInformation(source);
        }

        @Override
        public FreeFloatingVehicleInformation[] newArray(int size) {
            return new FreeFloatingVehicleInformation[size];
        }
    };

    public FreeFloatingVehicleInformation() {
    }

    /**
     * Reads the Stop fields first, then this class's fields in the same order writeToParcel writes
     * them. Adding, removing or reordering a field on one side only shifts every later read and
     * corrupts the object.
     */
    protected FreeFloatingVehicleInformation(Parcel in) {
        super(in);
        this.mode = in.readString();
        this.operatorId = in.readString();
        this.status = in.readString();
        this.lastupdate = in.readString();
        this.distance = in.readInt();
        this.autonomy = in.readInt();
        this.batteryLevel = in.readInt();
        this.plateNumber = in.readString();
        // Booleans travel as ints, and only the value 1 reads back as true.
        this.isLocked = in.readInt() == 1;
        this.isReserved = in.readInt() == 1;
        this.isDisabled = in.readInt() == 1;
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        // A leading byte tells a null list apart from an empty one: 0 means null, 1 means a list
        // follows. Without it a null list could not be restored as null.
        byte tmpAlternatives = in.readByte();
        if (tmpAlternatives == 1) {
            this.alternatives = new ArrayList<>();
            // Elements are read with this class's loader because the alternatives are themselves
            // FreeFloatingVehicleInformation parcelables.
            in.readList(this.alternatives, FreeFloatingVehicleInformation.class.getClassLoader());
        } else {
            this.alternatives = null;
        }
    }

    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorId;

    private String status;
    private String lastupdate;
    private int distance;
    private String mode;
    private int autonomy;
    private int batteryLevel;
    private String plateNumber;
    private boolean isLocked;
    private boolean isReserved;
    private boolean isDisabled;
    private WalkPath walkPath;

    /**
     * Starts as an empty list, but it can become null through the setter or a parcel, so readers
     * must handle null.
     */
    private List<FreeFloatingVehicleInformation> alternatives = new ArrayList<>();

    /**
     * Autonomy is used in preference to battery level. Autonomy is divided by 1000 with integer
     * division, so 2500 shows as "2 km" and anything below 1000 shows as "0 km". A value of zero
     * in either field counts as absent, and null is returned when both are zero.
     */
    public String getAutonomy() {
        if (autonomy != 0) {
            return String.format("%d km", autonomy / 1000);
        }
        if (batteryLevel != 0) {
            // "%%" prints a literal percent sign, so 80 shows as "80 %".
            return String.format("%d %%", batteryLevel);
        }
        return null;
    }

    public void setAutonomy(int autonomy) {
        this.autonomy = autonomy;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public String getPathToStand() {
        return walkPath != null ? walkPath.getShape() : null;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * The setter name ends in a lowercase "id", which does not match the getOperatorId getter.
     */
    public void setOperatorid(String operatorId) {
        this.operatorId = operatorId;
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

    public List<FreeFloatingVehicleInformation> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<FreeFloatingVehicleInformation> alternatives) {
        this.alternatives = alternatives;
    }

    /**
     * Leaves out autonomy, battery, plate, the lock, reservation and disabled flags, and walkPath.
     */
    @Override
    public String toString() {
        return "FreeFloatingVehicleInformation{" +
                "mode='" + mode + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", status='" + status + '\'' +
                ", lastupdate='" + lastupdate + '\'' +
                ", distance=" + distance +
                ", alternatives=" + alternatives +
                '}';
    }

    @Override
    public boolean isNearStartingPoint() {
        return true;
    }

    @Override
    public String getBookingUrl() {
        return null;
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
        // Uses the scooter drawable, while getMarkerIcon uses the bike map drawable.
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.SCOOTER, context));
    }

    @Override
    public CharSequence getChanceValue() {
        return "";
    }

    @Override
    public String getChanceDescription(Context context) {
        return "getChanceDescription";
    }

    @Override
    public CharSequence getChangeText(Context context) {
        return context.getResources().getString(R.string.roadmap_bikes_station_change_label);
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        String distance = FormatTools.formatDistance(context, getDistance(), false);
        return context.getResources().getString(R.string.distance_to_stand_view_details, distance );
    }

    @Override
    public CharSequence getKindAsString(Context context) {
        return context.getResources().getString(R.string.bikes);
    }

    @Override
    public CharSequence getInfoText(Context context) {
        return "getInfoText";
    }

    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public String getCountDescription(Context context) {
        return "getCountDescription";
    }

    @Override
    public int getStatusColor(Context context) {
        return context.getResources().getColor(R.color.is_green);
    }

    @Override
    public String getType() {
        return "FREEFLOATINGINFORMATION";
    }

    /**
     * Returns a new list on every call, empty when alternatives is null, so callers can change it
     * without touching this object.
     */
    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        List<TimelineStandInterface> timelineStandInterfaces = new ArrayList<>();

        if (alternatives == null) {
            return timelineStandInterfaces;
        }

        timelineStandInterfaces.addAll(alternatives);
        return timelineStandInterfaces;
    }

    @Override
    public String getMarkerTitle() {
        return getName() != null ? getName() : "";
    }

    @Override
    public String getMarkerSnippet(Context context) {
        return "";
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory
                .fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.BIKE, context)));
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return false;
    }

    /**
     * isAvailabilityRealTime is always false here, so this always returns "".
     */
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
     * Writes the Stop fields first, then this class's fields; the parcel constructor above must
     * read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mode);
        dest.writeString(this.operatorId);
        dest.writeString(this.status);
        dest.writeString(this.lastupdate);
        dest.writeInt(this.distance);
        dest.writeInt(this.autonomy);
        dest.writeInt(this.batteryLevel);
        dest.writeString(this.plateNumber);
        dest.writeInt(this.isLocked ? 1 : 0);
        dest.writeInt(this.isReserved ? 1 : 0);
        dest.writeInt(this.isDisabled ? 1 : 0);
        // writeValue records the value's type and also handles null, which matches readValue in
        // the constructor.
        dest.writeValue(this.walkPath);
        // Writes the marker byte that the constructor reads to restore a null list.
        if (this.alternatives == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.alternatives);
        }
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
