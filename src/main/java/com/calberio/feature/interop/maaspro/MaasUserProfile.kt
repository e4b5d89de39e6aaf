/*
 * Pairs a profile id with its human-readable display name.
 */
package com.calberio.feature.interop.maaspro

data class MaasUserProfile(val id: String, val readableName: String)
