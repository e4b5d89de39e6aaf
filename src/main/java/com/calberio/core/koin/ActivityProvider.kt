package com.calberio.core.koin

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.calberio.log.Timber

/**
 * Registers its lifecycle callbacks once, at construction, for every activity in the application.
 */
class ActivityProvider(application: Application) {
    /**
     * Null until the first lifecycle callback fires. Every callback except destroy overwrites it
     * with the activity it was given, so it holds the activity from the latest such event. That can
     * be an activity that has just been paused or stopped. It is cleared when that activity is destroyed.
     */
    var activeActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Timber.d("onActivityCreated ActivityProvider")
                activeActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                Timber.d("onActivityStarted ActivityProvider")
                activeActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                Timber.d("onActivityResumed ActivityProvider")
                activeActivity = activity
            }

            // Pause, stop and save events also replace the value, without logging; destroy clears it.
            override fun onActivityPaused(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
                activeActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                activeActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activeActivity === activity) activeActivity = null
            }
        })
    }
}
