/*
 * Holds one realm's ids, its profiles, its active features, and an optional name and last-update
 * text.
 */
package com.calberio.model.maaspro

data class Realm(
    val id: Int,
    val keycloakId: String,
    val code: String,
    val name: String?,
    val profiles: List<RealmProfile>,
    val activeFeatures: List<ActiveFeature<*>>,
    val lastUpdate: String?
)
