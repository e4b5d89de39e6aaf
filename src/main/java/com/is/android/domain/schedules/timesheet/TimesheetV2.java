/*
 * Holds a timetable response that can carry departures in several shapes: per-destination
 * schedules, per-direction schedules, frequency bands, a single direct listing, and notes, along
 * with a timestamp and a type string. The lookup methods accept null or empty lists and return
 * null when there is nothing to search. The two destination lookups fall back to the first entry
 * when nothing matches, while the direction lookup returns null. Parceling writes timestamp, type,
 * the three lists, direct and notes in one positional order, and the protected constructor reads
 * them back the same way.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.tools.StringTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TimesheetV2 implements Parcelable {

    @Expose
    private String timestamp;

    @Expose
    private String type;

    @Expose
    private TimesheetDirect direct;

    @Expose
    private List<TimesheetSchedule> schedules;

    @Expose
    private List<TimesheetSchedule> directions;

    @Expose
    private List<TimesheetFrequency> frequencies;

    @Expose
    private List<TimesheetNote> notes;

    /**
     * Unlike the smaller timesheet classes, no list starts empty here, so every list getter may
     * return null when Gson or the parcel supplied none.
     */
    public TimesheetV2() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TimesheetSchedule> getSchedules() {
        return schedules;
    }

    public List<TimesheetFrequency> getFrequencies() {
        return frequencies;
    }

    public List<TimesheetNote> getNotes() {
        return notes;
    }

    /**
     * Lists are checked by priority: schedules, then frequencies, then direct. A later source is
     * consulted only when every earlier one is null or empty. A schedule, frequency or direct whose
     * label is null never matches.
     */
    public boolean containsDestination(String destination) {
        // Matching is case-insensitive, so a schedule labelled "Airport" matches the destination
        // "AIRPORT".
        if (schedules != null && !schedules.isEmpty()) {
            for (TimesheetSchedule schedule : schedules) {
                if (schedule.getDestinationDisplay() != null && schedule.getDestinationDisplay().equalsIgnoreCase(destination)) {
                    return true;
                }
            }
        } else if (frequencies != null && !frequencies.isEmpty()) {
            for (TimesheetFrequency frequency : frequencies) {
                if (frequency.getDestinationDisplay() != null && frequency.getDestinationDisplay().equalsIgnoreCase(destination)) {
                    return true;
                }
            }
        } else {
            // equalsIgnoreCase returns false for a null argument, so a null destination gets false
            // in every branch.
            return direct != null && direct.getDestinationDisplay() != null
                    && direct.getDestinationDisplay().equalsIgnoreCase(destination);
        }

        return false;

    }

    /**
     * Compares with case-sensitive equals, unlike containsDestination, and skips the search when
     * destination is null or empty. It returns null only when schedules is null or empty;
     * otherwise some schedule always comes back. Example: with labels "North" and "South" and the
     * destination "south", no exact match is found, so the "North" schedule is returned.
     */
    public TimesheetSchedule getScheduleForDestination(String destination) {
        if (schedules != null && !schedules.isEmpty()) {
            TimesheetSchedule firstSchedule = null;
            if (StringTools.isNotEmpty(destination)) {
                for (TimesheetSchedule schedule : schedules) {
                    // Schedules with a null or empty label are skipped, which also keeps equals
                    // from being called on null.
                    if (!TextUtils.isEmpty(schedule.getDestinationDisplay()) && schedule.getDestinationDisplay().equals(destination)) {
                        firstSchedule = schedule;
                        break;
                    }
                }
            }
            // No match: fall back to the first schedule
            if (firstSchedule == null) {
                firstSchedule = schedules.get(0);

            }
            return firstSchedule;
        }
        return null;
    }


    public List<TimesheetSchedule> getDirections() {
        return directions;
    }

    /**
     * Compares the string inside each ScheduleDirection with case-sensitive equals and returns the
     * first hit. With no hit, an empty list, or a null or empty requested direction, it returns
     * null rather than a fallback entry.
     */
    public TimesheetSchedule getScheduleForDirection(ScheduleDirection scheduleDirection) {
        if (directions != null && !directions.isEmpty() && scheduleDirection != null && StringTools.isNotEmpty(scheduleDirection.getDirection())) {
            for (TimesheetSchedule direction : directions) {
                // Entries whose direction object is null are skipped.
                if (direction.getDirection() != null && direction.getDirection().getDirection().equals(scheduleDirection.getDirection())) {
                    return direction;
                }
            }
        }
        return null;
    }


    /**
     * useAlike replaces exact equals with StringTools.alike. Either way, frequencies with an empty
     * label are skipped, and with no match the first frequency is returned. A null or empty
     * destination returns null, not the first entry, unlike getScheduleForDestination.
     */
    public TimesheetFrequency getFrequencyForDestination(String destination, boolean useAlike) {
        if (frequencies != null && !frequencies.isEmpty() && !TextUtils.isEmpty(destination)) {
            for (TimesheetFrequency frequency : frequencies) {
                if (!TextUtils.isEmpty(frequency.getDestinationDisplay())) {
                    String destinationDisplay = frequency.getDestinationDisplay();
                    if (useAlike ? StringTools.alike(destination, destinationDisplay) : destination.equals(destinationDisplay)) {
                        return frequency;
                    }
                }
            }
            return frequencies.get(0);
        }
        return null;
    }

    public TimesheetDirect getDirect() {
        return direct;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is timestamp, type, schedules, directions, frequencies, direct, notes. This
     * differs from the field declaration order, and the Parcel constructor follows this order, not
     * the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeString(this.type);
        dest.writeTypedList(this.schedules);
        dest.writeTypedList(this.directions);
        dest.writeTypedList(this.frequencies);
        dest.writeParcelable(this.direct, flags);
        dest.writeTypedList(this.notes);
    }

    protected TimesheetV2(Parcel in) {
        this.timestamp = in.readString();
        this.type = in.readString();
        this.schedules = in.createTypedArrayList(TimesheetSchedule.CREATOR);
        this.directions = in.createTypedArrayList(TimesheetSchedule.CREATOR);
        this.frequencies = in.createTypedArrayList(TimesheetFrequency.CREATOR);
        // direct comes back null when it was null at write time.
        this.direct = in.readParcelable(TimesheetDirect.class.getClassLoader());
        this.notes = in.createTypedArrayList(TimesheetNote.CREATOR);
    }

    public static final Parcelable.Creator<TimesheetV2> CREATOR = new Parcelable.Creator<TimesheetV2>() {
        @Override
        public TimesheetV2 createFromParcel(Parcel source) {
            return new TimesheetV2(source);
        }

        @Override
        public TimesheetV2[] newArray(int size) {
            return new TimesheetV2[size];
        }
    };

    /**
     * With SOURCE retention, the annotation itself is dropped at compile time. The four string
     * constants are compile-time constants, so uses of them are inlined into calling code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleDisplayMode {

        String DIRECT = "DIRECT";
        String FREQUENCY = "FREQUENCY";
        String SCHEDULE = "SCHEDULE";
        String DIRECTION_SCHEDULE = "DIRECTION_SCHEDULE";


    }

}
