/*
 * Invocable contract that exposes notification state as a Flow for collectors to observe.
 */
package com.calberio.feature.interop.instantbase.notifcations

import com.ncapdevi.fragnav.NotificationState
import kotlinx.coroutines.flow.Flow

interface NotificationCountUpdater {
    operator fun invoke(): Flow<NotificationState>
}
