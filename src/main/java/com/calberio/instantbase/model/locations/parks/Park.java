package com.calberio.instantbase.model.locations.parks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.message.GenericInfo;
import com.calberio.instantbase.model.trip.results.BookingUrl;
import com.calberio.instantbase.model.trip.results.CarPath;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class Park<T extends Park> extends Place implements TimelineStandInterface, ClusterItemInterface {

    public static transient TypedArray icons = null;
    public static transient String indexArray[] = null;

    /**
     * Sentinel for an unknown maximum capacity, matching the -1 noted on the capacity field.
     */
    public static int NO_CAPACITY = -1;

    public Park getPark() {
        return park;
    }

    /**
     * Holds a wrapped park when the payload nests it under "park"; fromChild copies its fields up.
     */
    @JsonProperty("park")
    @SerializedName("park")
    private Park park;

    /**
     * Copies the main fields from the nested park, if any
     */
    public void fromChild() {
        if (getPark() == null) {
            return;
        }
        id = getPark().id;
        name = getPark().name;
        lat = getPark().lat;
        lon = getPark().lon;
        city = getPark().city;
        capacity = getPark().capacity;
        lastupdate = getPark().lastupdate;
        availableparks = getPark().availableparks;
        availability = getPark().availability;
        priceinfo = getPark().priceinfo;
    }

    public String getAccessType() {
        return access;
    }

    public void setAccessType(String access) {
        this.access = access;
    }

    /**
     * Only the exact value "TO" counts; null or any other value means the park is not at the
     * start.
     */
    public boolean isParkStart() {
        return "TO".equals(access);
    }

    @Override
    public boolean isNearStartingPoint() {
        return isParkStart();
    }

    /**
     * The walking path is preferred over the car path when both are present; null when neither is
     * set.
     */
    @Override
    public String getPathToStand() {
        if (walkPath != null) {
            return walkPath.getShape();
        } else if (carPath != null) {
            return carPath.getShape();
        }
        return null;
    }

    @Override
    public String getPriceInfo() {
        return priceinfo;
    }

    public int getDistance() {
        return distance;
    }

    public List<Park> getAlternatives() {
        return alternatives;
    }

    public String getTimemode() {
        return timemode;
    }

    public void setTimemode(String timemode) {
        this.timemode = timemode;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public void setGeneralinfo(String generalinfo) {
        this.generalinfo = generalinfo;
    }

    public String getPriceinfo() {
        return priceinfo;
    }

    public void setPriceinfo(String priceinfo) {
        this.priceinfo = priceinfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getAvailableparks() {
        return availableparks;
    }

    public void setAvailableparks(int availableparks) {
        this.availableparks = availableparks;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public GenericInfo getInfo() {
        return info;
    }

    /* Display more text to add to park message **/
    public void setInfo(GenericInfo info) {
        this.info = info;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getNameminus() {
        return nameminus;
    }

    public void setNameminus(String nameminus) {
        this.nameminus = nameminus;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * bookingUrl takes precedence over bookingLink; with neither set the result is an empty
     * string, never null.
     */
    @Override
    public String getBookingUrl() {
        BookingUrl url = null;
        if (bookingUrl != null) {
            url = bookingUrl;
        } else if (bookingLink != null) {
            url = bookingLink;
        }

        return (url == null) ? "" : url.getUrl();
    }

    public void setBookingUrl(BookingUrl bookingUrl) {
        this.bookingUrl = bookingUrl;
    }

    @Expose
    @SerializedName("availability")
    protected int availability;  // 1 real time, 0 is theoretical
    @Expose
    @SerializedName(value = "availableParks", alternate = "availableparks")
    protected int availableparks;    // When 0, park is full
    @Expose
    @SerializedName("capacity")
    protected int capacity;    // -1 doesn't know max capacity
    @Expose
    @SerializedName(value = "lastUpdate", alternate = "lastupdate")
    private String lastupdate;
    @SerializedName("alternatives")
    private List<Park> alternatives = new ArrayList<>();
    @SerializedName("walkPath")
    private WalkPath walkPath;
    @SerializedName("carPath")
    private CarPath carPath;
    @SerializedName("distance")
    private int distance;
    @SerializedName("bookingUrl")
    private BookingUrl bookingUrl;
    @SerializedName("bookingLink")  // used when bookingUrl is absent
    private BookingUrl bookingLink;

    /* Extra properties **/
    @Expose
    @SerializedName("generalinfo")
    private String generalinfo;
    @Expose
    @SerializedName(value = "priceInfo", alternate = "priceinfo")
    private String priceinfo;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("url")
    private String url;


    /* Extra information about the park, such as some message **/
    @Expose
    @SerializedName("info")
    private GenericInfo info;

    @Expose
    @SerializedName("nameminus")
    private String nameminus;

    @SerializedName("access")
    private String access; // "TO" when the park is near the starting point
    @SerializedName("timetocheck")
    @Expose
    private int timetocheck;
    @SerializedName("timetosecurity")
    @Expose
    private int timetosecurity;

    @JsonProperty("operatorId")
    @Expose
    @SerializedName(value = "operatorId", alternate = "operatorid")
    private String operatorId;

    @Expose
    @SerializedName("timemode")
    private String timemode;

    private List<ActionResponse> actions;

    @Override
    public String getType() {
        return "PARK";
    }

    public Park() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass fields first, then this class's fields in a fixed order that the
     * Parcel constructor reads back one for one. Adding a field means adding it at the same
     * position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.access);
        dest.writeString(this.operatorId);
        dest.writeString(this.nameminus);
        dest.writeString(this.getAddress());

        dest.writeInt(this.capacity);
        dest.writeString(this.generalinfo);
        dest.writeString(this.priceinfo);
        dest.writeString(this.phone);
        dest.writeString(this.picture);
        dest.writeString(this.url);

        dest.writeInt(this.availability);
        dest.writeInt(this.availableparks);
        dest.writeString(this.lastupdate);

        dest.writeValue(this.walkPath);
        dest.writeValue(this.carPath);
        dest.writeValue(this.bookingUrl);
        dest.writeValue(this.bookingLink);

        dest.writeParcelable(this.info, 0);
        dest.writeInt(this.timetocheck);
        dest.writeInt(this.timetosecurity);

        dest.writeInt(this.distance);
        dest.writeString(this.timemode);
        dest.writeList(this.alternatives);
    }

    /**
     * Field order here must mirror writeToParcel exactly, including the superclass part read first
     * by super(in); Parcel is positional, so a swapped or missing read shifts every later value.
     */
    protected Park(Parcel in) {
        super(in);
        this.id = in.readString();
        this.access = in.readString();
        this.operatorId = in.readString();
        this.nameminus = in.readString();
        this.setAddress(in.readString());

        this.capacity = in.readInt();
        this.generalinfo = in.readString();
        this.priceinfo = in.readString();
        this.phone = in.readString();
        this.picture = in.readString();
        this.url = in.readString();

        this.availability = in.readInt();
        this.availableparks = in.readInt();
        this.lastupdate = in.readString();

        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        this.carPath = (CarPath) in.readValue(CarPath.class.getClassLoader());
        this.bookingUrl = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        this.bookingLink = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());

        // The flags argument 0 on write and the GenericInfo loader on read must stay paired; info
        // may be null and round-trips as null.
        this.info = in.readParcelable(GenericInfo.class.getClassLoader());
        this.timetocheck = in.readInt();
        this.timetosecurity = in.readInt();
        this.distance = in.readInt();

        this.timemode = in.readString();
        // The list is recreated before readList because readList appends into an existing list; a
        // null or prefilled list would fail or mix stale entries. Elements are read back with the
        // Park class loader, so alternatives come back as Park.
        this.alternatives = new ArrayList<>();
        in.readList(this.alternatives, Park.class.getClassLoader());
    }

    public static final Creator<Park> CREATOR = new Creator<Park>() {
        @Override
        public Park createFromParcel(Parcel source) {
            return new Park(source);
        }

        @Override
        public Park[] newArray(int size) {
            return new Park[size];
        }
    };

    @Override
    public String getTitle() {
        return getName();
    }

    /**
     * The wording depends on the direction: parks at the start use the to-stand text, others the
     * from-stand text.
     */
    @Override
    public CharSequence getDistanceAsString(Context context) {
        String distance = FormatTools.formatDistance(context, getDistance(), false);

        if (!isParkStart()) {
            return context.getResources().getString(R.string.distance_from_stand_view_details, distance);
        } else {
            return context.getResources().getString(R.string.distance_to_stand_view_details, distance);
        }
    }

    @Override
    public CharSequence getKindAsString(Context context) {
        return context.getResources().getString(R.string.places);
    }

    @Override
    public CharSequence getChangeText(Context context) {
        return context.getResources().getString(R.string.roadmap_parks_parking_change_label);
    }

    @Override
    public CharSequence getInfoText(Context context) {
        return null;
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.PARK, context));
    }

    @Override
    public CharSequence getChanceValue() {
        return null;
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public String getChanceDescription(Context context) {
        return null;
    }

    /**
     * The count follows getAvailableNumber, so it means free spaces for real-time parks and
     * capacity otherwise.
     */
    @Override
    public int getCount() {
        return getAvailableNumber();
    }

    /**
     * Plural choice follows getCount, so a non-real-time park reads as capacity and a real-time
     * one as availability.
     */
    @Override
    public String getCountDescription(Context context) {
        if (isRealtime()) {
            return context.getResources().getQuantityString(R.plurals.roadmap_parks_availability_stand, getCount());
        } else {
            return context.getResources().getQuantityString(R.plurals.roadmap_parks_capacity_stand, getCount());
        }
    }

    @Override
    public int getStatusColor(Context context) {
        if (isRealtime()) {

            // A value of -1 from getContainerColorPark means no colour resource, and it is
            // returned as the colour int as is instead of being resolved.
            @ColorRes int color = ContainerColors.getContainerColorPark(getCount());
            if (color != -1) {
                return context.getResources().getColor(color);
            } else {
                return color;
            }
        } else {
            return Color.BLACK;
        }
    }

    @Override
    public String getDatePredictionText(Context context) {
        return null;
    }

    /**
     * Returns a new list each call, so callers can modify it without touching alternatives; null
     * is passed through when alternatives was set to null.
     */
    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        if (alternatives == null) {
            return null;
        }
        List<TimelineStandInterface> list = new ArrayList<>();
        list.addAll(alternatives);
        return list;
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return isRealtime();
    }

    /**
     * Empty text for theoretical data, so nothing is shown as an update time.
     */
    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        if (isRealtime()) {
            return context.getResources().getString(R.string.now_label);
        } else {
            return "";
        }
    }

    /**
     * Empty when capacity is unknown (-1). With 0 free spaces only the capacity is shown;
     * otherwise free spaces and capacity, e.g. "... : 12 | ... : 200".
     */
    @Override
    public String getMarkerSnippet(Context context) {
        String resSnippet = "";
        if (capacity == -1) {
            return "";
        }
        if (availableparks == 0) {
            resSnippet = context.getResources().getString(R.string.capacity) + " : " + capacity;
        } else {
            resSnippet = context.getResources().getString(R.string.parks) + " : " + availableparks + " | " + context.getResources().getString(R.string.capacity) + " : " + capacity;
        }

        return resSnippet;
    }

    @Override
    public String getMarkerTitle() {
        return getName();
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor(context));
    }

    /**
     * Picks the marker stroke colour. Unknown capacity or theoretical availability keep the mode's
     * default colour; otherwise 10 or more free is green, 1 to 9 orange, exactly 0 red.
     */
    public Bitmap getParkIconColor(Context context) {

        @DrawableRes int icon = ModesKt.getDrawable(Modes.PARK);
        int colorStroke = CompatsKt.getCompatColor(context, ModesKt.getColorRes(Modes.PARK, R.color.black));

        if (capacity == NO_CAPACITY) {
            return getBitmap(context, icon, colorStroke);
        }
        if (availability == 0) {
            return getBitmap(context, icon, colorStroke);
        }
        // Order matters: the capacity and availability checks above run first, so these thresholds
        // only colour parks with live data.
        if (availableparks >= 10) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_green));
        }
        if (availableparks < 10 && availableparks > 0) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_orange));
        }
        if (availableparks == 0) {
            return getBitmap(context, icon, CompatsKt.getCompatColor(context, R.color.real_time_red));
        }

        // Reached only for negative availableparks with live data, which falls back to the default
        // colour.
        return getBitmap(context, icon, colorStroke);
    }

    protected Bitmap getBitmap(Context context, @DrawableRes int iconRes, int backgroundColor) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableMap(context, iconRes, backgroundColor));
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Real-time only when the feed says availability is 1 and a capacity is known. A park with
     * availability 1 but capacity -1 is treated as theoretical everywhere this is used.
     */
    public boolean isRealtime() {
        return getAvailability() == 1 &&
                capacity != NO_CAPACITY;
    }

    /**
     * Returns live free spaces when real-time, otherwise the total capacity. Example: availability
     * 1, capacity 200, availableparks 12 gives 12; availability 0 gives 200; capacity -1 gives -1.
     */
    public int getAvailableNumber() {
        return isRealtime() ? availableparks : capacity;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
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
