package com.calberio.authentication.ui.register

import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.events.Events

/** Runs once the account is created: tracks the event and moves the flow to its last step. */
internal class RegistrationViewModelDoRegisterClosure1x2(
    private val viewModel: RegistrationViewModel
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        viewModel.tagManager.track(Events.CREATE_ACCOUNT_DONE.value, RegistrationViewModelDoRegisterClosure1x2x1)

        // Posting the step paired with null wraps it in an Event, so an observer handles the move
        // to FINISH once, not again on resubscribe.
        viewModel._nextFlowEvent.postValue(Event(RegistrationStep.FINISH to null))
    }
}
