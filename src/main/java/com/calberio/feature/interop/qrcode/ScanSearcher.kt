package com.calberio.feature.interop.qrcode

import android.os.Parcelable
import com.calberio.core.utilities.result.Result

/**
 *  Interface for fetch data with a qr code
 */
interface ScanSearcher {
    /**
     * Fetches the data matching a scanned qr code
     */
    suspend fun processResult(qrCodeResult: String, parameters: Parcelable?): Result<Parcelable?>
}
