/*
 * NavigationManager's lifecycle events pass through this class to the listener the app registered.
 * Each callback reads the current listener once. It drops the event when no listener is set, and
 * otherwise passes a call with the same arguments to onMainThread. setListener may be called at
 * any time. An event already posted keeps the listener that was set when the event arrived.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

/**
 * Holds the app's lifecycle listener, which may be unset, and calls it on the main thread: at once
 * when the event comes from the main thread, else posted to it.
 */
class NavigationLifecycleListenerWrapper implements NavigationManager.NavigationLifecycleListener
{
    private final Handler mainHandler;
    /**
     * Each callback copies this field into a final local, so the null check and the call, even a
     * posted call, use the same listener if setListener runs in between.
     */
    private NavigationManager.NavigationLifecycleListener listener;

    NavigationLifecycleListenerWrapper(Context context)
    {
        // With a null context, the process's main looper is used. Either way, events run on the
        // main thread.
        this.mainHandler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
    }

    void setListener(NavigationManager.NavigationLifecycleListener listener)
    {
        this.listener = listener;
    }

    private void onMainThread(Runnable event)
    {
        // Comparing loopers keeps events raised on the main thread synchronous, in order with
        // their caller. An event from any other thread is queued and runs after that thread has
        // moved on.
        if (Looper.myLooper() == mainHandler.getLooper()) event.run();
        else mainHandler.post(event);
    }

    @Override
    public void onNavigationStarted(Itinerary currentItinerary, ItinerarySection firstSection)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // The lambda captures the arguments by reference, so a posted call sees the objects as
        // they are when it runs.
        if (l != null) onMainThread(() -> l.onNavigationStarted(currentItinerary, firstSection));
    }

    @Override
    public void onNavigationPaused()
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // The method reference binds l now, so a posted call still reaches this listener after
        // setListener(null).
        if (l != null) onMainThread(l::onNavigationPaused);
    }

    @Override
    public void onNavigationResumed()
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        if (l != null) onMainThread(l::onNavigationResumed);
    }

    @Override
    public void onNavigationStopped()
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        if (l != null) onMainThread(l::onNavigationStopped);
    }

    @Override
    public void onNavigationReachedEndOfIntermediateItinerary(Itinerary previousItinerary, Itinerary currentItinerary)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // Both itineraries are passed in the order received: the previous one first, then the
        // current one.
        if (l != null) onMainThread(() -> l.onNavigationReachedEndOfIntermediateItinerary(previousItinerary, currentItinerary));
    }

    @Override
    public void onNavigationReachedEndOfIntermediateSection(ItinerarySection previousSection, ItinerarySection currentSection)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // Section events go through the same path as itinerary events, with no check that the
        // sections differ.
        if (l != null) onMainThread(() -> l.onNavigationReachedEndOfIntermediateSection(previousSection, currentSection));
    }

    @Override
    public void onNavigationReachedIntermediateWaypoint(Waypoint reachedWaypoint)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // The waypoint object is passed through as received.
        if (l != null) onMainThread(() -> l.onNavigationReachedIntermediateWaypoint(reachedWaypoint));
    }

    @Override
    public void onNavigationReachedArrival(Itinerary lastItinerary, ItinerarySection lastSection)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // Arrival is forwarded like any other event. The wrapper keeps no state, so events after
        // arrival still reach the listener.
        if (l != null) onMainThread(() -> l.onNavigationReachedArrival(lastItinerary, lastSection));
    }

    @Override
    public void onNavigationContinueOnNextItinerary(Itinerary currentItinerary)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        if (l != null) onMainThread(() -> l.onNavigationContinueOnNextItinerary(currentItinerary));
    }

    @Override
    public void onNavigationContinueOnNextSection(ItinerarySection currentSection)
    {
        final NavigationManager.NavigationLifecycleListener l = listener;
        // This method and the one above it are forwarded the same way as the others. Nothing is
        // filtered, merged or counted here.
        if (l != null) onMainThread(() -> l.onNavigationContinueOnNextSection(currentSection));
    }
}
