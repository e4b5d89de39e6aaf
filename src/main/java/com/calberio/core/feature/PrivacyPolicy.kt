/*
 * Describes the privacy policy feature. It also gives factories that build its tracker home and
 * privacy check fragments by passing class-name constants to getRawFragmentWithName and calling
 * newInstance on the result.
 */
package com.calberio.core.feature

import androidx.fragment.app.Fragment

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName

object PrivacyPolicy : Feature.FeatureInfo {
    override val name: String = "privacypolicy"
    override val koinModule: String = KOIN_MODULE
    /**
     * Nothing? narrows the inherited String? type, so this value can only ever be null.
     */
    override val preferenceName: Nothing? = null // No preference

    const val KOIN_MODULE = "com.calberio.feature.privacypolicy.koin.PrivacyPolicyModule"
    const val PRIVACY_CHECK_FRAGMENT = "com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment"
    const val TRACKER_HOME_FRAGMENT = "com.calberio.feature.privacypolicy.ui.PrivacyHomeFragment"

    object TrackerHomeFragment {
        /**
         * Declares these checked exceptions for Java callers, since Kotlin itself does not enforce
         * checked exceptions.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun newInstance(): Fragment {
            return getRawFragmentWithName(PrivacyPolicy.TRACKER_HOME_FRAGMENT)
                .newInstance()
        }
    }

    object PrivacyCheckFragment {
        const val INITIAL_TRACKERS_ASKED = "com.calberio.feature.privacypolicy.initialTrackersAsked"

        fun newInstance(): Fragment {
            return getRawFragmentWithName(PrivacyPolicy.PRIVACY_CHECK_FRAGMENT)
                .newInstance()
        }
    }
}
