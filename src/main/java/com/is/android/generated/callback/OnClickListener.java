/*
 * Adapts the framework's click callback to one shared Listener. Each instance holds a fixed source
 * id, and many instances can point at the same listener, which tells the clicks apart by that id.
 * Nothing changes after construction.
 */
package com.is.android.generated.callback;

/**
 * Routes every click to one shared listener, tagged with the sourceId given at construction so the
 * listener can tell which view fired.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The view is passed through as received; the listener decides what the id means.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
