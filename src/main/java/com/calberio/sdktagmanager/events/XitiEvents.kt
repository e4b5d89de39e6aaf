/*
 * Each constant carries the lowercase string sent in a Xiti hit, read through value; the constant
 * names match those strings in upper case. TYPE_EVENT and TYPE_PAGE are hit types, not screen
 * names, and their values differ from their names: a click hit sends "click".
 */
package com.calberio.sdktagmanager.events

/**
 * Xiti screen and click names, and the two hit types (TYPE_PAGE, TYPE_EVENT); names ending
 * in "_" are prefixes completed by the caller.
 */
enum class XitiEvents(val value: String) {
    AROUND_ME_DETAILS_CARSHARING("around_me_details_carsharing"),
    AROUND_ME_HOME("around_me_home"),
    BANNER_PAGE_INFO("banner_page_info"),
    /**
     * A prefix is never sent alone: the caller appends the rest of the name, so BOOK_PREFIX
     * followed by a suffix x gives "book_x".
     */
    BOOK_PREFIX("book_"),
    CLICK_FAVORITES("click_favorites"),
    HOME("home"),
    LEGAL_MENTIONS("legal_mentions"),
    LINE_PREFIX("line_"),
    MAP_WELCOME("map_welcome"),
    MY_FAVORITES_WELCOME("my_favorites_welcome"),
    MY_FAVORITES_WELCOME_LIEUX("my_favorites_welcome_lieux"),
    MY_FAVORITES_WELCOME_LIGNES("my_favorites_welcome_lignes"),
    NOTIFICATION_ADD("notification_add"),
    PURCHASE("purchase"),
    REDIRECT_PREFIX("redirect_"),
    RI_FLEXTIME_DISPLAY("ri_flextime_display"),
    ROUTE_PREFIX("route_"),
    SCHEDULES_LINE_BICYCLE("schedules_line_bicycle"),
    SCHEDULES_LINE_BUS("schedules_line_bus"),
    SCHEDULES_LINE_METRO("schedules_line_metro"),
    SCHEDULES_LINE_TRAIN("schedules_line_train"),
    SCHEDULES_LINE_TRAMWAY("schedules_line_tramway"),
    SCHEDULES_WELCOME("schedules_welcome"),
    SEARCH_HOME("search_home"),
    SETTINGS("settings"),
    TRAFIC_INFO_DETAIL("trafic_info_detail"),
    TRAFIC_INFO_WELCOME_NOW("trafic_info_welcome_now"),
    TRAFIC_INFO_WELCOME_WILL("trafic_info_welcome_will"),
    TYPE_EVENT("click"),
    TYPE_PAGE("page"),
    VELIB("velib"),
    WELCOME_PREFIX("welcome_");
}
