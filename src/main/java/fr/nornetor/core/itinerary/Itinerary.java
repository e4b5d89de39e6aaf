/*
 * Holds one computed route: its waypoints, sections, timing, distances and bounds, and the ids of
 * the next and previous itineraries. Callers fill the public fields directly. Helper getters read
 * the first, last and middle waypoints and the first and last sections. The object moves between
 * Android components as a Parcelable, and the parcel constructor reads every field back in the
 * same order that writeToParcel wrote it.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.Waypoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Itinerary implements Parcelable {
    public RoadTypeDistances distances;
    public Date estimatedDateOfArrival;
    public Date estimatedDateOfDeparture;
    public int duration;
    public String type;
    public List<Waypoint> waypoints;
    public Bounds bounds;
    public List<ItinerarySection> sections;
    public String id;
    public String nextItineraryId;
    public String previousItineraryId;

    /**
     * Builds a route with only a departure and an arrival; sections and the other fields stay null
     * until they are set.
     */
    public Itinerary(Waypoint start, Waypoint end) {
        waypoints = new ArrayList<>();
        waypoints.add(start);
        waypoints.add(end);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this itinerary.
     */
    public Itinerary(List<Waypoint> wps) {
        waypoints = wps;
    }

    public Itinerary() {
    }

    @Override
    public String toString() {
        return "Itinerary{" +
                "computedRouteId='" + id + '\'' +
                ", estimatedDateOfArrival=" + estimatedDateOfArrival +
                ", estimatedDateOfDeparture=" + estimatedDateOfDeparture +
                ", duration=" + duration +
                ", type=" + type +
                ", distances=" + distances +
                ", sections=" + sections +
                ", waypoints=" + waypoints +
                '}';
    }

    /**
     * Needs at least one waypoint. An empty list throws, and so does a null list, which is what
     * the no-argument constructor leaves.
     */
    public Waypoint getDeparture() {
        return waypoints.get(0);
    }

    /**
     * Returns the waypoints between departure and arrival as a view backed by waypoints, so edits
     * pass through. For example, five waypoints give indices 1 to 3, while two or fewer give a new
     * empty list.
     */
    public List<Waypoint> getSteps() {
        List<Waypoint> steps;
        if (waypoints.size() > 2) {
            steps = waypoints.subList(1, waypoints.size() - 1);
        } else {
            steps = new ArrayList<>();
        }
        return steps;
    }

    public Waypoint getArrival() {
        return waypoints.get(waypoints.size() - 1);
    }

    /**
     * Both section getters need a sections list that is non-null and non-empty.
     */
    public ItinerarySection getFirstSection() {
        return sections.get(0);
    }

    public ItinerarySection getLastSection() {
        return sections.get(sections.size() - 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format, and the parcel constructor must read in exactly
     * this order. A null date is written as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.estimatedDateOfArrival != null ? this.estimatedDateOfArrival.getTime() : -1);
        dest.writeLong(this.estimatedDateOfDeparture != null ? this.estimatedDateOfDeparture.getTime() : -1);
        dest.writeInt(this.duration);
        dest.writeString(this.type);
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.waypoints);
        dest.writeParcelable(this.bounds, flags);
        dest.writeTypedList(this.sections);
        dest.writeString(this.nextItineraryId);
        dest.writeString(this.previousItineraryId);
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel source) {
            return new Itinerary(source);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };

    protected Itinerary(Parcel in) {
        this.id = in.readString();
        // A stored -1 means the date was null when it was written.
        long tmpEstimatedDateOfArrival = in.readLong();
        this.estimatedDateOfArrival = tmpEstimatedDateOfArrival == -1 ? null : new Date(tmpEstimatedDateOfArrival);
        long tmpEstimatedDateOfDeparture = in.readLong();
        this.estimatedDateOfDeparture = tmpEstimatedDateOfDeparture == -1 ? null : new Date(tmpEstimatedDateOfDeparture);
        this.duration = in.readInt();
        this.type = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.bounds = in.readParcelable(Bounds.class.getClassLoader());
        this.sections = in.createTypedArrayList(ItinerarySection.CREATOR);
        this.nextItineraryId = in.readString();
        this.previousItineraryId = in.readString();

        // Points every rebuilt section back at this new object, so code on the receiving side can
        // go from a section to its itinerary.
        if (sections != null) {
            for (ItinerarySection section : sections) {
                section.itinerary = this;
            }
        }
    }
}
