/*
 * Forwards lifecycle events to the receiver: only ON_DESTROY reaches it, as a call to its
 * onDestroy, and the onAny pass is ignored.
 */
package com.calberio.sdk.tools.fragment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoClearedValue_LifecycleAdapter implements GeneratedAdapter {

    final AutoClearedValue mReceiver;

    AutoClearedValue_LifecycleAdapter(AutoClearedValue receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, the call goes through only if approveCall allows it for this name;
            // without a logger it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
