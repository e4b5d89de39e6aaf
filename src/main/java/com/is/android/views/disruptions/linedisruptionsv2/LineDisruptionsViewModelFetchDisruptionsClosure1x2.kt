package com.`is`.android.views.disruptions.linedisruptionsv2

import com.calberio.core.utilities.result.Result

/**
 * Invoked when fetching disruptions returns an error.
 *
 * It posts this error to [viewModel]'s fetched disruptions state.
 *
 * @param viewModel a [LineDisruptionsViewModel] instance
 */
internal class LineDisruptionsViewModelFetchDisruptionsClosure1x2(
    private val viewModel: LineDisruptionsViewModel
) : (Result.Error) -> Unit {
    override fun invoke(result: Result.Error) {
        // A fresh Result.Error is built from the exception rather than reposting the received
        // instance; postValue makes it safe off the main thread.
        viewModel._lineDisruptionsFetched.postValue(Result.Error(result.exception))
    }
}
