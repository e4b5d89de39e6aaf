/*
 * Turns a failed stops request into error UI state. Network-level causes (unknown host, timeout,
 * socket error) show the error image and a not-connected message. Any other cause, including a
 * null one, hides the image.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class RealTimeViewModelRequestStopsAndVehiclesClosure1x3(
    private val model: RealTimeViewModel,
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(error: Result.Error) {
        with(model) {
            // Only the cause is matched, not the exception itself.
            error.exception.cause.also { throwable ->
                when (throwable) {
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is SocketException -> {
                        _showErrorImage.value = true
                        // For non-network causes _errorMessage is not written, so it keeps
                        // whatever value it had before.
                        _errorMessage.value = context.getString(R.string.error_network_not_connected)
                    }
                    else -> _showErrorImage.value = false
                }
            }
            _showErrorMessage.value = true
        }
    }
}
