/*
 * Observer contract for navigation lifecycle events, with journeys and points passed as string
 * ids.
 */
package com.`is`.android.nornetor.domain

interface NavigationLifecycleListener {
    fun onNavigationStarted(journeyId: String)

    fun onNavigationReachedWaypoint(pointId: String)

    fun onNavigationReachedDestination(journeyId: String)

    fun onNavigationResumed()

    fun onNavigationStopped()

    fun onNavigationPaused()
}
