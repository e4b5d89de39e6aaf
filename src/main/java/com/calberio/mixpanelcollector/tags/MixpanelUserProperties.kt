/*
 * Maps each tracked user property to the string key held in value, grouped into profile info,
 * filter and speed values, identity fields, and dashboards.
 */
package com.calberio.mixpanelcollector.tags

/**
 * User Properties.
 */
enum class MixpanelUserProperties(val value: String) {
    //INFOS
    HAS_WORK("hasWork"),
    HAS_HOME("hasHome"),
    HAS_TRAJET("hasTrajet"),
    HAS_NB_FAV("nbFav"),
    PMR("isPMR"),
    WALK("walkType"),
    BIKE("bikeType"),
    MOBILELANGUAGE("mobileLanguage"),
    APPLANGUAGE("appLanguage"),
    SUBSCRIPTIONS("abos-options"),

    //RI
    RI_FILTER("-filter"),
    LOW_SPEED("Low"),
    MEDIUM_SPEED("Medium"),
    HIGH_SPEED("High"),


    // Union / Identity
    EMAIL("\$email"),
    FIRSTNAME("\$firstname"),
    LASTNAME("\$lastname"),
    PHONE("\$phone"),

    //dashboards
    CO2_DASHBOARD("co2_dashboard"),
    COST_DASHBOARD("cost_dashboard"),
    JOURNEY_DASHBOARD("journey_dashboard")
}
