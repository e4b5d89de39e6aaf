/*
 * Converts a settings response into the Settings model.
 */
@file:JvmName("ConfigurationSettingsResponseKt")

package com.calberio.webservice.core.data.configuration

import com.calberio.model.core.data.configuration.Settings

fun ConfigurationSettingsResponse.toSettingsModel(): Settings {
    // Pages and both of its strings must be present or !! throws; mixpanelToken may stay null.
    return Settings(pages!!.account!!, pages!!.password!!, mixpanelToken)
}
