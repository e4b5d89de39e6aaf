/*
 * Contract for a push channel that handles incoming remote messages and new tokens.
 */
package com.calberio.feature.interop.airship

import android.content.Context
import com.calberio.messaging.RemoteMessage

interface Airship{
    val channelId:String
    fun processMessage(context: Context, message: RemoteMessage)
    fun onNewToken(context: Context, token: String)
}
