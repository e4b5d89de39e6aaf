package com.calberio.authentication.ui.profile.display

import com.calberio.sdk.result.Event

/** Runs when logout succeeds: publishes the logout event, then calls [onSuccess]. */
internal class UserProfileViewModelLogoutClosure1x2(
    private val viewModel: UserProfileViewModel,
    private val onSuccess: () -> Unit
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // The event is published before onSuccess runs, so observers see logout even if the
        // callback throws.
        viewModel._logOutEvent.value = Event(Unit)
        onSuccess()
    }
}
