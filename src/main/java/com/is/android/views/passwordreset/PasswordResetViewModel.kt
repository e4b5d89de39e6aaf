/*
 * Drives the password-reset form. The view passes in the new password, email and token, and the
 * view model checks the password length. It then sends the reset request in a coroutine tied to
 * the view model's lifetime. The outcome goes back as one-off LiveData events, and
 * ObservableBoolean flags drive the loading, visibility and alert states.
 */
package com.`is`.android.views.passwordreset

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.domain.usecases.PasswordResetUseCase
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PasswordResetViewModel(
    dispatcherProvider: CoroutinesDispatcherProvider,
    val displayContacts: DisplayContactsPickerUseCase,
    private val resetPassword: PasswordResetUseCase,
) : ViewModel() {

    /**
     * Parent of every request coroutine, so cancelling it in onCleared stops any request still
     * running.
     */
    private val parentJob: CompletableJob = Job()
    private val scope = CoroutineScope(dispatcherProvider.main + parentJob)
    /**
     * Both must be set before a valid password is submitted, or reading them inside the launched
     * coroutine throws UninitializedPropertyAccessException.
     */
    lateinit var email: String
    lateinit var token: String

    val loadingState = ObservableBoolean(false)
    val passwordVisible = ObservableBoolean(false)
    val alertVisible = ObservableBoolean(false)
    /**
     * Read only when validate is tapped, not on each change.
     */
    var password : String = ""

    private val _passwordSuccessEvent = MutableLiveData<Event<Unit>>()
    private val _passwordErrorEvent = MutableLiveData<Event<Result.Error>>()
    private val _contactEvent = MutableLiveData<Event<Unit>>()

    val passwordSuccessEvent: LiveData<Event<Unit>> get() = _passwordSuccessEvent
    val passwordErrorEvent: LiveData<Event<Result.Error>> get() = _passwordErrorEvent
    val contactEvent: LiveData<Event<Unit>> get() = _contactEvent

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun onPasswordVisibleClicked() {
        val isVisible = passwordVisible.get()
        passwordVisible.set(!isVisible)
    }

    /**
     * For example, "abc12" (5 chars) shows the alert and sends nothing, while "abc123" hides it
     * and starts the request.
     */
    fun onValidateClicked() {
        when {
            /** Checking if password is at least 6 characters long **/
            password.length < 6 -> alertVisible.set(true)
            else -> {
                alertVisible.set(false)
                requestResetPassword(password)
            }
        }
    }

    fun onContactUsClicked() {
        _contactEvent.value = Event(Unit)
    }

    /**
     * The loading flag wraps the suspend call, and exactly one of the success or error events
     * fires per request.
     */
    private fun requestResetPassword(password: String): Job = scope.launch {
        loadingState.set(true)
        val result = resetPassword.invoke(email, ResetPasswordRequest(password, token))
        when(result) {
            is Result.Success -> _passwordSuccessEvent.value = Event(Unit)
            is Result.Error -> _passwordErrorEvent.value = Event(result)
        }
        loadingState.set(false)
    }
}
