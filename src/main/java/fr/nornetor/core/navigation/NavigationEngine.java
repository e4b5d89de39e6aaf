/*
 * Turns GPS fixes into navigation progress along an itinerary, which can be chained to others
 * through next-itinerary ids. Starting navigation splits each section of the current itinerary
 * into segments, keeps them per section and indexes all of them in a quad tree. Each location
 * update searches that tree near the fix and picks a segment in the current section that is at or
 * ahead of the last known completion. From that segment it builds a NavigationProgress with the
 * snapped position, nearby instructions, remaining distances and arrival time. updateLocation
 * keeps the last five progresses and running distance and speed totals, and feeds the chosen
 * segment's completion back into the next search, so navigation must be started before any
 * progress or preview is asked for.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegmentQuadTree;
import fr.nornetor.core.engine.GeoSegmentable;
import fr.nornetor.core.engine.comparators.GeoSegmentableDistanceToGeoPointComparator;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.utils.ItineraryBikeProfileUtils;
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException;
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException;
import fr.nornetor.core.navigation.utils.NavigationProgressUtils;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NavigationEngine {
	// max distance to snap user to itinerary
	public static final int DISTANCE_NAVIGATION_POSSIBLE = 100;
	// max difference between current section completion and a segment's section completion
	public static final double MAX_SECTION_COMPLETION_DIFF = 10;
	// distance to consider user is close enough of an itinerary position
	public static final int NB_METERS_AWAY_TO_BE_CONSIDERATED_AS_TOO_FAR = 50;
	// min distance between snappedLocation and GPS location to also add the distance
	// to the GPS position
	public static final int NB_METERS_MAX_TO_ATTACH_LOCATION_TO_ITINERARY = 25;
	// distance to consider a point is reached
	public static final int NB_METERS_REACH_SOMEWHERE = 20;
	// distance from GPS location and next instruction location to display upcoming instruction
	public static final int NB_METERS_BEFORE_DISPLAY_NAVIGATION_POPUP = 30;
	
	/**
	 * All known itineraries; getNextItinerary scans this list for the id stored in
	 * currentItinerary.nextItineraryId.
	 */
	public List<Itinerary> itineraries;
	protected Itinerary currentItinerary;
	/**
	 * Completion of the last chosen segment, set by updateLocation and reset to 0 on a new section
	 * or itinerary; selectNearestSegment rejects segments below it, so the snapped position cannot
	 * move backwards within a section.
	 */
	protected double currentSectionCompletion = 0;
	public ItinerarySection currentSection;
	protected GeoSegmentQuadTree quadTree;
	/**
	 * One segment list per section, in section order; it is indexed by segment.sectionIndex and
	 * instruction.section.index, so those indexes must match the section's position in
	 * currentItinerary.sections.
	 */
	protected List<List<ItinerarySegment>> segmentsBySection;
	public Date startDate;
	protected long distanceSinceNavigationStarted = 0;
	/**
	 * Exact running total, of which distanceSinceNavigationStarted is a truncated copy; truncating
	 * each step instead would lose fractions, e.g. five 0.6 m steps would add up to 0 rather than
	 * 3.
	 */
	private double distanceSinceNavigationStartedExact = 0;
	/**
	 * Sum and count of the positive speeds only, read together by
	 * averageSpeedSinceNavigationStarted.
	 */
	protected double averageSpeedSinceNavigationStarted_totalSpeed = 0;
	protected long averageSpeedSinceNavigationStarted_nbSpeed = 0;
	/**
	 * Capped at five entries by updateLocation; its last entry is what getCurrentProgress returns.
	 */
	protected LinkedList<NavigationProgress> navigationProgressHistory = new LinkedList<NavigationProgress>();

	/**
	 * The data is rebuilt only when a different itinerary object is passed, so passing the current
	 * one again keeps the current section and completion unchanged.
	 */
	protected void prepareNavigation(Itinerary itinerary) {
		if (currentItinerary != itinerary) {
			currentItinerary = itinerary;
			
			// The cleanup edits the instruction lists in place and returns the same object, so it
			// must run before segments are built from the sections.
			currentItinerary = removeUselessInstructionsForOsrmBefore5_18(itinerary);
			
			currentSection = currentItinerary.getFirstSection();
			currentSectionCompletion = 0;

			// compute all useful data for each section
			segmentsBySection = new ArrayList<List<ItinerarySegment>>();
			// One list is added per section in order, which keeps list positions equal to section
			// positions.
			for (ItinerarySection section : currentItinerary.sections) {
				// split section in segments
				List<ItinerarySegment> sectionSegments = new ArrayList<ItinerarySegment>();
				sectionSegments.addAll(ItinerarySegment.fromSection(section));
				
				segmentsBySection.add(sectionSegments);
			}
			
			// feed quadTree with segments
			quadTree = new GeoSegmentQuadTree(currentItinerary.bounds);
			for (List<ItinerarySegment> segments : segmentsBySection) {
				for (ItinerarySegment segment : segments) {
					quadTree.add(segment);
				}
			}
		}
	}

    // Merges REACH_VIA_LOCATION / GO_STRAIGHT instructions into the previous one when both
    // have the same road name & road type; other REACH_VIA_LOCATION instructions become GO_STRAIGHT
    public static Itinerary removeUselessInstructionsForOsrmBefore5_18(Itinerary itinerary) { 
    	// An itinerary with no sections comes back untouched.
    	if (itinerary.sections == null || itinerary.sections.size() <= 0) return itinerary;
    	
    	for (ItinerarySection section : itinerary.sections) {
    		// Only bike sections have their instructions merged or retyped here.
    		if (!section.transportMode.equals("BIKE")) continue;
    		
    		List<ItineraryInstruction> instructions = section.bikeDetails.instructions;
    		List<ItineraryElevation> elevations = section.bikeDetails.elevations;
        	ItineraryInstruction nextInstruction = null;
    		ItineraryInstruction previousInstruction = null;
    		
    		// Walks backwards from the last instruction down to index 1, so removing entry j never
    		// shifts an index still to be visited; instruction 0 has no predecessor and is never
    		// changed.
    		for (int j = instructions.size() -1; j > 0; j--) {
    			previousInstruction = instructions.get(j - 1);
    			ItineraryInstruction instruction = instructions.get(j);
    			// nextInstruction is assigned only when a successor exists, so it stays null while
    			// j is the last index, including after trailing entries were removed.
    			if (j < instructions.size() - 1) nextInstruction = instructions.get(j + 1);
    			
    			// check if we have to merge this instruction (to remove), or modify it
    			boolean isReachViaLocation = (!Strings.isNullOrEmpty(instruction.type) && instruction.type.equals("REACH_VIA_LOCATION"));
    			boolean isGoStraight = (!Strings.isNullOrEmpty(instruction.type) && instruction.type.equals("GO_STRAIGHT"));
    			boolean hasRoadName = (instruction.roadName != null);
    			// A null or empty road name on this instruction never counts as matching, even if
    			// the previous one is also empty.
    			boolean hasSameRoadName = (!Strings.isNullOrEmpty(instruction.roadName) && instruction.roadName.equals(previousInstruction.roadName));
    			boolean hasSameRoadType = (!Strings.isNullOrEmpty(instruction.roadType) && instruction.roadType.equals(previousInstruction.roadType));
    			
    			
    			// Example: the previous instruction on road A has 300 m to next, and this
    			// GO_STRAIGHT on A with the same road type has 200 m; the previous one becomes 500
    			// m, the following one's distanceFromPreviousInstruction absorbs this one's, and
    			// this entry is removed.
    			if ((isReachViaLocation || isGoStraight) && hasRoadName && hasSameRoadName && hasSameRoadType) {
    				// remove this instruction & merge with previous one
    				previousInstruction.distanceToNextInstruction += instruction.distanceToNextInstruction;
    				if (nextInstruction != null) nextInstruction.distanceFromPreviousInstruction += instruction.distanceFromPreviousInstruction;
    				instructions.remove(j);
    				// Elevations are removed at the same index, so they are expected to run
    				// parallel to instructions.
    				if (elevations != null) elevations.remove(j);
    			} else if (isReachViaLocation && (!hasSameRoadName || !hasSameRoadType)) {
    				// modify it
    				instruction.type = "GO_STRAIGHT";
    			}
    		}
    		
    		// reset indexes
    		int i = 0;
    		// Indexes are renumbered after removals so that each index equals the list position,
    		// which generateNavigationProgress relies on to detect the last instruction.
    		for (ItineraryInstruction instruction : instructions) {
    			instruction.index = i++;
    		}
    	}
    	return itinerary;
    }

	/**
	 * Only computes the progress; history, totals and currentSectionCompletion are left to
	 * updateLocation.
	 */
	public NavigationProgress getNavigationProgressFromGeoPoint(GeoPoint realLocation) 
			throws NavigationOffTrackException, NavigationNotReadyException, IllegalArgumentException {
		// The quad tree only exists once prepareNavigation has run, so it shows that navigation
		// was started; stopNavigation clears it.
		if (this.quadTree == null)
			throw new NavigationNotReadyException("Navigation must be started");
		if (realLocation == null)
			throw new IllegalArgumentException("Invalid geoPoint");
		
		// get all the segments must close to the user position
		List<GeoSegmentable> nearbySegments = nearbySegments(realLocation, this.quadTree);
		// No segment lies within the search box around the fix.
		if ((nearbySegments == null) || nearbySegments.isEmpty()) {
			throw new NavigationOffTrackException();
		}
		
		// select best segment
		ItinerarySegment segment = (ItinerarySegment)selectNearestSegment(realLocation, nearbySegments,
				currentSection,
				currentSectionCompletion);
		// Segments may be nearby yet all belong to another section or lie behind the current
		// completion, which also counts as off track.
		if (segment == null) {
			throw new NavigationOffTrackException();
		}

		// generate new NavigationProgress with this segment
		return generateNavigationProgress(realLocation, currentItinerary, segmentsBySection.get(segment.sectionIndex), segment);
	}

	/**
	 * Builds the progress the user would have when standing exactly at this instruction, without
	 * touching history or completion.
	 */
	public NavigationProgress getNavigationProgressPreview(ItineraryInstruction instruction) 
			throws NavigationOffTrackException, NavigationNotReadyException, IllegalArgumentException {
		if (this.quadTree == null)
			throw new NavigationNotReadyException("Navigation must be started");
		if (instruction == null)
			throw new IllegalArgumentException("Invalid instruction");
		
		GeoPoint realLocation = instruction.section.geometry.get(instruction.indexInGeometry);
		
		List<ItinerarySegment> segments = segmentsBySection.get(instruction.section.index);
		// For an instruction at geometry index n, segment n-1 is used, and segment 0 when n is 0;
		// e.g. index 7 picks segment 6.
		ItinerarySegment segment = segments.get((instruction.indexInGeometry != 0) ? (instruction.indexInGeometry - 1) : 0);

		// generate new NavigationProgress with this segment
		return generateNavigationProgress(realLocation, currentItinerary,  segments, segment);
	}

	/**
	 * Uses the start point of the first segment of the first section.
	 */
	public NavigationProgress getNavigationProgressPreviewAtStart() 
			throws NavigationNotReadyException, IllegalArgumentException {
		if (this.quadTree == null)
			throw new NavigationNotReadyException("Navigation must be started");
		
		List<ItinerarySegment> segments = segmentsBySection.get(0);
		ItinerarySegment segment = segments.get(0);

		// generate new NavigationProgress with this segment
		return generateNavigationProgress(segment.start, currentItinerary, segments, segment);
	}

	/**
	 * Uses the end point of the last segment of the last section.
	 */
	public NavigationProgress getNavigationProgressPreviewAtEnd() 
			throws NavigationNotReadyException, IllegalArgumentException {
		if (this.quadTree == null)
			throw new NavigationNotReadyException("Navigation must be started");
		
		List<ItinerarySegment> segments = segmentsBySection.get(segmentsBySection.size() - 1);
		ItinerarySegment segment = segments.get(segments.size() - 1);

		// generate new NavigationProgress with this segment
		return generateNavigationProgress(segment.end, currentItinerary, segments, segment);
	}

	/**
	 * The box only narrows the candidates; selectNearestSegment checks the projected distance
	 * again.
	 */
	protected static List<GeoSegmentable> nearbySegments(GeoPoint location, GeoSegmentQuadTree quadTree) {
		return quadTree.search(Bounds.fromGeoPoint(location,
				NB_METERS_AWAY_TO_BE_CONSIDERATED_AS_TOO_FAR));
	}

	/**
	 * Sorts the caller's list in place by distance, so the first entry of each candidate list
	 * below is the nearest one.
	 */
	protected static GeoSegmentable selectNearestSegment(GeoPoint location,
			List<GeoSegmentable> segments, ItinerarySection currentSection,
			double currentSectionCompletion) {
		// order all segments by distance from location
		Collections.sort(segments, new GeoSegmentableDistanceToGeoPointComparator(location));
		
		// find segment that is the closest from the user in the appropriate
		// direction
		// if both segments are close, prefer one close to currentSection
		// completion
		Iterator<GeoSegmentable> it = segments.iterator();
		List<GeoSegmentable> candidateSegments = new ArrayList<GeoSegmentable>();
		List<GeoSegmentable> candidateSectionSegments = new ArrayList<GeoSegmentable>();
		while (it.hasNext()) {
			GeoSegmentable s = it.next();

			// The bounding box can return segments whose projection lies 50 m or more away; those
			// are dropped.
			if (s.getSegment().project(location).distanceTo(location) < NB_METERS_AWAY_TO_BE_CONSIDERATED_AS_TOO_FAR) {
				ItinerarySegment segment = ((ItinerarySegment) s);
				// we check if segment section correspond to current section and if it is not behind current completion
				if (currentSection.index == segment.sectionIndex
						&& currentSectionCompletion <= segment.sectionCompletion) {
					// Example with completion 40: a segment at 45 is a main candidate (difference
					// 5), one at 60 is only a fallback (difference 20), and one at 35 is rejected
					// as behind.
					if (Math.abs(currentSectionCompletion - segment.sectionCompletion) < MAX_SECTION_COMPLETION_DIFF)
						candidateSegments.add(s);
					else
						candidateSectionSegments.add(s); // if too far from current position then candidate for current section only
				}
			}
		}

		// Main candidates win even when a fallback is nearer to the fix.
		if (candidateSegments.size() > 0)
			return candidateSegments.get(0);

		// choose candidate for current section only
		if (candidateSectionSegments.size() > 0)
			return candidateSectionSegments.get(0);

		return null;
	}

	/**
	 * The whole computation is wrapped in a try; on any exception the trace is printed and np is
	 * returned with only the fields set before the failure.
	 */
	protected NavigationProgress generateNavigationProgress(GeoPoint realLocation,
			Itinerary itinerary, List<ItinerarySegment> segments,
			ItinerarySegment segment) {
		NavigationProgress np = new NavigationProgress();
		
        try {
	
			np.created = new Date();
			np.currentItinerary = itinerary;
			np.currentSegment = segment;
			np.currentSection = np.currentItinerary.sections.get(np.currentSegment.sectionIndex);
			// The progress reports the point on the segment closest to the fix, while realLocation
			// keeps the raw fix.
			np.snappedLocation = np.currentSegment.getSegment().project(realLocation);
			np.realLocation = realLocation;
	
			if (np.currentSection.index + 1 < np.currentItinerary.sections.size())
				np.nextSection = np.currentItinerary.sections.get(np.currentSection.index + 1);
			else
				np.nextSection = null;
	
			np.nextItinerary = getNextItinerary();
	
			// compute upcoming instruction
			List<ItineraryInstruction> instructions = np.currentSection.getInstructions();
			// The segment's instructionIndex points into the current section's instruction list.
			np.currentInstruction = instructions.get(np.currentSegment.instructionIndex);
			if (np.currentSegment.instructionIndex < instructions.size() - 1)
				// there is still instruction to met in this section
				np.nextInstruction = instructions.get(np.currentSegment.instructionIndex + 1);
			else { 
				// Past the section's last instruction, the next one is the first of the next
				// section, else the first of the next itinerary, else it stays null at the end of
				// the route.
				if (np.nextSection != null)
					np.nextInstruction = np.nextSection.getInstructions().get(0);
				else if (np.nextItinerary != null)
					np.nextInstruction = np.nextItinerary.sections.get(0).getInstructions().get(0);
			}
			if (np.currentSegment.instructionIndex > 0) {
				np.previousInstruction = instructions.get(np.currentSegment.instructionIndex - 1);
			}
			// compute distance to next instruction
			np.distanceToNextInstruction = np.currentSegment.distanceToNextInstruction - np.currentSegment.distance
										+ np.snappedLocation.distanceTo(np.currentSegment.end);
			// if user is meaningfully out of the road, then add distance to calculate distance to instruction
			if (np.snappedLocation.distanceTo(realLocation) > NB_METERS_MAX_TO_ATTACH_LOCATION_TO_ITINERARY) {
				// Example: the segment has 300 m to the next instruction and is 80 m long, and the
				// snapped point is 30 m from its end, giving 250 m; a fix 40 m off the road (over
				// 25) raises this to 290 m.
				np.distanceToNextInstruction += (np.snappedLocation.distanceTo(realLocation));
			}
			
			// compute distance to next section
			np.distanceToNextSection = np.distanceToNextInstruction;
			// Adds, for each instruction from the current one up to but not including the last,
			// the distanceToNextInstruction of the segment at that instruction's geometry index;
			// indexes outside the segment list are skipped.
			for (int i = np.currentSegment.instructionIndex; i < instructions.size() - 1; i++) {
				ItineraryInstruction instruction = instructions.get(i);
				if (instruction.indexInGeometry < segments.size()) {
					ItinerarySegment s = segments.get(instruction.indexInGeometry);
					np.distanceToNextSection += s.distanceToNextInstruction;
				}
			}
	
			// compute distance to arrival & time to arrival
			np.distanceToArrival = np.distanceToNextSection;
			// Time for the rest of this section uses this section's speed; later sections use
			// their own speeds in the loop below.
			np.timeToArrival = getDuration(np.distanceToNextSection, np.currentSection);
	
			// Earlier sections are ignored, and each later section adds its full total;
			// distanceToNextItinerary starts from distanceToNextSection and is filled only when a
			// next itinerary exists.
			for (ItinerarySection section : np.currentItinerary.sections) {
				if (section.index == np.currentSection.index && np.nextItinerary != null) {
					// we are in the current section and this itinerary continues in next itinerary:
					// start distanceToNextItinerary with distanceToNextSection value
					np.distanceToNextItinerary = np.distanceToNextSection;
				} else if (section.index > np.currentSection.index) {
					np.distanceToArrival += section.getDistances().total;
					np.timeToArrival += getDuration(section.getDistances().total, section);
					
					// remaining sections also count towards distance to next itinerary
					if (np.nextItinerary != null) {
						np.distanceToNextItinerary += section.getDistances().total;
					}
				}
			}
			// timeToArrival is in seconds and Date expects milliseconds.
			np.estimatedDateOfArrival = new Date(np.created.getTime() + np.timeToArrival * 1000);
			
			// we are on last instruction of section
			if (np.currentInstruction.index == instructions.size() - 1) {
				// This comparison relies on instruction indexes matching list positions, as
				// renumbered by the instruction cleanup.
				np.isLastSectionInstruction = true;
	
				// we are on last instruction of route
				if (np.currentSection.index == np.currentItinerary.sections.size() - 1)
					np.isLastItineraryInstruction = true;
			}
	
	        // The history does not yet hold this progress; updateLocation appends it afterwards.
	        np.speed = NavigationProgressUtils.calculateSpeed(navigationProgressHistory);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return np;
	}

	public void startNavigation(Itinerary itinerary) {
		// Wraps the single itinerary as the only known itinerary.
		startNavigation(Collections.singletonList(itinerary), itinerary);
	}
	
	/**
	 * A null list becomes empty; the progress history is not cleared here, only by stopNavigation.
	 */
	public void startNavigation(List<Itinerary> itineraries, Itinerary currentItinerary) {
		this.itineraries = itineraries != null ? itineraries : new ArrayList<Itinerary>();
		prepareNavigation(currentItinerary);
		startDate = new Date();
		distanceSinceNavigationStarted = 0;
		distanceSinceNavigationStartedExact = 0;
		averageSpeedSinceNavigationStarted_nbSpeed = 0;
		averageSpeedSinceNavigationStarted_totalSpeed = 0;
	}

	/**
	 * Has no effect on the last section; resetting completion lets segments at the start of the
	 * new section qualify again.
	 */
	public void continueNavigationUsingNextSection() {
		ItinerarySection nextSection = getNextSection();
		if (nextSection != null) {
			currentSection = nextSection;
			currentSectionCompletion = 0d;
		}
	}
	
	public void continueNavigationUsingNextItinerary() {
		Itinerary nextItinerary = getNextItinerary();
		if (nextItinerary != null) {
			// prepareNavigation resets the section to the first one and completion to 0, since
			// this is a different itinerary.
			prepareNavigation(nextItinerary);
		}
	}
	
	/**
	 * The entry whose id equals the current itinerary's id is swapped for the recalculated one,
	 * which inherits the previous and next links, so the chain stays intact.
	 */
	public void continueNavigationUsingRecalculatedItinerary(Itinerary recalculatedItinerary) {
		List<Itinerary> newItineraries = new ArrayList<>();
		if (currentItinerary != null) {
			recalculatedItinerary.nextItineraryId = currentItinerary.nextItineraryId;
			recalculatedItinerary.previousItineraryId = currentItinerary.previousItineraryId;

			List<Itinerary> currentItineraries = getItineraries();
			for (Itinerary itinerary : currentItineraries) {
				if (itinerary.id.equals(currentItinerary.id)) newItineraries.add(recalculatedItinerary);
				else newItineraries.add(itinerary);
			}
		} else {
			newItineraries.add(recalculatedItinerary);
		}
		itineraries = newItineraries;
		prepareNavigation(recalculatedItinerary);
	}

	/**
	 * A null quad tree makes the progress and preview methods throw NavigationNotReadyException
	 * until navigation is started again; startDate and the totals are kept until then.
	 */
	public void stopNavigation() {
		itineraries = new ArrayList<Itinerary>();
		currentItinerary = null;
		currentSection  = null;
		quadTree = null;
		navigationProgressHistory = new LinkedList<NavigationProgress>();
		currentSectionCompletion = 0;
	}

	public Itinerary getCurrentItinerary() {
		return currentItinerary;
	}

	public ItinerarySection getCurrentSection() {
		return currentSection;
	}

	public boolean hasNextItinerary() {
		return getNextItinerary() != null;
	}

	/**
	 * Dereferences currentItinerary, so navigation must be started; the first itinerary with a
	 * matching id is returned, or null when the id is empty or not found.
	 */
	public Itinerary getNextItinerary() {
		Itinerary nextItinerary = null;
		if (!Strings.isNullOrEmpty(currentItinerary.nextItineraryId)) {
			for (Itinerary itinerary : itineraries) {
				if (itinerary.id.equals(currentItinerary.nextItineraryId)) {
					nextItinerary = itinerary;
					break;
				}
			}
		}
		return nextItinerary;
	}
	
	public boolean hasNextSection() {
		return getNextSection() != null;
	}

	/**
	 * Returns null when the current section is the last one.
	 */
	public ItinerarySection getNextSection() {
		if (currentSection.index + 1 < currentItinerary.sections.size())
			return currentItinerary.sections.get(currentSection.index + 1);
		
		return null;
	}

	public NavigationProgress getCurrentProgress() {
		try {
			if ((navigationProgressHistory != null) && !navigationProgressHistory.isEmpty())
				return navigationProgressHistory.getLast();
			else
				return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Elapsed whole seconds since the last start.
	 */
	public long timeSinceNavigationStarted() {
		return ((new Date().getTime() - startDate.getTime()) / 1000);
	}

	public long distanceSinceNavigationStarted() {
		return distanceSinceNavigationStarted;
	}

	public double averageSpeedSinceNavigationStarted() {
		// With no positive speed recorded yet, 0.0 divided by a count of 0 gives NaN.
		return averageSpeedSinceNavigationStarted_totalSpeed / averageSpeedSinceNavigationStarted_nbSpeed;
	}

	public List<Itinerary> getItineraries() {
		return itineraries;
	}

	/**
	 * The progress is computed with the old completion, and the new completion is stored only
	 * afterwards; an exception leaves history and totals unchanged.
	 */
	public NavigationProgress updateLocation(GeoPoint gps) throws NavigationOffTrackException, NavigationNotReadyException {
		// compute current navigation progress using GPS data
		final NavigationProgress navigationProgress = getNavigationProgressFromGeoPoint(gps);
		
		// save navigation progress in history & keep only last 5
		NavigationProgress lastNavigationProgress = null;
		if (!navigationProgressHistory.isEmpty())
			lastNavigationProgress = navigationProgressHistory.getLast();
		navigationProgressHistory.addLast(navigationProgress);
		// Drops the oldest entry once a sixth is added.
		if (navigationProgressHistory.size() > 5) navigationProgressHistory.removeFirst();
		
		if (navigationProgress != null && lastNavigationProgress != null && lastNavigationProgress.realLocation != null) {
			// Adds the straight-line distance between consecutive raw fixes, not the snapped
			// distance along the route.
			distanceSinceNavigationStartedExact += lastNavigationProgress.realLocation.distanceTo(navigationProgress.realLocation);
			distanceSinceNavigationStarted = (long) distanceSinceNavigationStartedExact;
		}
		
		if (navigationProgress != null && navigationProgress.speed > 0) {
			averageSpeedSinceNavigationStarted_totalSpeed += navigationProgress.speed;
			averageSpeedSinceNavigationStarted_nbSpeed++;
		}
		
		if (navigationProgress != null && navigationProgress.currentSegment != null)
			currentSectionCompletion = navigationProgress.currentSegment.sectionCompletion;
		
		return navigationProgress;
	}

	/**
	 * Default speed is 20 km/h; bike sections use their own speed or the profile's, and pedestrian
	 * sections use their own or 5 km/h. Example: a bike section with averageSpeed 36 gives 10 m/s,
	 * so 1005 m becomes ceil(100.5) = 101 s.
	 */
	private static long getDuration(double distance, ItinerarySection section) {
	    double averageSpeed = 20;
	    if (section.transportMode.equals("BIKE")) {
		    averageSpeed = (section.bikeDetails.averageSpeed <= 0) ? ItineraryBikeProfileUtils.getAverageSpeed(section.bikeDetails.bikeProfile) : section.bikeDetails.averageSpeed;
	    } else if (section.transportMode.equals("PEDESTRIAN")) {
		    averageSpeed = (section.pedestrianDetails.averageSpeed <= 0) ? 5 : section.pedestrianDetails.averageSpeed;
	    }       
	    double averageSpeedMps = averageSpeed * 1000.0 / 3600.0;
	    return (long) Math.ceil(distance / averageSpeedMps);
	}
}
