/*
 * Clears the live-vehicles flag whenever requesting vehicles returns an error.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.core.utilities.result.Result

internal suspend fun RealTimeViewModel.onRequestVehiclesError(requestError: Result.Error) {
    _hasLiveVehicles.value = false
}
