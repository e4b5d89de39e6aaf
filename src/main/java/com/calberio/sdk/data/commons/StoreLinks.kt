package com.calberio.sdk.data.commons

/**
 * Prefixes to which an application id is appended to build store links.
 */
object StoreLinks {
    const val MARKET = "market://details?id="
    const val WEB_STORE = "https://play.google.com/store/apps/details?id="
    const val WEB_TESTING = "https://play.google.com/apps/testing/"
}
