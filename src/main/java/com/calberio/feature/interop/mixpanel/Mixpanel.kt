/*
 * Contract that accepts a nullable token and shows a push notification built from an incoming
 * intent.
 */
package com.calberio.feature.interop.mixpanel

import android.content.Context
import android.content.Intent

interface Mixpanel {
    fun addToken(token: String?)
    fun showPushNotification(context: Context, intent: Intent)
}
