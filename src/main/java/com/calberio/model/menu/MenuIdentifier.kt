/*
 * Lists menu item identifiers as enum constants: an alphabetical base block, then ticketing,
 * marketplace, MaaS Pro, user, payment and expense groups, then numeric-suffixed variants.
 */
package com.calberio.model.menu

/**
 * Menu item identifiers.
 */
enum class MenuIdentifier {
    /**
     * Inserting or reordering entries shifts the ordinal of every later constant, and renaming one
     * changes what name() returns and valueOf() accepts.
     */
    ACCESSIBILITY_SETTINGS,
    ASSISTANCE,
    BIKE,
    BOOKINGS,
    CAR_SHARING,
    CGU,
    CGVU,
    CONTACT,
    CREATE_TRIP,
    DISRUPTIONS,
    EQUIPMENTS_ACCESSIBILITY,
    EVENTS,
    EXTERNAL_STORE,
    FAVORITES,
    FEEDBACK,
    HOME,
    HOTLINE,
    INCIVILITY_REPORT,
    ITINERARY,
    LANGUAGES,
    LICENSES,
    LINES,
    LINKED_SERVICES,
    LOGGED_USER,
    MENU,
    NEWS,
    NEWSLETTERS,
    NOTIFICATIONS,
    NOTIFICATIONS_LEGACY,
    NOT_LOGGED_USER,
    ON_BOARDING,
    OPEN_SOURCE_LIBRARIES,
    PARTNERS,
    PLAN,
    PRIVACY,
    PRIVACY_POLICY,
    PRIVACY_POLICY_MANAGE,
    REPORT,
    RIDE_SHARING,
    ROCKET,
    SCHEDULES,
    SCHEDULES_V2,
    SETTINGS,
    TRAFFIC_INFO,
    TRIPS,

    /**
     * Ticketing entries are kept together, outside the alphabetical block above.
     */
    TICKETING,
    TICKETING_BUY,
    TICKETING_EXTERNAL,
    TICKETING_SMS,
    TICKETING_SUB_NETWORK,
    TICKETING_USE,

    TIMESHEET,
    TRANSPORT_ON_DEMAND,
    USEFUL_LINKS,

    // Marketplace
    MARKETPLACE_HOME,
    MARKETPLACE_BUY,
    MARKETPLACE_INVOICES,

    // MaaS Pro
    MAAS_PRO_USER_MOBILITY,

    // User
    USER_INFO,
    USER_PHONE,
    USER_PASSWORD,
    USER_DOCUMENTS,

    PAYMENT_CREDIT_CARD,

    /* MaaS Pro expenses */
    MAAS_PRO_EXPENSES,

    /* external ticketing */
    EXTERNAL_TICKETING,

    /**
     * Each numeric-suffixed variant is its own constant; within this enum, HOME_11 has no link to
     * HOME.
     */
    CONTACT_18,
    CONTACT_43,
    HOME_11,
    HOME_21,
    HOME_36,
    NOT_LOGGED_USER_18,
    LOGGED_USER_18,
    NOTIFICATIONS_43,
    TICKETING_3,
    TICKETING_15,
    TICKETING_18,
    TICKETING_39,
    TICKETING_42,
    TICKETING_46,
    TRIPS_43,

    BOOKINGS_18,
    LINKED_SERVICES_18,
}
