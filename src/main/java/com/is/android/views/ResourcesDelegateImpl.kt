/*
 * Supplies WelcomeResources built from three resource ids that subclasses may override.
 */
package com.`is`.android.views

import com.`is`.android.R
import com.`is`.android.views.welcome.WelcomeResources

open class ResourcesDelegateImpl : ResourcesDelegate {
    open val appIconResourceId = R.drawable.welcome_app_icon
    open val welcomeResourceId = R.string.welcome_app_label
    open val appNameResourceId = R.string.welcome_app_name

    /**
     * Final, so subclasses change only the ids. Each read builds a new WelcomeResources from their
     * current values, in the order icon, label, name.
     */
    final override val welcomeResources: WelcomeResources
        get() = WelcomeResources(
            appIconResourceId,
            welcomeResourceId,
            appNameResourceId
        )
}
