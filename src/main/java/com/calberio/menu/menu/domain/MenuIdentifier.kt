/*
 * Maps each menu identifier to the features it depends on, with an empty list meaning no linked
 * feature. Some entries come from the nested Feature constants (Authentication, Maas, Eticketing
 * and others) and some from separate feature packages such as Recognizer, MarketplaceFeature and
 * MaasPro. The `when` has no else branch, so every identifier needs an explicit branch here and a
 * new one will not compile until it is added.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.Ridesharing
import com.calberio.core.feature.Schedules
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.marketplace.MarketplaceFeature
import com.calberio.core.feature.recognizer.Recognizer
import com.calberio.core.feature.ticketing.Ticketing
import com.calberio.core.util.Feature
import com.calberio.core.util.Feature.Authentication
import com.calberio.core.util.Feature.Eticketing
import com.calberio.core.util.Feature.HomeAroundMe
import com.calberio.core.util.Feature.Maas
import com.calberio.core.util.Feature.OnBoarding
import com.calberio.core.util.Feature.SmsEticketing
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuIdentifier.*

fun MenuIdentifier.linkedFeatures(): List<Feature.FeatureInfo> = when (this) {
    CREATE_TRIP -> listOf(Authentication)
    ITINERARY -> listOf(HomeAroundMe)
    FEEDBACK -> listOf()
    PLAN -> listOf()
    // LINKED_SERVICES needs both Authentication and Maas, while its LINKED_SERVICES_18 variant
    // lists Authentication alone; BOOKINGS and BOOKINGS_18 follow the same split.
    LINKED_SERVICES -> listOf(Authentication, Maas)
    LINKED_SERVICES_18 -> listOf(Authentication)
    NEWS -> listOf()
    TIMESHEET -> listOf()
    EVENTS -> listOf()
    INCIVILITY_REPORT -> listOf()
    ACCESSIBILITY_SETTINGS -> listOf()
    EXTERNAL_STORE -> listOf()
    USEFUL_LINKS -> listOf()
    REPORT -> listOf(Recognizer)
    // The legacy notifications entry also pulls in Ridesharing, whereas NOTIFICATIONS lists only
    // Authentication and NOTIFICATIONS_43 lists nothing.
    NOTIFICATIONS_LEGACY -> listOf(Authentication, Ridesharing)
    MENU -> listOf()
    LINES -> listOf()
    TRIPS, TRIPS_43 -> listOf()
    RIDE_SHARING -> listOf(Authentication)
    CAR_SHARING -> listOf()
    CONTACT, CONTACT_18, CONTACT_43 -> listOf()
    HOME -> listOf(HomeAroundMe)
    HOME_11, HOME_21, HOME_36 -> listOf()
    BIKE -> listOf()
    // TICKETING, TICKETING_BUY, TICKETING_USE and TICKETING_SUB_NETWORK share Eticketing, but
    // TICKETING_EXTERNAL and the numbered ticketing variants list none.
    TICKETING, TICKETING_BUY -> listOf(Eticketing)
    SCHEDULES -> listOf()
    // Only the V2 schedules entry is tied to Schedules; the plain SCHEDULES entry has no linked
    // feature.
    SCHEDULES_V2 -> listOf(Schedules)
    TICKETING_USE, TICKETING_SUB_NETWORK -> listOf(Eticketing)
    TICKETING_EXTERNAL -> listOf()
    TICKETING_SMS -> listOf(SmsEticketing)
    TRANSPORT_ON_DEMAND -> listOf()
    DISRUPTIONS -> listOf()
    TRAFFIC_INFO -> listOf()
    FAVORITES -> listOf()
    LANGUAGES -> listOf()
    LICENSES -> listOf()
    ON_BOARDING -> listOf(OnBoarding)
    PARTNERS -> listOf()
    PRIVACY -> listOf()
    PRIVACY_POLICY -> listOf()
    CGU -> listOf()
    CGVU -> listOf()
    SETTINGS -> listOf()
    EQUIPMENTS_ACCESSIBILITY -> listOf()
    ASSISTANCE -> listOf()
    BOOKINGS -> listOf(Authentication, Maas)
    BOOKINGS_18 -> listOf(Authentication)
    OPEN_SOURCE_LIBRARIES -> listOf()
    HOTLINE -> listOf()
    NEWSLETTERS -> listOf()
    ROCKET -> listOf()

    LOGGED_USER, LOGGED_USER_18 -> listOf()
    NOT_LOGGED_USER, NOT_LOGGED_USER_18 -> listOf()
    MARKETPLACE_HOME -> listOf(MarketplaceFeature)
    MARKETPLACE_BUY -> listOf(MarketplaceFeature)
    MARKETPLACE_INVOICES -> listOf(MarketplaceFeature)
    TICKETING_3, TICKETING_15, TICKETING_18, TICKETING_39, TICKETING_42, TICKETING_46 -> listOf()
    NOTIFICATIONS -> listOf(Authentication)
    NOTIFICATIONS_43 -> listOf()
    USER_PASSWORD -> listOf(Authentication)
    USER_DOCUMENTS -> listOf(Authentication)
    PAYMENT_CREDIT_CARD -> listOf(Authentication)
    // Both MaaS Pro entries require Authentication as well as MaasPro.
    MAAS_PRO_USER_MOBILITY -> listOf(Authentication, MaasPro)
    MAAS_PRO_EXPENSES -> listOf(Authentication, MaasPro)
    USER_INFO -> listOf(Authentication)
    PRIVACY_POLICY_MANAGE -> listOf(PrivacyPolicy)
    USER_PHONE -> listOf(Authentication)
    // EXTERNAL_TICKETING links to the nested Ticketing.ExternalTicketing feature, unlike
    // TICKETING_EXTERNAL, which links to nothing.
    EXTERNAL_TICKETING -> listOf(Ticketing.ExternalTicketing)
}
