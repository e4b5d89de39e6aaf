/*
 * Gives holders one WelcomeResources value through a single read-only property.
 */
package com.`is`.android.views

import com.`is`.android.views.welcome.WelcomeResources

interface ResourcesDelegate {
    val welcomeResources: WelcomeResources
}
