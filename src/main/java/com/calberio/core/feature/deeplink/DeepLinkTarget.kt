/*
 * Deep-link destinations, each carrying a fixed target string that can differ from the constant
 * name; for example, UGAP_TICKETING carries ticketing.
 */
package com.calberio.core.feature.deeplink

enum class DeepLinkTarget(val target: String) {
    UGAP_TICKETING("ticketing"),
    BUY_TICKETING("buy_ticket"),
    JOURNEY_SETTINGS("journey_settings"),
    SAV_TICKETING("sav-contact-help"),
    SAV_JOURNEY("sav-journey-help"),
}
