/*
 * Callbacks the app registers to receive converted navigation progress and off-track events.
 */
package com.`is`.android.nornetor.domain

interface NavigationProgressListener {
    fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress?)

    fun onNavigationOffTrack()
}
