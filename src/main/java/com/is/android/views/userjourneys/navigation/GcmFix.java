/*
 * Sends two heartbeat broadcast intents through the held context, first right away and then every
 * 30 seconds, on a background timer thread until stop cancels it.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("WeakerAccess")
public class GcmFix {
    private Context context;

    private Timer timer;

    private static final int DELAY_IN_MS = 30000;

    public GcmFix(Context context) {
        this.context = context;
    }

    public void start() {
        // A Timer cannot be rescheduled after cancel, so each start builds a new one, and stop
        // cancels only the timer from the latest start.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(context!=null) {
                    context.sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
                    context.sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
                }
            }
        }, 0l, DELAY_IN_MS);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
