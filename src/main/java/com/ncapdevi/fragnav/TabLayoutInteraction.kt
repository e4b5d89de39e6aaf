package com.ncapdevi.fragnav

interface TabLayoutInteraction {
    /**
     * Default TabLayoutOptions that the navigation fragment will use.
     *
     * Default value for enabled = true
     * Default value for allCaps = true
     * Default value for viewPager = null
     * Default value for viewPager2 = null
     * Default value for tabConfigurationStrategy = null
     */
    fun hasTabLayout(): TabLayoutOptions? {
        // Null by default, meaning no tab layout unless an implementer overrides this.
        return null
    }
}
