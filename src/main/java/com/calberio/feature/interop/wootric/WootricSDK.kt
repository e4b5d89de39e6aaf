/*
 * Contract for starting the survey SDK with an activity and launching a survey for an optional
 * event.
 */
package com.calberio.feature.interop.wootric

import androidx.fragment.app.FragmentActivity
import com.calberio.sdktagmanager.events.WootricEvents

interface WootricSDK {
    fun initSDK(activity: FragmentActivity)
    fun launchSurvey(event: WootricEvents?)
}
