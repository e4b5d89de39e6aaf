/*
 * Callback that receives a discovered tag as a nullable array of nullable Parcelable items.
 */
package com.calberio.feature.interop.nfc

import android.os.Parcelable

interface NfcListener {
    fun nfcTagDiscover(tab: Array<Parcelable?>?)
}
