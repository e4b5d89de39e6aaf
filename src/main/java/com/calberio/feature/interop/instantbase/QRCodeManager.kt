/*
 * Contract that takes raw QR code text and returns nothing.
 */
package com.calberio.feature.interop.instantbase

interface QRCodeManager {
    fun getQRCodeAction(qrData: String)
}
