/*
 * Contract for handling incoming remote messages and new push tokens; here the token may be null.
 */
package com.calberio.feature.interop.batch

import android.content.Context
import com.calberio.messaging.RemoteMessage

interface BatchMessage {
    fun processMessage(context: Context, message: RemoteMessage)
    fun onNewToken(context: Context, token:String?)
}
