/*
 * Pairs a profile id with its list of settings.
 */
package com.calberio.model.maaspro

data class RealmProfile(
    val id: String,
    val settings: List<ProfileSettings>
)
