/*
 * Holds the constant tag string used to look up ticketing remote config.
 */
package com.calberio.feature.interop.bilettique

object RemoteConfigTags {
    const val TICKETING = "ticketing"
}
