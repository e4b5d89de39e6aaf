/*
 * Holds one snapshot of navigation state as public fields: the instructions around the rider, the
 * current itinerary, section and segment, what comes next, and the remaining distance and time.
 * NavigationManager reads its distances and next-item fields to decide which lifecycle events to
 * fire.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.Date;

public class NavigationProgress
{
    public Date created;

    public ItineraryInstruction previousInstruction;
    public ItineraryInstruction currentInstruction;
    public ItineraryInstruction nextInstruction;
    public double distanceToNextInstruction;

    public Itinerary currentItinerary;
    public ItinerarySection currentSection;
    public ItinerarySegment currentSegment;

    /**
     * Null on the last section; NavigationManager then skips the intermediate end-of-section
     * event.
     */
    public ItinerarySection nextSection = null;
    public double distanceToNextSection;

    /**
     * Null on the last itinerary, which is the only case in which the arrival event can fire.
     */
    public Itinerary nextItinerary = null;
    public double distanceToNextItinerary;

    public boolean isLastItineraryInstruction;
    public boolean isLastSectionInstruction;

    public double distanceToArrival;
    public long timeToArrival;

    /**
     * NavigationManager uses snappedLocation for waypoint proximity and realLocation for the 100
     * meter continue-on-next checks.
     */
    public GeoPoint snappedLocation;
    public GeoPoint realLocation;

    public Date estimatedDateOfArrival;
    public double speed;

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("NavigationProgress{");
        builder.append("created=").append(created);
        builder.append(", currentInstruction=").append(currentInstruction);
        builder.append(", nextInstruction=").append(nextInstruction);
        builder.append(", previousInstruction=").append(previousInstruction);
        builder.append(", distanceToNextInstruction=").append(distanceToNextInstruction);
        builder.append(", distanceToNextSection=").append(distanceToNextSection);
        builder.append(", distanceToNextItinerary=").append(distanceToNextItinerary);
        builder.append(", isLastItineraryInstruction=").append(isLastItineraryInstruction);
        builder.append(", isLastSectionInstruction=").append(isLastSectionInstruction);
        builder.append(", distanceToArrival=").append(distanceToArrival);
        builder.append(", timeToArrival=").append(timeToArrival);
        builder.append(", snappedLocation=").append(snappedLocation);
        builder.append(", realLocation=").append(realLocation);
        builder.append(", estimatedDateOfArrival=").append(estimatedDateOfArrival);
        builder.append(", speed=").append(speed);
        // The next section and next itinerary print only as yes or no rather than in full.
        builder.append(", nextSection=").append(nextSection == null ? "no" : "yes");
        builder.append(", nextItinerary=").append(nextItinerary == null ? "no" : "yes");
        builder.append(", currentSection=").append(this.currentSection);
        builder.append('}');

        return builder.toString();
    }
}
