/*
 * Central list of the string keys under which settings and flags are stored in preferences. They
 * are compile-time constants so that every reader and writer uses the same spelling.
 */
package com.calberio.core.data.preferences

/**
 * Stored data is identified by the string values, not the constant names. Editing a value makes
 * previously saved entries unreachable, while renaming a constant is safe.
 */
object PreferenceKeys {

    const val PREF_LOCALE = "pref_app_locale_language"
    const val KEY_NETWORK = "KEY_NETWORK"
    /**
     * The value carries a suffix that the constant name lacks, so lookups must go through this
     * constant rather than a hand-typed "KEY_ADDRESS_IP".
     */
    const val KEY_ADDRESS_IP = "KEY_ADDRESS_IP_CUSTOM_2"
    const val PREF_REALM_THEME = "pref_realm_theme"
    const val PREF_REALM_NAME = "pref_realm_name"
    const val FIRST_LAUNCH = "is_first_launch"
    const val PREF_WALK_DISTANCE = "pref_walk_distance"
    const val PREF_KEY_CRITERION = "pref_criterion"
    const val PREF_MAAS_PRO_PROFILE = "pref_maas_pro_profile"
    const val ALERTING_SUBSCRIBER_ID_PREF = "alerting_subscriber_id_pref"
    const val SHOWN_ONBOARDING_DATE = "shown_onboarding_date"
    const val SHOWN_TICKETING_ONBOARDING_DATE = "shown_onboarding_ticketing_date"
    const val PREF_KEY_USE_SCHOOL_TRIP = "pref_use_school_trip"
    const val PREF_KEY_AVOID_TOLLS = "pref_avoid_tolls"
    const val PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH = "pref_display_for_disabled_aroundme_onlaunch"
    const val PREF_KEY_DISPLAY_SCHEDULES_DISABLED_PEOPLE = "pref_display_for_disabled_schedules"
    const val PREF_KEY_DISPLAY_ACCESSIBILITIES = "pref_display_all_accessibilities"
    const val PREF_KEY_SAVE_PRODUCT_FILTER = "pref_key_save_product_filter"
    const val PREF_KEY_SCHOOL_GENERAL = "pref_school_lines_general"
    const val PREF_EXCLUDED_OPERATOR = "pref_excluded_operators"
    const val SENT_TOKEN_TO_SERVER = "sent_toserver"
    const val PREF_KEY_BANNED_BANNER_IDS_SET = "key_banned_banner_ids_set"
}
