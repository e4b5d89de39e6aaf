package com.calberio.authentication.ui.profile.display

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.Event

/** Runs when logout fails: logs the error and still publishes the logout event. */
internal class UserProfileViewModelLogoutClosure1x3(
    private val viewModel: UserProfileViewModel
) : suspend (Result.Error) -> Unit {

    /**
     * Errors are not rethrown here.
     */
    override suspend fun invoke(error: Result.Error) {
        Timber.e(error.exception)
        // The failure is only logged; the event is still published, so the screen treats logout as
        // done even when the call failed.
        viewModel._logOutEvent.value = Event(Unit)
    }
}
