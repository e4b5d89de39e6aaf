/*
 * This class applies the same forwarding to the two progress events. Each callback takes a
 * snapshot of the listener, skips the event when the listener is null, and runs or posts the call
 * through onMainThread.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the app's progress listener, which may be unset, and calls it on the main thread: at once
 * when the event comes from the main thread, else posted to it.
 */
class NavigationProgressListenerWrapper implements NavigationManager.NavigationProgressListener
{
    private final Handler mainHandler;
    private NavigationManager.NavigationProgressListener listener;

    NavigationProgressListenerWrapper(Context context)
    {
        this.mainHandler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
    }

    void setListener(NavigationManager.NavigationProgressListener listener)
    {
        this.listener = listener;
    }

    private void onMainThread(Runnable event)
    {
        // Tasks posted to a Handler run in the order they were posted, so progress sent from a
        // background thread reaches the listener in the engine's order.
        if (Looper.myLooper() == mainHandler.getLooper()) event.run();
        else mainHandler.post(event);
    }

    @Override
    public void onNavigationProgressChanged(NavigationProgress progress)
    {
        final NavigationManager.NavigationProgressListener l = listener;
        // The progress object is shared with the posted call, not copied here.
        if (l != null) onMainThread(() -> l.onNavigationProgressChanged(progress));
    }

    @Override
    public void onNavigationOffTrack()
    {
        final NavigationManager.NavigationProgressListener l = listener;
        // No location or distance is passed; the listener learns only that the event happened.
        if (l != null) onMainThread(l::onNavigationOffTrack);
    }
}
