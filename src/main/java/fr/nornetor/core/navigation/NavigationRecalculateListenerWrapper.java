/*
 * The three recalculation events go through the same snapshot-then-dispatch path as the other
 * wrappers. Events from the main thread run at once; events from any other thread are posted. Each
 * may reach the listener by a different route, but always on the main thread.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fr.nornetor.core.itinerary.Itinerary;

/**
 * Holds the app's recalculation listener, which may be unset, and calls it on the main thread:
 * at once when the event comes from the main thread, else posted to it (the itinerary client
 * answers on its own thread).
 */
class NavigationRecalculateListenerWrapper implements NavigationManager.NavigationRecalculateListener
{
    private final Handler mainHandler;
    private NavigationManager.NavigationRecalculateListener listener;

    NavigationRecalculateListenerWrapper(Context context)
    {
        // Without a context, the process's main looper is used, so the wrapper works before any
        // Context is available.
        this.mainHandler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
    }

    void setListener(NavigationManager.NavigationRecalculateListener listener)
    {
        this.listener = listener;
    }

    private void onMainThread(Runnable event)
    {
        if (Looper.myLooper() == mainHandler.getLooper()) event.run();
        else mainHandler.post(event);
    }

    @Override
    public void onNavigationStartRecalculating()
    {
        final NavigationManager.NavigationRecalculateListener l = listener;
        // A null listener drops the event entirely; it is not kept for a listener set later.
        if (l != null) onMainThread(l::onNavigationStartRecalculating);
    }

    @Override
    public void onNavigationRecalculationSuccess(Itinerary newItinerary)
    {
        final NavigationManager.NavigationRecalculateListener l = listener;
        // newItinerary is handed over unchanged. A posted call reads it when it runs on the main
        // thread.
        if (l != null) onMainThread(() -> l.onNavigationRecalculationSuccess(newItinerary));
    }

    @Override
    public void onNavigationRecalculationFail()
    {
        final NavigationManager.NavigationRecalculateListener l = listener;
        // The failure event takes no argument, so the listener gets no cause.
        if (l != null) onMainThread(l::onNavigationRecalculationFail);
    }
}
