/*
 * Date pattern string: two-digit day, two-digit month, four-digit year, hyphen-separated.
 */
package com.calberio.authentication.ui.profile.edit

internal const val userBirthdateFormat = "dd-MM-yyyy"
