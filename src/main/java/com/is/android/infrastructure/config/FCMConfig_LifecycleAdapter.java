/*
 * Android lifecycle code hands each event to callMethods rather than reflecting over FCMConfig,
 * and callMethods forwards only the start and stop events to the wrapped receiver while ignoring
 * every other event.
 */
package com.is.android.infrastructure.config;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to FCMConfig; ON_START calls onStart, and ON_STOP calls onPause, not
 * onStop.
 */
public class FCMConfig_LifecycleAdapter implements GeneratedAdapter {
  final FCMConfig mReceiver;

  FCMConfig_LifecycleAdapter(FCMConfig receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Nothing runs on the onAny pass, so each event is acted on only in its own pass.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // A logger, when present, decides whether the call goes ahead; without one the call always
      // happens.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        mReceiver.onPause();
      }
      return;
    }
  }
}
