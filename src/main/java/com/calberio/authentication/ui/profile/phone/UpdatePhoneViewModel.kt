/*
 * Runs the change-phone flow, with the number kept in a shared ChangePhoneForm. requestCode sends
 * a validation code by phone, validate confirms the entered code and then calls updateProfile,
 * which saves the number. Each network call runs through viewModelScope.task with the shared
 * loading state. Results come back as one-shot Event values on codeSentEvent or
 * phoneValidatedEvent, or through setError.
 */
package com.calberio.authentication.ui.profile.phone

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangePhoneUseCase
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

class UpdatePhoneViewModel(
    internal val sendValidation: SendValidationCodeUseCase,
    internal val validateCode: ConfirmValidationCodeUseCase,
    internal val updateProfile: ChangePhoneUseCase,
    private val resources: Resources
) : BaseViewModel() {

    internal val _codeSentEvent = MutableLiveData<Event<Unit>>()
    val codeSentEvent: LiveData<Event<Unit>>
        get() = _codeSentEvent
    internal val _phoneValidatedEvent = MutableLiveData<Event<Unit>>()
    val phoneValidatedEvent: LiveData<Event<Unit>>
        get() = _phoneValidatedEvent
    val form = ChangePhoneForm()

    /**
     * Built from form.toRequest(), so it always reflects the phone the form currently holds.
     */
    fun getPhone(): String = form.toRequest().phone

    /**
     * Starting at zero lets the first request pass; a later call within waitAtLeast of a send,
     * such as at 20 s after a send at 0 s, returns silently.
     */
    private var lastSentCodeAt = 0L
    private val waitAtLeast = 30000 // 30 seconds

    /**
     * The bypass check runs before the throttle and the form validation, so a direct update is
     * neither rate-limited nor validated.
     */
    fun requestCode() {

        // If validation is not done by phone and no phone is given, update the profile directly
        if (resources.getString(R.string.validation_mode) != ValidationMode.PHONE.name && getPhone().isEmpty()) {
            updateProfile()
            return
        }

        // Check if throttle is okay
        if (System.currentTimeMillis() < lastSentCodeAt + waitAtLeast) return

        // Switch to VALIDATE step
        form.setStep(ChangePhoneStep.VALIDATE)

        // Validate form
        if (!form.validate()) return
        // The time is recorded once the form is valid, so a rejected number starts no window.
        lastSentCodeAt = System.currentTimeMillis()

        viewModelScope.task(loading = _loading) {
            request { sendValidation(ValidationMode.PHONE, form.toRequest().phone) }
            success {
                _codeSentEvent.value = Event(Unit)
            }
            // Maps the error type string to a message, and any unknown type falls back to the
            // generic error.
            error { error ->
                when (error.type) {
                    "PHONE_ALREADY_USED" -> setError(R.string.user_phone_validation_phone_already_used)
                    "PHONE_INVALID" -> setError(R.string.user_phone_validation_phone_error)
                    else -> setError(R.string.authentication_generic_error)
                }
            }
        }
    }

    fun validate() {
        // Validate form
        if (!form.validate()) return

        viewModelScope.task(loading = _loading) {
            request {
                val request = form.toRequest()
                validateCode(
                    ValidationMode.PHONE,
                    request.phone,
                    request.code!!
                )
            }
            // Saving starts only after the code is confirmed, and runs as a separate task.
            success { updateProfile() }
            error(block = UpdatePhoneViewModelValidateClosure1x3(this@UpdatePhoneViewModel))
        }
    }

    internal fun updateProfile() {
        viewModelScope.task(loading = _loading) {
            // Passing an argument rules out the no-argument method of the same name, so this calls
            // the ChangePhoneUseCase property.
            request { updateProfile(getPhone()) }
            success { _phoneValidatedEvent.value = Event(Unit) }
            error { setError(R.string.authentication_generic_error) }
        }
    }

    fun setStep(step: ChangePhoneStep) {
        form.setStep(step)
    }

    fun setPhone(number: String?) {
        // A null number becomes empty, so requestCode can take the direct-update path when the
        // validation mode is not phone.
        form.phone.data = number ?: ""
    }

}
