/*
 * Turns a failed Result into a line-error event on the view model, pairing a no-connection icon
 * and message with network exceptions and a generic icon and message with everything else.
 */
package com.`is`.android.views.disruptions.viewmodel

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.Event
import com.`is`.android.R
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class DisruptionViewModelRefreshLineDisruptionsClosure1x3(
    private val viewModel: DisruptionViewModel
) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(error: Result.Error) {
        // Runtime type checks also catch subclasses of the three network exceptions; a null
        // exception fails every is-check and falls to else.
        when (error.exception) {
            is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                viewModel._onLineError.value = Event(
                    Pair(
                        R.drawable.ic_no_connection,
                        StringResource(R.string.error_network_not_connected)
                    )
                )
            }

            else -> {
                // Any other failure gets the generic pair.
                viewModel._onLineError.value = Event(
                    Pair(
                        R.drawable.ic_no_result,
                        StringResource(R.string.error_generic)
                    )
                )
            }
        }
    }
}
