/*
 * Runs a multi-step account registration screen. At construction it reads the validation mode, the
 * optional and required field lists and the privacy and age switches from app resources. Each call
 * to next() validates only the current step of the shared form. It then either starts a network
 * task (sending a code, checking it, or registering) or moves the index forward. Moves are
 * published through nextFlowEvent, and backend error codes are turned into string resources by
 * handleErrorMessage. The step list comes from getSteps, and the flow-delegate members are
 * forwarded to the injected delegate.
 */
package com.calberio.authentication.ui.register

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.common.views.RegistrationMessage
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.getSafeString
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class RegistrationViewModel(
    internal val context: Context,
    private val delegate: RegistrationFlowDelegate,
    internal val sendValidation: SendValidationCodeUseCase,
    internal val validateCode: ConfirmValidationCodeUseCase,
    internal val register: RegisterCredentialsUseCase,
    private val networkManager: AppNetworkManager,
    internal val tagManager: SDKTagManager
) : BaseViewModel(), RegistrationFlowDelegate by delegate {

    /**
     * Position in getSteps(). It is set by initIndex, which falls back to 0 for an unknown step,
     * and it is raised only by showNext, which stops at the last step.
     */
    private var index = 0
    val mode: ValidationMode
    val additionalFields: List<AdditionalUserFields>
    val requiredFields: List<AdditionalUserFields>
    val form: RegisterUserForm
    /**
     * Unlike the two flags below, this one always starts false, so the PROFILE step cannot
     * register until the UI sets it to true.
     */
    var hasAcceptCGU = false
    var hasAcceptedPrivacy: Boolean
    var hasConfirmedAge: Boolean

    /**
     * Written only in showNext, and each value pairs the step just reached with an optional
     * message.
     */
    internal val _nextFlowEvent = MutableLiveData<Event<Pair<RegistrationStep, RegistrationMessage?>>>()
    val nextFlowEvent: LiveData<Event<Pair<RegistrationStep, RegistrationMessage?>>>
        get() = _nextFlowEvent

    init {
        // valueOf throws if the resource string does not exactly match a ValidationMode constant,
        // and unlike the field lists below this case is not caught.
        mode = ValidationMode.valueOf(context.resources.getString(R.string.validation_mode))
        // Unknown names are logged and dropped by mapNotNull. For example, a three-name array with
        // one unrecognised entry yields a two-item list instead of a crash.
        additionalFields = context.resources.getTextArray(R.array.registration_fields).mapNotNull {
            try {
                AdditionalUserFields.valueOf(it.toString())
            } catch (e: Exception) {
                Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
        requiredFields = context.resources.getTextArray(R.array.required_registration_fields).mapNotNull {
            try {
                AdditionalUserFields.valueOf(it.toString())
            } catch (e: Exception) {
                Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
        // Built after requiredFields because the form receives that list.
        form = RegisterUserForm(mode, context.resources, requiredFields)
        // Considered accepted up front when the app has no such step
        hasAcceptedPrivacy = !context.resources.getBoolean(R.bool.has_privacy)
        hasConfirmedAge = !context.resources.getBoolean(R.bool.has_age_verification_on_register)
    }

    /**
     * If validation of the current step fails, nothing further happens. VALIDATE, CODE and PROFILE
     * start network work, while every other step advances directly through showNext.
     */
    fun next() {
        hideError()
        val step = getSteps()[index]
        if (form.validate(step)) {
            when (step) {
                RegistrationStep.VALIDATE -> {
                    tagManager.track(Events.CREATE_ACCOUNT_CONFIRM.value, RegistrationViewModelNextClosure)
                    requestValidationCode()
                }
                RegistrationStep.CODE -> {
                    tagManager.track(Events.CREATE_ACCOUNT_CODE.value, RegistrationViewModelNextClosure2)
                    validate()
                }
                RegistrationStep.PROFILE -> {
                    // All three flags must be true. Otherwise the errorcgu message is shown and no
                    // register request is made.
                    if (hasAcceptCGU && hasAcceptedPrivacy && hasConfirmedAge) {
                        tagManager.track(Events.CREATE_ACCOUNT_INFOS.value, RegistrationViewModelNextClosure3)
                        doRegister()
                    } else {
                        setError(R.string.errorcgu)
                    }
                }
                else -> showNext()
            }
        }
    }

    /**
     * Passes false so the code is sent again while the flow stays on the current step.
     */
    fun resendCode() {
        requestValidationCode(false)
    }

    /**
     * Also clears loading and any error. A step missing from getSteps() gives indexOf -1, which is
     * reset to 0.
     */
    fun initIndex(step: RegistrationStep) {
        _loading.value = false
        hideError()
        index = getSteps().indexOf(step)
        if (index == -1) {
            index = 0
        }
    }

    /**
     * Returns null and leaves the form untouched when registerUser is null. A null phone is stored
     * as an empty string, which doRegister turns back into null.
     */
    fun initRegisterUserData(registerUser: RegisterUser?): Unit? =
        registerUser?.let {
            form.email.data = it.email
            form.firstName.data = it.firstName
            form.lastName.data = it.lastName
            form.phone.data = it.phone.orEmpty()
            form.password.data = it.password
        }

    internal fun showNext(message: RegistrationMessage? = null) {
        // At the last index the call does nothing, so no event is ever emitted past the end of the
        // step list.
        if (index < getSteps().size - 1) {
            index++
            _nextFlowEvent.value = Event(getSteps()[index] to message)
        }
    }

    private fun requestValidationCode(moveToNext: Boolean = true) {
        // The working message depends on the mode, and the when covers both ValidationMode values.
        setIsWorking(when (mode) {
            ValidationMode.EMAIL -> R.string.sending_email_code
            ValidationMode.PHONE -> R.string.sending_sms_code
        })
        // The shared _loading LiveData is handed to task, so this request and the other two share
        // one loading indicator.
        viewModelScope.task(loading = _loading) {
            request(block = RegistrationViewModelRequestValidationCodeClosure1x1(this@RegistrationViewModel))
            success(block = RegistrationViewModelRequestValidationCodeClosure1x2(moveToNext, this@RegistrationViewModel))
            error(block = RegistrationViewModelRequestValidationCodeClosure1x3(this@RegistrationViewModel))
        }
    }

    private fun validate() {
        setIsWorking(R.string.process_check_code)
        viewModelScope.task(loading = _loading) {
            request(block = RegistrationViewModelValidateClosure1x1(this@RegistrationViewModel))
            success(block = RegistrationViewModelValidateClosure1x2(this@RegistrationViewModel))
            error(block = RegistrationViewModelValidateClosure1x3(this@RegistrationViewModel))
        }
    }

    private fun doRegister() {
        setIsWorking(R.string.attempt_register)
        viewModelScope.task(loading = _loading) {
            request {
                // A blank provider becomes null, and the same value is passed in both provider
                // positions of register.
                val provider = context.resources.getSafeString(R.string.login_provider)?.setNullIfBlank()
                register(
                        form.email.data,
                        form.phone.data.ifEmpty { null },
                        form.firstName.data,
                        form.lastName.data,
                        form.password.data,
                        form.birthdate.date?.let {
                            // Formats the birthdate with a dd-MM-yyyy pattern built for the
                            // current locale. When no birthdate is set, null is sent.
                            LocaleHelper.attemptFormat(
                                    it,
                                    SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getCurrentLocale(context)),
                                    Locale.FRANCE
                            )
                        },
                        provider,
                        provider,
                        null
                )
            }
            success(block = RegistrationViewModelDoRegisterClosure1x2(this@RegistrationViewModel))
            error(block = RegistrationViewModelDoRegisterClosure1x3(this@RegistrationViewModel))
        }
    }

    /**
     * Maps backend error codes to messages. Any code not listed, including null, falls back to the
     * generic authentication error.
     */
    internal fun handleErrorMessage(type: String?) {
        when (type) {
            "INVALID_CODE" -> setError(R.string.invalid_code)
            "PHONE_ALREADY_USED" -> setError(R.string.user_phone_validation_phone_already_used)
            "EMAIL_ALREADY_USED" -> setError(R.string.user_email_validation_error)
            "PHONE_INVALID" -> setError(R.string.user_phone_validation_phone_error)
            "EMAIL_INVALID" -> setError(R.string.error_invalid_email)
            else -> setError(R.string.authentication_generic_error)
        }
    }

    fun updateBirthdate(time: Date) {
        form.birthdate.date = time
    }

    val buttonText: Int
        /**
         * For example, with four steps the label is register at index 3 and next at indices 0 to
         * 2.
         */
        @StringRes get() = if (index == (getSteps().size - 1)) R.string.register else R.string.next

    /**
     * Recomputed on each read from the current network id and the default shared preferences, so
     * later changes to either show up without rebuilding the view model.
     */
    val cguUrl: String
        get() = LocaleHelper.formatLinkWithNetworkIdAndLang(
                R.string.url_disclamer,
                networkManager.id,
                context.resources,
                PreferenceManager.getDefaultSharedPreferences(context)
        )

    val privacyUrl: String
        get() = LocaleHelper.formatLinkWithNetworkIdAndLang(
                R.string.privacy_link,
                networkManager.id,
                context.resources,
                PreferenceManager.getDefaultSharedPreferences(context)
        )
}
