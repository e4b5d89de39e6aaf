/*
 * Reads the e-mail and token from the saved state seeded by the reset screen's arguments. It
 * checks the new password, then sends all three to the set-new-password use case inside a task
 * that drives _loading. Success fires passwordChangedEvent once, and the fragment turns that into
 * the confirmation screen. Failures set an error string chosen by the HTTP code.
 */
package com.calberio.authentication.ui.password

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

/**
 * Sets the new password of the account a reset link was sent to; the link gives the e-mail and
 * the reset token.
 */
class ResetPasswordViewModel(
    private val handle: SavedStateHandle,
    private val setNewPassword: SetNewPasswordUseCase,
    resources: Resources,
    private val displayContacts: DisplayContactsPickerUseCase,
) : BaseViewModel() {

    val form = ResetPasswordForm(resources)

    private val _passwordChangedEvent = MutableLiveData<Event<Unit>>()
    val passwordChangedEvent: LiveData<Event<Unit>>
        get() = _passwordChangedEvent

    fun doReset() {
        // Nothing is sent while the password does not follow the rule.
        if (!form.validate()) return
        setIsWorking(R.string.authentication_login_waiting)
        viewModelScope.task<Unit>(loading = _loading) {
            // A missing e-mail becomes an empty string, while the token is passed as read and may
            // be null.
            request { setNewPassword(handle.get<String>(EMAIL_ARGS).orEmpty(), form.password.data, handle.get<String>(TOKEN_ARGS)) }
            // Wrapped in an Event so the navigation runs once, not again each time the view starts
            // observing.
            success { _passwordChangedEvent.value = Event(Unit) }
            error {
                // An unknown account or a used or expired link is refused with 404.
                when (it.code) {
                    404 -> setError(R.string.forgot_password_mobile_or_email_not_found)
                    else -> setError(R.string.forgot_password_error_ws_message)
                }
            }
        }
    }

    /** Lets the user reach the network's contacts when the reset keeps failing. */
    fun contactUs(activity: FragmentActivity) = displayContacts(activity)

    companion object {
        // AuthenticationResetPasswordFragment.newInstance writes these keys.
        const val EMAIL_ARGS = "email"
        const val TOKEN_ARGS = "token"
    }
}
