/*
 * Holds one profile setting: a string value with its type, name, section, sort number and profile.
 */
package com.calberio.model.maaspro

data class ProfileSettings(
    val id: String,
    val value: String,
    val type: String,
    val name: String,
    val section: String,
    val sort: Int,
    val profile: String
)
