/*
 * Turns a menu identifier into a MenuTarget in two steps. First it picks a base target from
 * MenuTargets, passing menuVersion to some builders and the context to one, or asks the supplied
 * MenuItemHandler for the numbered variant identifiers. Then, if an override type is given, it
 * keeps that base target but swaps its navigation for an intent that opens a web URL or an
 * app-store link. The handler must return a non-null target for every identifier it receives, or
 * the call throws.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri

import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuIdentifier.*
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType
import com.calberio.sdk.data.commons.getAppStoreIntent

/**
 * menuVersion reaches only the feedback, plan, linkedServices, usefulLinks, contact, favorites and
 * settings builders, and context is passed explicitly only to getUnregisteredUser.
 */
internal fun MenuIdentifier.getTarget(
    context: Context,
    menuVersion: Int,
    handler: MenuItemHandler,
    overrideType: OverrideType?
): MenuTarget {
    val target = when (this) {
        MENU -> MenuTargets.menu
        CREATE_TRIP -> MenuTargets.createTrip
        ITINERARY -> MenuTargets.itinerary
        FEEDBACK -> MenuTargets.feedback(menuVersion)
        PLAN -> MenuTargets.plan(menuVersion)
        LINKED_SERVICES -> MenuTargets.linkedServices(menuVersion)
        NEWS -> MenuTargets.news
        TIMESHEET -> MenuTargets.timeSheet
        EVENTS -> MenuTargets.events
        LINES -> MenuTargets.lines
        INCIVILITY_REPORT -> MenuTargets.incivilityReport
        EXTERNAL_STORE -> MenuTargets.externalStore
        EXTERNAL_TICKETING -> MenuTargets.externalTicketing
        USEFUL_LINKS -> MenuTargets.usefulLinks(menuVersion)
        REPORT -> MenuTargets.report
        NOTIFICATIONS_LEGACY -> MenuTargets.notificationsLegacy
        RIDE_SHARING -> MenuTargets.rideSharing
        CAR_SHARING -> MenuTargets.carSharing
        CONTACT -> MenuTargets.contact(menuVersion)
        HOME -> MenuTargets.home
        BIKE -> MenuTargets.bike
        TRIPS -> MenuTargets.trips
        TICKETING -> MenuTargets.ticketing
        SCHEDULES -> MenuTargets.schedules
        SCHEDULES_V2 -> MenuTargets.schedules_v2
        TICKETING_USE -> MenuTargets.ticketingUse
        TICKETING_BUY -> MenuTargets.ticketingBuy
        TICKETING_EXTERNAL -> MenuTargets.ticketingExternal
        TICKETING_SMS -> MenuTargets.ticketingSms
        TICKETING_SUB_NETWORK -> MenuTargets.ticketingSubNetwork
        TRANSPORT_ON_DEMAND -> MenuTargets.transportOnDemand
        DISRUPTIONS -> MenuTargets.disruptions
        TRAFFIC_INFO -> MenuTargets.trafficInfo
        FAVORITES -> MenuTargets.favorites(menuVersion)
        LANGUAGES -> MenuTargets.languages
        LICENSES -> MenuTargets.licenses
        ON_BOARDING -> MenuTargets.onBoarding
        PARTNERS -> MenuTargets.partners
        PRIVACY -> MenuTargets.privacy
        PRIVACY_POLICY -> MenuTargets.privacyPolicy
        PRIVACY_POLICY_MANAGE -> MenuTargets.privacyPolicyManage
        CGU -> MenuTargets.cgu
        CGVU -> MenuTargets.cgvu
        SETTINGS -> MenuTargets.settings(menuVersion)
        EQUIPMENTS_ACCESSIBILITY -> MenuTargets.equipmentsAccessibility
        ASSISTANCE -> MenuTargets.assistance
        BOOKINGS -> MenuTargets.bookings
        OPEN_SOURCE_LIBRARIES -> MenuTargets.openSourceLibraries
        ACCESSIBILITY_SETTINGS -> MenuTargets.accessibilitySettings
        HOTLINE -> MenuTargets.hotline
        NEWSLETTERS -> MenuTargets.newsletters
        LOGGED_USER -> MenuTargets.registeredUser
        LOGGED_USER_18 -> MenuTargets.registeredUser_18
        NOT_LOGGED_USER -> MenuTargets.getUnregisteredUser(context)
        MARKETPLACE_HOME -> MenuTargets.marketplaceHome
        MARKETPLACE_BUY -> MenuTargets.marketplaceBuy
        MARKETPLACE_INVOICES -> MenuTargets.marketplaceInvoices
        NOTIFICATIONS -> MenuTargets.notifications
        USER_PASSWORD -> MenuTargets.userPassword
        USER_DOCUMENTS -> MenuTargets.userDocuments
        PAYMENT_CREDIT_CARD -> MenuTargets.paymentCreditCard
        MAAS_PRO_USER_MOBILITY -> MenuTargets.maasUserSwitchProfile
        MAAS_PRO_EXPENSES -> MenuTargets.expenseList
        USER_INFO -> MenuTargets.userInformations
        USER_PHONE -> MenuTargets.userPhone
        // These identifiers have no MenuTargets entry here and are resolved by the handler; `!!`
        // throws a NullPointerException when it returns null, which is what the interface default
        // does.
        CONTACT_18,
        CONTACT_43,
        HOME_11,
        HOME_21,
        HOME_36,
        NOT_LOGGED_USER_18,
        NOTIFICATIONS_43,
        TICKETING_3,
        TICKETING_15,
        TICKETING_18,
        TICKETING_39,
        TICKETING_42,
        TICKETING_46,
        TRIPS_43,
        BOOKINGS_18,
        LINKED_SERVICES_18 -> handler.canHandleDisplay(this)!!
        // Requesting a target for ROCKET always throws an IllegalStateException with this message.
        ROCKET -> error("Nothing to do")
    }
    // With no override type, the base target is returned unchanged.
    return when {
        overrideType != null -> {
            val intent = with(overrideType) {
                // The local copy lets the compiler smart-cast appUrl to non-null for the
                // getAppStoreIntent call below.
                val appUrl = appUrl
                when {
                    // webUrl wins when both URLs are set, so an override carrying a web URL and an
                    // app URL opens the web page with an ACTION_VIEW intent.
                    webUrl != null -> Intent(ACTION_VIEW, Uri.parse(webUrl))
                    appUrl != null -> getAppStoreIntent(appUrl)
                    else -> error("Type should have web or app url")
                }
            }

            // The copy keeps the base target's other fields, forces NAVIGATE and clears every
            // fragment and activity navigation and redirector, so only the override intent is
            // used; for example, a SETTINGS override with a webUrl still carries the settings
            // target's data but opens the URL.
            target.copy(
                action = MenuTarget.Action.NAVIGATE,
                intentNavigation = MenuTarget.IntentNavigation(intent),
                fragmentNavigation = null,
                fragmentRedirector = null,
                activityNavigation = null,
                activityRedirector = null,
            )
        }
        else -> target
    }
}
