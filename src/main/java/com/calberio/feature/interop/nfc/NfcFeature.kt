/*
 * Contract for NFC tag handling: set up an adapter from a context, switch tag discovery on or off
 * per activity, and pass incoming intents to a listener.
 */
package com.calberio.feature.interop.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent

interface NfcFeature {
    fun initAdapter(context: Context)
    fun enableTagDiscover(activity: Activity)
    fun disableTagDiscover(activity: Activity)
    /**
     * The listener is typed as Any?, so the compiler does not check what kind of object is passed.
     */
    fun listenTag(intent: Intent, listener: Any?)
}
