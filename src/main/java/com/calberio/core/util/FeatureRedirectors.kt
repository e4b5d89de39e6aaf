/*
 * Two redirectors that choose their destination when invoked, not when they are created. Each
 * returns a FeatureTarget naming one of two fragments. The feature-specific fragment is chosen
 * when the feature check on the app context passes.
 */
package com.calberio.core.util

import android.content.Context
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.model.menu.FeatureRedirector

/**
 * Opens the SMS ticketing home when that feature is on, the ticketing home otherwise.
 */
internal fun createEticketRedirector(): FeatureRedirector = object : FeatureRedirector() {
    // The feature is checked on every invoke, against the context passed in.
    override fun invoke(appContext: Context): FeatureTarget = FeatureTarget(
        if (appContext.hasFeature(Feature.SmsEticketing)) Feature.Eticketing.SMS_HOME_FRAGMENT
        else Feature.Eticketing.HOME_FRAGMENT
    )
}

/**
 * Opens the MaaS Pro services hub when that feature is on, the services hub otherwise.
 */
internal fun createRocketHubRedirector(): FeatureRedirector = object : FeatureRedirector() {
    // Same pattern as above, keyed on a different feature.
    override fun invoke(appContext: Context): FeatureTarget = FeatureTarget(
        if (appContext.hasFeature(MaasPro)) Feature.Rocket.MAASPRO_ROCKET_HUB_FRAGMENT
        else Feature.Rocket.ROCKET_HUB_FRAGMENT
    )
}
