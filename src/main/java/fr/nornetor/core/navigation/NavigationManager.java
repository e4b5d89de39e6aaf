/*
 * Coordinates a navigation session on top of a NavigationEngine. It keeps started, paused and
 * recalculating flags, sends each location to the engine, and turns each returned progress into
 * progress and lifecycle callbacks through listener wrappers built from the Context. A session
 * begins with startNavigation, advances through updateLocation and ends with stopNavigation, while
 * pause, resume and the continue-on-next methods change its state in between. When a new route is
 * needed, recalculate builds a request from the waypoints still ahead, sends it through the
 * ItineraryClient and hands the first result to the engine. One-shot flags record which section,
 * itinerary, arrival and waypoint events were already sent, so each fires once per session.
 */
package fr.nornetor.core.navigation;

import android.content.Context;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException;
import fr.nornetor.core.itinerary.utils.ItineraryUtils;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback;
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException;
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The NavigationManager is a singleton that coordinates the navigation.
 *
 * It contains a NavigationEngine that contains the actual navigation logic (this class relies on the engine for almost anything but executes some actions, like calling the ItineraryClient).
 *
 * Listeners for this component can be registered for all the different types of navigation updates :
 * - Progress : for each location update in navigation
 * - Lifecycle : when navigation starts, stops, user goes off-track or reaches important geo-fenced points
 * - Re-calculation : when waiting for new itinerary
 */
public class NavigationManager
{
    /**
     * Shared instance, created on the first getInstance call; later calls return it and ignore
     * their arguments.
     */
    private static NavigationManager instance = null;

    private NavigationEngine navigationEngine;
    /**
     * Each wrapper holds the listener given to the matching setter, and every callback from this
     * class goes out through one of them.
     */
    private NavigationLifecycleListenerWrapper lifecycleListener;
    private NavigationProgressListenerWrapper progressListener;
    private NavigationRecalculateListenerWrapper recalculateListener;

    /**
     * Pending recalculation request. It is set when loadItineraries returns and cleared by either
     * callback, by a request that fails to build, or by updateLocation once a progress arrives.
     */
    private Call recalculateRequestCall = null;

    /**
     * The Context and client only matter on the first call, when they build the instance with a
     * fresh engine.
     */
    public static NavigationManager getInstance(Context context, ItineraryClient itineraryClient)
    {
        if(instance == null)
        {
            instance = new NavigationManager(context, new NavigationEngine(), itineraryClient);
        }

        return instance;
    }


    public interface NavigationProgressListener
    {
        void onNavigationProgressChanged(NavigationProgress progress);
        void onNavigationOffTrack();
    }

    public interface NavigationLifecycleListener
    {
        void onNavigationStarted(Itinerary currentItinerary, ItinerarySection firstSection);
        void onNavigationPaused();
        void onNavigationResumed();
        void onNavigationStopped();

        void onNavigationReachedEndOfIntermediateItinerary(Itinerary previousItinerary, Itinerary currentItinerary);
        void onNavigationReachedEndOfIntermediateSection(ItinerarySection previousSection, ItinerarySection currentSection);
        void onNavigationReachedIntermediateWaypoint(Waypoint reachedWaypoint);
        void onNavigationReachedArrival(Itinerary lastItinerary, ItinerarySection lastSection);

        void onNavigationContinueOnNextItinerary(Itinerary currentItinerary);
        void onNavigationContinueOnNextSection(ItinerarySection currentSection);
    }

    public interface NavigationRecalculateListener
    {
        void onNavigationStartRecalculating();
        void onNavigationRecalculationSuccess(Itinerary newItinerary);
        void onNavigationRecalculationFail();
    }

    /**
     * isPaused gates updateLocation, isRunning reports started and not paused, and isRecalculating
     * blocks a second recalculate until the first one finishes.
     */
    private boolean isStarted;
    private boolean isPaused;
    private boolean isRecalculating;

    /**
     * Package-private so an engine can be passed in directly; getInstance passes a new one.
     */
    NavigationManager(Context context, NavigationEngine navigationEngine, ItineraryClient itineraryClient)
    {
        this.navigationEngine = navigationEngine;
        this.itineraryClient = itineraryClient;
        this.lifecycleListener = new NavigationLifecycleListenerWrapper(context);
        this.progressListener = new NavigationProgressListenerWrapper(context);
        this.recalculateListener = new NavigationRecalculateListenerWrapper(context);
    }

    public void startNavigation(Itinerary itinerary)
    {
        // Wraps the single itinerary in a one-element list and makes it current.
        startNavigation(Arrays.asList(itinerary), itinerary);
    }

    public void startNavigation(List<Itinerary> itineraries, Itinerary currentItinerary)
    {
        // Restarting an active session stops it first, so listeners see onNavigationStopped before
        // the new onNavigationStarted.
        if(isStarted)
        {
            stopNavigation();
        }

        this.navigationEngine.startNavigation(itineraries, currentItinerary);

        isRecalculating = false;
        isStarted = true;
        isPaused = false;

        // Resets every one-shot notification flag and creates the waypoint set that updateLocation
        // needs.
        clearNotified();

        // The started event reads the current itinerary and section back from the engine rather
        // than using the arguments.
        lifecycleListener.onNavigationStarted(this.navigationEngine.getCurrentItinerary(), this.navigationEngine.getCurrentSection());
    }

    public void setProgressListener(NavigationProgressListener progressListener)
    {
        this.progressListener.setListener(progressListener);
    }

    public void setLifecycleListener(NavigationLifecycleListener navigationLifecycleListener)
    {
        this.lifecycleListener.setListener(navigationLifecycleListener);
    }

    public void setRecalculateListener(NavigationRecalculateListener navigationRecalculateListener)
    {
        this.recalculateListener.setListener(navigationRecalculateListener);
    }

    /**
     * When a navigation is started it receives a new progress every time the user's location updates and calls the listener for progress updates.
     * One can though "pause" the navigation for some time. During that time the navigation does not move forward and no progress are calculated. It can continue afterwards.
     */
    public void pauseNavigation()
    {
        // Pause and resume do nothing before start; while paused, updateLocation returns at once,
        // so the engine receives no locations.
        if(isStarted)
        {
            isPaused = true;

            lifecycleListener.onNavigationPaused();
        }
    }

    public void resumeNavigation()
    {
        if(isStarted)
        {
            isPaused = false;

            lifecycleListener.onNavigationResumed();
        }
    }

    public void stopNavigation()
    {
        // Stopping is keyed on the engine holding an itinerary, not on isStarted, so it does
        // nothing when the engine has no current itinerary.
        if(this.navigationEngine.getCurrentItinerary() != null)
        {
            this.navigationEngine.stopNavigation();

            isStarted = false;
            // isPaused is set so that updateLocation ignores any location that arrives after stop.
            isPaused = true;

            clearNotified();

            // Cancels a pending call that has not been cancelled yet, including one already enqueued.
            if(recalculateRequestCall != null && !recalculateRequestCall.isCanceled())
            {
                recalculateRequestCall.cancel();
            }

            lifecycleListener.onNavigationStopped();
        }
    }

    /**
     * True when the latest real location is within 100 meters of any point of the next section's
     * geometry. For example, a rider 80 m from its third point qualifies even when far from its
     * first point. False before start or while no progress exists.
     */
    public boolean canContinueOnNextSection()
    {
        if(isStarted && navigationEngine.hasNextSection())
        {
            ItinerarySection nextSection = navigationEngine.getNextSection();
            NavigationProgress currentProgress = navigationEngine.getCurrentProgress();

            for(GeoPoint geoPoint : nextSection.geometry)
            {
                if(currentProgress != null && currentProgress.realLocation.distanceTo(geoPoint) < 100)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * If an itinerary is in progress and user is near the beginning of next section, it is possible to "jump" to next section and don't go throw all opposite sections instruction...
     */
    public void continueOnNextSection()
    {
        if(isStarted && navigationEngine.hasNextSection())
        {
            // Captured before the switch, so the callback reports the section that was next when
            // the call was made.
            ItinerarySection nextSection = navigationEngine.getNextSection();

            this.navigationEngine.continueNavigationUsingNextSection();

            // Re-arms the end-of-section event for the newly current section.
            reachedEndOfSectionNotified = false;

            lifecycleListener.onNavigationContinueOnNextSection(nextSection);
        }
    }

    /**
     * Unlike the section check, this tests only the first point of the next itinerary's first
     * section against the 100 meter radius.
     */
    public boolean canContinueOnNextItinerary()
    {
        if(isStarted && navigationEngine.hasNextItinerary())
        {
            GeoPoint start = navigationEngine.getNextItinerary().getFirstSection().geometry.get(0);
            NavigationProgress currentProgress = navigationEngine.getCurrentProgress();
            if(currentProgress != null && currentProgress.realLocation != null && currentProgress.realLocation.distanceTo(start) < 100)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * If an itinerary is in progress and user is near the beginning of next itinerary, it is possible to "jump" to next itinerary...
     */
    public void continueOnNextItinerary()
    {
        if(isStarted && navigationEngine.hasNextItinerary())
        {
            Itinerary nextItinerary = navigationEngine.getNextItinerary();

            this.navigationEngine.continueNavigationUsingNextItinerary();

            // Re-arms the end-of-itinerary event for the newly current itinerary.
            reachedEndOfItineraryNotified = false;

            lifecycleListener.onNavigationContinueOnNextItinerary(nextItinerary);
        }
    }

    public boolean isStarted()
    {
        return isStarted;
    }

    /**
     * True only between start and stop while not paused; a recalculation success also sets
     * isPaused briefly during the itinerary swap.
     */
    public boolean isRunning()
    {
        return isStarted && !isPaused;
    }

    public NavigationProgress getCurrentProgress()
    {
        return this.navigationEngine.getCurrentProgress();
    }

    public boolean isRecalculating()
    {
        return isRecalculating;
    }

    public List<Itinerary> getItineraries()
    {
        return navigationEngine.getItineraries();
    }

    public Itinerary getCurrentItinerary()
    {
        return navigationEngine.getCurrentItinerary();
    }

    public ItinerarySection getCurrentSection()
    {
        return navigationEngine.getCurrentSection();
    }

    /**
     * Requests a new route that starts at the given waypoint and runs through the waypoints still
     * ahead. Listeners get a start event at once, then a success or fail event later from the
     * client callback.
     */
    public void recalculate(Waypoint waypoint)
    {
        try
        {
            // A call made while another recalculation is pending is dropped, with no listener
            // event.
            if(isRecalculating)
            {
                return;
            }

            isRecalculating = true;
            recalculateListener.onNavigationStartRecalculating();

            Itinerary currentItinerary = getCurrentItinerary();
            ItinerarySection currentSection = getCurrentSection();
            NavigationProgress currentProgress = getCurrentProgress();

            List<Waypoint> waypoints;
            // Without any progress, the original waypoint list is reused with its first entry
            // replaced: [A, B, C] with W gives [W, B, C].
            if(currentProgress == null)
            {
                waypoints = new ArrayList<>(currentItinerary.waypoints);
                waypoints.remove(0);
                waypoints.add(0, waypoint);
            }
            else
            {
                waypoints = new ArrayList<>();
                waypoints.add(0, waypoint);

                // Keep the itinerary waypoints that are still ahead of the current position
                for(int idxSection = currentSection.index; idxSection < currentItinerary.sections.size(); idxSection++)
                {
                    ItinerarySection section = currentItinerary.sections.get(idxSection);

                    for(int idxWaypointSection = 0; idxWaypointSection < section.waypoints.size(); idxWaypointSection++)
                    {
                        Waypoint itineraryWaypoint = section.waypoints.get(idxWaypointSection);

                        // Index 0 is skipped because the new request starts at the given waypoint
                        // instead of the old start.
                        for(int idxWaypointItinerary = 1; idxWaypointItinerary < currentItinerary.waypoints.size(); idxWaypointItinerary++)
                        {
                            Waypoint remainingWaypoint = currentItinerary.waypoints.get(idxWaypointItinerary);
                            if(remainingWaypoint.hasSameLocation(itineraryWaypoint))
                            {
                                if(section.index == currentSection.index)
                                {
                                    // In the current section, a waypoint counts only if its
                                    // geometry index is at or past the upcoming instruction's
                                    // index, meaning it is still ahead of the rider.
                                    if(section.indicesOfWaypointsInGeometry[idxWaypointSection] >= currentProgress.currentInstruction.indexInGeometry)
                                    {
                                        // For example, with the upcoming instruction at geometry
                                        // index 25, a waypoint at index 40 is kept and one at
                                        // index 10 is dropped.
                                        waypoints.add(remainingWaypoint);
                                    }
                                }
                                else
                                {
                                    // Waypoints in later sections are all still ahead, so they are
                                    // kept in section order.
                                    waypoints.add(remainingWaypoint);
                                }
                            }
                        }
                    }
                }
            }

            // Transport modes and bike settings are copied from the current itinerary, so the new
            // route follows the old one's profile.
            ItineraryRequest.Builder requestBuilder = new ItineraryRequest.Builder()
                    .waypoints(waypoints)
                    .transportModes(ItineraryUtils.getTransportModes(currentItinerary))
                    .bikeAverageSpeed(ItineraryUtils.getBikeAverageSpeed(currentItinerary))
                    .bikeType(ItineraryUtils.getBikeType(currentItinerary))
                    .bikeProfile(ItineraryUtils.getBikeProfile(currentItinerary));

            // Full instructions, elevations and geometry are requested and alternatives are turned
            // off, because the callback uses only the first result.
            requestBuilder.instructions(true);
            requestBuilder.elevations(true);
            requestBuilder.geometry(true);
            requestBuilder.alternatives(false);

            // When a section is current, its transport mode is passed so the route continues in
            // the mode in use.
            ItinerarySection currentSectionForTransportMode = getCurrentSection();
            if(currentSectionForTransportMode != null)
            {
                requestBuilder = requestBuilder.currentTransportModeDuringNavigation(getCurrentSection().transportMode);
            }

            // The returned Call is kept so that stopNavigation and updateLocation can cancel it.
            recalculateRequestCall = itineraryClient.loadItineraries(requestBuilder.build(), new ItineraryClientCallback<List<Itinerary>>()
            {
                @Override
                public void success(List<Itinerary> result)
                {
                    if(result.size() > 0)
                    {
                        Itinerary newItinerary = result.get(0);
                        if(newItinerary != null)
                        {
                            // isPaused is raised while the engine swaps to the new itinerary, so
                            // updateLocation skips locations during the swap. It ends false even
                            // if the session had been paused before.
                            isPaused = true;

                            navigationEngine.continueNavigationUsingRecalculatedItinerary(newItinerary);

                            isPaused = false;

                            recalculateListener.onNavigationRecalculationSuccess(newItinerary);
                        }
                        else
                        {
                            recalculateListener.onNavigationRecalculationFail();
                        }
                    }
                    else
                    {
                        recalculateListener.onNavigationRecalculationFail();
                    }

                    // Both outcomes clear the pending state, so a later recalculate can run.
                    isRecalculating = false;
                    recalculateRequestCall = null;
                }

                @Override
                public void failure(Response response, Throwable t)
                {
                    isRecalculating = false;
                    recalculateRequestCall = null;
                    recalculateListener.onNavigationRecalculationFail();
                }
            });
        }
        catch (RequestBuidlerException exception)
        {
            // A request that fails to build is reported like a network failure, and the pending
            // state is reset.
            exception.printStackTrace();
            isRecalculating = false;
            recalculateRequestCall = null;
            recalculateListener.onNavigationRecalculationFail();
        }
    }


    /**
     * Controls navigation to a particular instruction of current itinerary.
     * @param instruction Instruction of the itinerary
     * @return Navigation Progress from the instruction
     * @throws NavigationOffTrackException
     * @throws NavigationNotReadyException
     */
    public NavigationProgress getNavigationProgressPreview(ItineraryInstruction instruction) throws NavigationOffTrackException, NavigationNotReadyException
    {
        return navigationEngine.getNavigationProgressPreview(instruction);
    }


    /**
     * Control navigation to the first preview of current itinerary instruction.
     * @return Navigation Progress from the first instruction
     * @throws NavigationNotReadyException
     */
    public NavigationProgress getNavigationProgressPreviewAtStart() throws NavigationNotReadyException
    {
        return navigationEngine.getNavigationProgressPreviewAtStart();
    }


    /**
     * Control navigation to the last preview of current itinerary instruction.
     * @return Navigation Progress from the last instruction
     * @throws NavigationNotReadyException
     */
    public NavigationProgress getNavigationProgressPreviewAtEnd() throws NavigationNotReadyException
    {
        return navigationEngine.getNavigationProgressPreviewAtEnd();
    }

    /**
     * Main navigation update : calls progress listener for every location and calls lifecycle listeners for different types of events.
     */
    public void updateLocation(GeoPoint location)
    {
        // Paused or stopped sessions ignore locations entirely, with no progress or off-track
        // events.
        if(isPaused)
        {
            return;
        }

        try
        {
            NavigationProgress progress = navigationEngine.updateLocation(location);

            // The engine returned a progress instead of throwing off-track, so any pending
            // recalculation is cancelled.
            if(progress != null && recalculateRequestCall != null)
            {
                recalculateRequestCall.cancel();
                recalculateRequestCall = null;
            }

            progressListener.onNavigationProgressChanged(progress);

            // Notify section / itinerary end (but not the last instance)
            boolean isNearSectionEnd = progress.distanceToNextSection < NavigationEngine.NB_METERS_REACH_SOMEWHERE;
            boolean isLastSection = progress.nextSection == null;

            // Each threshold event fires once: its flag stays set until clearNotified or the
            // matching continue call resets it, and it fires only while a next section exists.
            if(isNearSectionEnd && !isLastSection && !reachedEndOfSectionNotified)
            {
                lifecycleListener.onNavigationReachedEndOfIntermediateSection(progress.currentSection, progress.nextSection);
                reachedEndOfSectionNotified = true;
            }

            boolean isNearItineraryEnd = progress.distanceToNextItinerary < NavigationEngine.NB_METERS_REACH_SOMEWHERE;
            boolean isLastItinerary = progress.nextItinerary == null;

            if(isNearItineraryEnd && !isLastItinerary && !reachedEndOfItineraryNotified)
            {
                lifecycleListener.onNavigationReachedEndOfIntermediateItinerary(progress.currentItinerary, progress.nextItinerary);
                reachedEndOfItineraryNotified = true;
            }

            // Notify user about arrival at destination (last itinerary final location)
            boolean isNearArrival = progress.distanceToArrival < NavigationEngine.NB_METERS_REACH_SOMEWHERE;
            // Arrival fires only on the last itinerary, so a trip of several itineraries reports
            // it once, at the final destination.
            if(isNearArrival && isLastItinerary && !reachedArrivalNotified)
            {
                lifecycleListener.onNavigationReachedArrival(progress.currentItinerary, progress.currentSection);
                reachedArrivalNotified = true;
            }

            // Notify for intermediate waypoints (not the first and not the last waypoint)
            Itinerary currentItinerary = getCurrentItinerary();
            List<Waypoint> waypoints = currentItinerary.waypoints;
            // For waypoints [A, B, C, D], only B and C (indices 1 and 2) are checked against the
            // snapped location, and their indices in the set stop repeat events.
            for(int i = 1; i < waypoints.size() - 1; i++)
            {
                Waypoint waypoint = waypoints.get(i);
                double distanceToWaypoint = progress.snappedLocation.distanceTo(waypoint.toGeoPoint());
                if(distanceToWaypoint < NavigationEngine.NB_METERS_REACH_SOMEWHERE && !reachedWaypointNotified.contains(i))
                {
                    lifecycleListener.onNavigationReachedIntermediateWaypoint(waypoint);
                    reachedWaypointNotified.add(i);
                }
            }
        }
        catch (NavigationOffTrackException e)
        {
            // Off-track goes to the progress listener; recalculate is not started from here.
            progressListener.onNavigationOffTrack();
        }
        catch (NavigationNotReadyException e)
        {
            // Nothing to notify while the navigation is not ready
        }
    }

    /**
     * One-shot flags for updateLocation events, reset by clearNotified.
     */
    private boolean reachedEndOfSectionNotified = false;
    private boolean reachedEndOfItineraryNotified = false;
    private boolean reachedArrivalNotified = false;
    /**
     * Indices into the current itinerary's waypoint list; null until clearNotified first runs.
     */
    private Set<Integer> reachedWaypointNotified;

    private ItineraryClient itineraryClient;

    /**
     * Called on start and stop; a new set replaces the old one rather than being cleared.
     */
    public void clearNotified()
    {
        reachedEndOfSectionNotified = false;
        reachedEndOfItineraryNotified = false;
        reachedArrivalNotified = false;
        reachedWaypointNotified = new HashSet<>();
    }
}
