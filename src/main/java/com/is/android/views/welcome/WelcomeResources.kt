package com.`is`.android.views.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The icon and texts of the welcome screen: the app icon, the welcome line and the app's name.
 */
data class WelcomeResources(
    @DrawableRes val appIconResourceId: Int,
    @StringRes val welcomeResourceId: Int,
    @StringRes val appNameResourceId: Int,
)
