/*
 * Validates the form and, only if it passes, calls the use case with the old and new passwords in
 * a view-model coroutine tied to the loading state. Success publishes an event the fragment uses
 * to leave the screen. Failure turns the error code into a message.
 */
package com.calberio.authentication.ui.profile.password

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangePasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

class UpdatePasswordViewModel(
    private val changePassword: ChangePasswordUseCase,
    res: Resources
) : BaseViewModel() {

    val form = ChangePasswordForm(res)

    private val _passwordChangedEvent = MutableLiveData<Event<Unit>>()
    val passwordChangedEvent: LiveData<Event<Unit>>
        get() = _passwordChangedEvent

    fun change() {
        // An invalid form starts no request; the field errors set during validate are what the
        // user sees.
        if (form.validate()) {
            viewModelScope.task(loading = _loading) {
                request { changePassword(form.oldPassword.data, form.newPassword.data) }
                success {
                    _passwordChangedEvent.value = Event(Unit)
                }
                error {
                    // Only 400 is read as a wrong current password; any other code, for example
                    // 500, gets the generic message.
                    when (it.code) {
                        400 -> {
                            // wrong old password
                            setError(R.string.user_profile_password_current_error)
                        }
                        else -> setError(R.string.user_profile_update_generic_error)
                    }
                }
            }
        }
    }
}
