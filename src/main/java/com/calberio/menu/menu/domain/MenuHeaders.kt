package com.calberio.menu.menu.domain

import androidx.annotation.StringRes
import com.calberio.menu.R

enum class MenuHeaders {
    MOBILITY,
    PROFILE,
    TRAVEL,
    OTHERS,
    HELP,
    MTICKET_TRAVELERS,
    STORE_AND_PURCHASES,
    LEGAL_INFORMATION,
    PARAMETERS,
    SOURCES_OF_PAYMENT
}

/**
 * Maps each header to its displayed title string.
 */
@get:StringRes
val MenuHeaders.titleResource: Int
    get() = when (this) {
        MenuHeaders.MOBILITY -> R.string.menu_item_header_my_mobility
        MenuHeaders.TRAVEL -> R.string.menu_item_header_travel
        MenuHeaders.MTICKET_TRAVELERS -> R.string.menu_item_header_mticket_traveler
        MenuHeaders.OTHERS -> R.string.menu_item_header_other
        MenuHeaders.PROFILE -> R.string.menu_item_header_profile
        MenuHeaders.STORE_AND_PURCHASES -> R.string.menu_item_header_store_and_purchases
        MenuHeaders.HELP -> R.string.menu_item_header_help
        MenuHeaders.LEGAL_INFORMATION -> R.string.menu_item_header_legal_information
        MenuHeaders.PARAMETERS -> R.string.menu_item_header_settings
        MenuHeaders.SOURCES_OF_PAYMENT -> R.string.menu_item_header_sources_of_payment
    }
