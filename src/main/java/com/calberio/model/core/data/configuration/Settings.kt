package com.calberio.model.core.data.configuration

/**
 * Settings of account
 */
data class Settings(
    val accountUrl: String,
    val passwordUrl: String,
    val mixpanelToken: String?
)
