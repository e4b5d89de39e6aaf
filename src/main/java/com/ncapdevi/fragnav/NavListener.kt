/*
 * Contract for a navigation host: it is told when a fragment resumes, along with that fragment's
 * interactions, it is asked to update a navigation component from options, optionally keyed by an
 * options class, and it exposes its controller.
 */
package com.ncapdevi.fragnav

import kotlin.reflect.KClass

interface NavListener {
    fun fragmentResumed(
        interactions: NavigationInteractions,
        animation: Boolean? = false)
    fun updateNavComponent(
        option: NavComponentOptions,
        clazz: KClass<out NavComponentOptions>? = null,
        animation: Boolean? = true)
    val navController: NavController
}
