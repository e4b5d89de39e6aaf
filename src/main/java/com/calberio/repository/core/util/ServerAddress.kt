/*
 * Reads the server address from preferences, falling back to a bundled string resource.
 */
package com.calberio.repository.core.util

import android.content.SharedPreferences
import android.content.res.Resources

import com.calberio.repository.core.R

fun SharedPreferences.getStoredServerAddress(resources: Resources):String {
    val initialAddress = resources.getString(R.string.server_address_initial)
    // The fallback also covers a stored null.
    return getString("KEY_ADDRESS_IP_CUSTOM_2", initialAddress) ?: initialAddress
}
