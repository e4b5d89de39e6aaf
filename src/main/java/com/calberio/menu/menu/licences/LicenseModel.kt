/*
 * Immutable row of licence data; the licence link and footer may be null.
 */
package com.calberio.menu.menu.licences

internal data class LicenseModel(
    val title: String,
    val copyright: String,
    val link: String,
    val licenseHead: String,
    val licenseLink: String? = null,
    val licenseFoot: String? = null
)
