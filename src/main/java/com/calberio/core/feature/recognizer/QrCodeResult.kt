/*
 * value is only an alias for arguments, so both read the same string and are null together.
 */
package com.calberio.core.feature.recognizer

/**
 * Result of a scan: [arguments] holds the scanned text.
 */
data class QrCodeResult(val type: Type, val arguments: String?) {

    val value: String? get() = arguments

    enum class Type {
        QRCODE,
        MISSING_PERMISSION,
        UNKNOWN
    }
}
