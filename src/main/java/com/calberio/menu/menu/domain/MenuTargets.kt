/*
 * Supplies the MenuTarget entries a navigation menu is built from, each pairing an optional icon,
 * a title string resource, an action and an analytics tag with the screen or handler it opens.
 * Most entries are lazily created shared values whose construction lives in separate initializer
 * objects, so each is built once on first read and then reused. The functions below instead build
 * a fresh MenuTarget on every call. Most take a menu version, 1 or 2, that only chooses the icon
 * and throw IllegalStateException for any other value. One takes a Context to look up its
 * destination class.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.tags.BaseTag

/**
 * Definition of @MenuTarget objects.
 */
object MenuTargets {

    /**
     * Each property hands a ready-made initializer object to lazy, so the MenuTarget is created on
     * first access and that same instance is returned on every later read. Under lazy's default
     * synchronized mode, threads racing on the first read still run the initializer only once. A
     * new entry here needs its own initializer that takes no arguments and returns a MenuTarget.
     */
    val menu: MenuTarget by lazy(MenuTargetsMenuClosure2)
    val home: MenuTarget by lazy(MenuTargetsHomeClosure2)
    val registeredUser: MenuTarget by lazy(MenuTargetsRegisteredUserClosure2)
    val userInformations: MenuTarget by lazy(MenuTargetsUserInformationsClosure2)
    val userPhone: MenuTarget by lazy(MenuTargetsUserPhoneClosure2)
    val userPassword: MenuTarget by lazy(MenuTargetsUserPasswordClosure2)
    val userDocuments: MenuTarget by lazy(MenuTargetsUserDocumentsClosure2)
    val ticketing: MenuTarget by lazy(MenuTargetsTicketingClosure2)
    val ticketingBuy: MenuTarget by lazy(MenuTargetsTicketingBuyClosure2)
    val ticketingUse: MenuTarget by lazy(MenuTargetsTicketingUseClosure2)
    val ticketingSms: MenuTarget by lazy(MenuTargetsTicketingSmsClosure2)
    val ticketingSubNetwork: MenuTarget by lazy(MenuTargetsTicketingSubNetworkClosure2)
    val ticketingExternal: MenuTarget by lazy(MenuTargetsTicketingExternalClosure2)
    val events: MenuTarget by lazy(MenuTargetsEventsClosure2)
    val trips: MenuTarget by lazy(MenuTargetsTripsClosure2)
    val createTrip: MenuTarget by lazy(MenuTargetsCreateTripClosure2)
    val lines: MenuTarget by lazy(MenuTargetsLinesClosure2)
    val disruptions: MenuTarget by lazy(MenuTargetsDisruptionsClosure2)
    val news: MenuTarget by lazy(MenuTargetsNewsClosure2)
    val externalTicketing: MenuTarget by lazy(MenuTargetsExternalTicketingClosure2)
    val carSharing: MenuTarget by lazy(MenuTargetsCarSharingClosure2)
    val bike: MenuTarget by lazy(MenuTargetsBikeClosure2)
    val rideSharing: MenuTarget by lazy(MenuTargetsRideSharingClosure2)
    val assistance: MenuTarget by lazy(MenuTargetsAssistanceClosure2)
    val transportOnDemand: MenuTarget by lazy(MenuTargetsTransportOnDemandClosure2)
    /**
     * This is a separate target with its own initializer, not an alias of registeredUser; likewise
     * schedules_v2 below is distinct from schedules.
     */
    val registeredUser_18: MenuTarget by lazy(MenuTargetsRegisteredUser18Closure2)
    val timeSheet: MenuTarget by lazy(MenuTargetsTimeSheetClosure2)
    val expenseList: MenuTarget by lazy(MenuTargetsExpenseListClosure2)
    val bookings: MenuTarget by lazy(MenuTargetsBookingsClosure2)
    val incivilityReport: MenuTarget by lazy(MenuTargetsIncivilityReportClosure2)
    val trafficInfo: MenuTarget by lazy(MenuTargetsTrafficInfoClosure2)
    val report: MenuTarget by lazy(MenuTargetsReportClosure2)
    val newsletters: MenuTarget by lazy(MenuTargetsNewslettersClosure2)
    val notifications: MenuTarget by lazy(MenuTargetsNotificationsClosure2)
    val notificationsLegacy: MenuTarget by lazy(MenuTargetsNotificationsLegacyClosure2)
    val languages: MenuTarget by lazy(MenuTargetsLanguagesClosure2)
    val cgu: MenuTarget by lazy(MenuTargetsCguClosure2)
    val cgvu: MenuTarget by lazy(MenuTargetsCgvuClosure2)
    val privacy: MenuTarget by lazy(MenuTargetsPrivacyClosure2)
    val privacyPolicy: MenuTarget by lazy(MenuTargetsPrivacyPolicyClosure2)
    val privacyPolicyManage: MenuTarget by lazy(MenuTargetsPrivacyPolicyManageClosure2)
    val equipmentsAccessibility: MenuTarget by lazy(MenuTargetsEquipmentsAccessibilityClosure2)
    val accessibilitySettings: MenuTarget by lazy(MenuTargetsAccessibilitySettingsClosure2)
    val openSourceLibraries: MenuTarget by lazy(MenuTargetsOpenSourceLibrariesClosure2)
    val hotline: MenuTarget by lazy(MenuTargetsHotlineClosure2)
    val partners: MenuTarget by lazy(MenuTargetsPartnersClosure2)
    val onBoarding: MenuTarget by lazy(MenuTargetsOnBoardingClosure2)
    val schedules: MenuTarget by lazy(MenuTargetsSchedulesClosure2)
    val schedules_v2: MenuTarget by lazy(MenuTargetsSchedulesV2Closure2)
    val licenses: MenuTarget by lazy(MenuTargetsLicensesClosure2)
    val itinerary: MenuTarget by lazy(MenuTargetsItineraryClosure2)
    val externalStore: MenuTarget by lazy(MenuTargetsExternalStoreClosure2)
    val marketplaceHome: MenuTarget by lazy(MenuTargetsMarketplaceHomeClosure2)
    val marketplaceBuy: MenuTarget by lazy(MenuTargetsMarketplaceBuyClosure2)
    val marketplaceInvoices: MenuTarget by lazy(MenuTargetsMarketplaceInvoicesClosure2)
    val maasUserSwitchProfile: MenuTarget by lazy(MenuTargetsMaasUserSwitchProfileClosure2)
    val paymentCreditCard: MenuTarget by lazy(MenuTargetsPaymentCreditCardClosure2)

    /**
     * Returns a target with Action.CONTACT and neither fragment navigation nor an activity
     * redirector, so the action alone identifies it. For example, contact(2) uses
     * ic_menu_contact_v2, while contact(3) throws "Unknown menu version" before any target is
     * built.
     */
    fun contact(menuVersion: Int): MenuTarget {
        // Only the icon depends on the version; the title, action and tag are the same for 1 and
        // 2.
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_contact)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_contact_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_contact_us),
            action = MenuTarget.Action.CONTACT,
            tag = Events.MENU_CONTACT.value
        )
    }

    /**
     * Version 1 uses ic_menu_fav and version 2 uses ic_menu_heart_outline, so the two menu styles
     * differ in artwork for the same entry.
     */
    fun favorites(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_fav)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_heart_outline)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        // The destination is named by a fully qualified class name in a string, which the compiler
        // does not check. Renaming or moving that class therefore needs this string updated by
        // hand. The .kotlin call turns the returned Java class into the KClass that
        // FragmentNavigation takes.
        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_favorites),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.favorites.FavoriteTabFragment").kotlin
            ),
            tag = Events.FAVORITES_BURGER.value
        )
    }

    /**
     * Uses the same two icons as contact, but opens through an activity redirector instead of a
     * fragment. A new redirector instance is created on each call.
     */
    fun feedback(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_contact)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_contact_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        // The tag comes from XitiChapters rather than Events, and tagProperties adds one BaseTag
        // that pairs CHAPTER_1 with the SURVEY value. The survey chapter is therefore reported
        // both as the tag and inside the properties.
        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_feedback),
            action = MenuTarget.Action.NAVIGATE,
            activityRedirector = MenuTargetsFeedbackClosure(),
            tag = XitiChapters.SURVEY.value,
            tagProperties = listOf(
                BaseTag(
                    XitiChapters.CHAPTER_1.value,
                    XitiChapters.SURVEY.value
                )
            )
        )
    }

    /**
     * Takes no menu version and sets imageResId to null, so this entry never shows an icon and
     * never throws for a version. Its destination class is resolved through Feature.Authentication
     * from the given Context on every call, so the result can vary with that context.
     */
    fun getUnregisteredUser(context: Context): MenuTarget {
        return MenuTarget(
            imageResId = null,
            title = StringResource(R.string.nav_register),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                Feature.Authentication.getMainClass(context)
            ),
            tag = Events.MENU_LOGIN.value
        )
    }

    /**
     * Version 1 gives ic_menu_services and version 2 gives ic_menu_services_v2. The destination is
     * resolved from a string class name, exactly as in favorites.
     */
    fun linkedServices(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_services)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_services_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_providers),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.maas.ui.services.ServicesFragment").kotlin
            ),
            tag = Events.MENU_SERVICES.value
        )
    }

    /**
     * The destination is named NetworkPlansDispatcher and is resolved by string name like the
     * other fragment entries. The trailing comma in its FragmentNavigation call has no effect.
     */
    fun plan(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_plan)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_plan_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_plans),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.plans.NetworkPlansDispatcher").kotlin,
            ),
            tag = Events.PLAN_BURGER.value
        )
    }

    /**
     * Any version other than 1 or 2 throws before the settings fragment name is resolved. Version
     * 2 selects ic_menu_options_v2.
     */
    fun settings(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_menu_options)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_menu_options_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.menu_item_settings),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.settings.general.SettingsFragment").kotlin
            ),
            tag = Events.MENU_OPTIONS.value
        )
    }

    /**
     * The title uses the nav_useful_links string rather than a menu_item_ string. Its icons are
     * ic_other_services and ic_other_services_v2, for versions 1 and 2.
     */
    fun usefulLinks(menuVersion: Int): MenuTarget {
        val imageResource: ImageResource.Image = when (menuVersion) {
            1 -> {
                ImageResource.Image(R.drawable.ic_other_services)
            }
            2 -> {
                ImageResource.Image(R.drawable.ic_other_services_v2)
            }
            else -> throw IllegalStateException("Unknown menu version")
        }

        return MenuTarget(
            imageResId = imageResource,
            title = StringResource(R.string.nav_useful_links),
            action = MenuTarget.Action.NAVIGATE,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.usefullinks.UsefulLinkFragment").kotlin
            ),
            tag = Events.LINKS_BURGER.value
        )
    }
}
