/*
 * Picks one of four environment strings by comparing the stored server address with the default
 * dev, QA and preprod addresses. Any other address, or a null value for the matched environment,
 * yields prod.
 */
package com.calberio.core.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.core.R

fun Context.getStringByEnv(dev: String?, qa: String?, preprod: String?, prod: String?): String? {
    val config = PreferenceManager.getDefaultSharedPreferences(this).getString("KEY_ADDRESS_IP_CUSTOM_2", getString(R.string.server_address_initial))
    return when (config) {
        getString(R.string.server_address_default_dev) -> dev
        getString(R.string.server_address_default_qa) -> qa
        getString(R.string.server_address_default_preprod) -> preprod
        else -> prod
    } ?: prod
}
