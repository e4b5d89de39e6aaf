/*
 * Groups the ticketing-related features, each as a nested object implementing Feature.FeatureInfo
 * with a fixed name, an optional preference name and a module class-name string. The objects hold
 * only constants and share no state, so callers may read them in any order. Every object except
 * Airweb declares a PREFERENCE_NAME constant and returns it as preferenceName, while Airweb
 * returns null. KOIN_MODULE and PREFERENCE_NAME are const, so other code can use them wherever
 * compile-time constants are required, such as annotation arguments.
 */
package com.calberio.core.feature.ticketing

import com.calberio.core.util.Feature

object Ticketing {

    object Onboarding : Feature.FeatureInfo {

        override val name: String = "ticketingOnboarding"

        /**
         * Reading the const before its declaration is fine, because const values are inlined at
         * compile time rather than initialized in order.
         */
        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.eticketing.onboarding.koin.OnboardingTicketingModules"
        const val PREFERENCE_NAME = "pref_ticketingOnboarding"
    }

    object Geofence : Feature.FeatureInfo {

        override val name: String = "ticketingGeofence"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.android.eticketing.geofence.koin.GeofenceTicketingModules"
        const val PREFERENCE_NAME = "pref_ticketingGeofence"
    }

    object Ubi : Feature.FeatureInfo {

        override val name: String = "ubi"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.mticket.ubi.koin.UbiServiceModules"
        const val PREFERENCE_NAME = "pref_ubi"
    }

    object QRCode : Feature.FeatureInfo {

        override val name: String = "ticketingQRCode"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.android.mticket.qrcode.koin.QRCodeTicketingModules"
        const val PREFERENCE_NAME = "pref_ticketingQRCode"
    }

    object Core : Feature.FeatureInfo {

        override val name: String = "ticketing"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.android.eticketing.koin.ETicketingModule"
        const val PREFERENCE_NAME = "pref_ticketing"
    }

    object Nfc : Feature.FeatureInfo {

        override val name: String = "nfc"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.mticket.nfc.koin.NfcServiceModules"
        const val PREFERENCE_NAME = "pref_nfc"
    }

    object ExternalTicketing : Feature.FeatureInfo {

        override val name: String = "externalTicketing"

        override val preferenceName: String? = PREFERENCE_NAME

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.mticket.externalticketing.koin.ExternalTicketingModule"
        /**
         * Unlike the other keys here, this one is not "pref_" plus name
         * ("pref_externalTicketing"), so it cannot be derived from name.
         */
        const val PREFERENCE_NAME = "pref_external_ticketing"
    }

    object Airweb : Feature.FeatureInfo {

        override val name: String = "airweb"

        override val preferenceName: String? = null

        override val koinModule: String? = KOIN_MODULE

        const val KOIN_MODULE = "com.calberio.mticket.airweb.koin.AirwebModule"
    }
}
