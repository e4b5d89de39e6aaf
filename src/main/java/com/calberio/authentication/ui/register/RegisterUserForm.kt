/*
 * Holds every field the registration screens bind to; validate receives the current
 * RegistrationStep and checks only that step's fields. mode decides which field confirms the
 * account. In e-mail mode the e-mail is checked at VALIDATE. Otherwise the phone is required and
 * checked at VALIDATE, and the e-mail is checked later at PROFILE. The password pattern comes from
 * resources, and the birthdate is required only when requiredFields lists it.
 */
package com.calberio.authentication.ui.register

import android.content.res.Resources
import android.util.Patterns
import com.calberio.authentication.R
import com.calberio.authentication.common.AuthenticationRegx
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.ui.common.views.DateFormItem
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.calberio.authentication.ui.common.views.ValidationMode

/**
 * Every field of the registration, filled step by step; each step checks only its own fields.
 * The account is confirmed through the e-mail or the phone number, as mode says.
 */
class RegisterUserForm(
    private val mode: ValidationMode,
    res: Resources,
    requiredFields: List<AdditionalUserFields>
) {
    val email = FormItem(regex = Patterns.EMAIL_ADDRESS.toRegex(), error = R.string.error_invalid_email, hint = R.string.authentication_email)
    val phone = PhoneFormItem(required = mode == ValidationMode.PHONE)
    val code = FormItem(error = R.string.error_invalid_format_code, hint = R.string.code)
    val password = FormItem(
        regex = AuthenticationRegx.getPasswordRegex(res).toRegex(),
        error = R.string.signup_password_min_char_error,
        hint = R.string.authentication_password
    )
    /**
     * Has no pattern of its own; only validate's equality check ties it to password.
     */
    val confirmPassword = FormItem(error = R.string.signup_password_min_char_error, hint = R.string.confirm_new_password)
    val firstName = FormItem(hint = R.string.authentication_firstname)
    val lastName = FormItem(hint = R.string.authentication_lastname)
    val birthdate = DateFormItem(AdditionalUserFields.BIRTHDATE in requiredFields, R.string.authentication_birthdate)

    /** Tells where the validation code was sent. */
    val media: Int = if (mode == ValidationMode.EMAIL) R.string.code_sent_mail else R.string.code_sent_sms

    /**
     * Short-circuits, so checking stops at the first failing field of the step.
     */
    fun validate(step: RegistrationStep): Boolean = when (step) {
        RegistrationStep.VALIDATE -> if (mode == ValidationMode.EMAIL) email.validate() else phone.validate()
        RegistrationStep.CODE -> code.validate()
        // The equality test runs only after both fields pass their own checks. Two such entries
        // that differ set the different-password error on confirmPassword and fail the step.
        RegistrationStep.CREDENTIALS -> password.validate() && confirmPassword.validate() &&
            (password.data == confirmPassword.data).also { equal ->
                if (!equal) confirmPassword.hasError.set(R.string.signup_password_confirm_different)
            }
        // In phone mode the e-mail is asked with the profile.
        RegistrationStep.PROFILE -> firstName.validate() && lastName.validate() &&
            (mode == ValidationMode.EMAIL || email.validate()) && birthdate.validate()
        // These steps have no fields, so they always pass.
        RegistrationStep.PHOTO, RegistrationStep.FINISH -> true
    }
}
