/*
 * Contract that processes a string message map using an Android context.
 */
package com.calberio.feature.interop.maas

import android.content.Context

interface BookingNotification {
    fun processMessage(context: Context, messageData: Map<String, String>)
}
