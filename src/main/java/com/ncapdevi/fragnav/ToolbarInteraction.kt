package com.ncapdevi.fragnav

import kotlin.reflect.KClass

interface ToolbarInteraction {
    /**
     * Default ToolbarOptions that the navigation fragment will use.
     */
    fun hasToolbar(): ToolbarOptions? {
        // Null by default, meaning no toolbar unless an implementer overrides this.
        return null
    }

    /**
     * Allow dynamic update of a NavComponent
     */
    fun updateNavComponent(navComponentOptions: NavComponentOptions, clazz: KClass<out NavComponentOptions>? = null)

    /**
     * Update all NavComponents
     */
    fun updateNavComponents()
}
