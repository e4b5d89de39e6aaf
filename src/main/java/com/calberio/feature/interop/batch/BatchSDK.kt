/*
 * Push SDK contract: init with the Application, forward new intents, show a debug view and expose
 * a channel id.
 */
package com.calberio.feature.interop.batch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

interface BatchSDK {
    fun init(app:Application)
    fun displayDebugView(context: Context)
    fun onNewIntent(activity: Activity, intent: Intent?)

    val channelId:String
}
