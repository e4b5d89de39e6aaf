package com.calberio.model.menu

/**
 *
 * This Override allow to change a URL simple url using a type menu item
 *
 * @param webUrl : Add an override URL Web
 * @param appUrl : Add an override Using Deep Link
 *
 */

data class OverrideType(
    val webUrl: String? = null,
    val appUrl: String? = null,
)
