/*
 * Holds the password-reset form and sends the reset request. The form's email is prefilled from
 * the saved-state email argument. doReset checks the form first and only then runs the use case in
 * viewModelScope. The fragment gets a success result through a one-shot Event LiveData. A failure
 * is reported through setError, with the message chosen from the error code.
 */
package com.calberio.authentication.ui.password.linkreset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.calberio.authentication.R
import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

import org.koin.core.component.KoinComponent

class ResetPasswordLinkViewModel(val handle: SavedStateHandle, private val reset: ResetPasswordUseCase) : BaseViewModel(), KoinComponent {

    private val form = ChangePasswordForm()

    fun getForm(): ChangePasswordForm = form

    private val _resetPasswordEvent = MutableLiveData<Event<Unit>>()

    val resetPasswordEvent: LiveData<Event<Unit>> = _resetPasswordEvent

    init {
        // If the email argument is missing, for example when arguments were null, the field starts
        // as "".
        form.email.content.set(handle.get<String>(EMAIL_ARGS) ?: "")
    }

    fun doReset() {
        // An invalid form returns here, so no request is sent and the loading state is not
        // changed.
        if (!form.validate()) return
        viewModelScope.task<Unit> {
            request {
                reset(form.toRequest())
            }
            success {
                _loading.value = true
                _resetPasswordEvent.value = Event(Unit)
            }
            error {
                _loading.value = false
                // A code of 404 gives the not-found message, and any other code, such as 500,
                // gives the generic error message.
                when (it.code) {
                    404 -> setError(R.string.forgot_password_mobile_or_email_not_found)
                    else -> setError(R.string.forgot_password_error_ws_message)
                }
            }
        }
    }

    companion object {
        /**
         * newInstance writes the argument under this key and init reads it back from the handle,
         * so both sides must use the same key.
         */
        const val EMAIL_ARGS = "email"
        const val HINT_ARGS = "message_hint"
    }
}
