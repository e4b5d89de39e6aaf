package com.calberio.core.feature.recognizer

/**
 * What the scanner screen shows while scanning.
 */
sealed class QrCodeData {

    /** [informationFragment] names an information screen offered beside the scanner. */
    data class Default(val informationFragment: String? = null) : QrCodeData()

    /** Scanning of a ticket, with its own texts; [allowHandwritten] lets the user type the code. */
    data class ValidTicket(val title: String, val subTitle: String, val allowHandwritten: Boolean) : QrCodeData()
}
