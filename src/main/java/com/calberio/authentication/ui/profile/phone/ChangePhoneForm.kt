/*
 * Holds the phone number and code of a phone change. setStep chooses which field validate checks,
 * and toRequest always sends both. step starts at VALIDATE, so until setStep is called only the
 * number is checked.
 */
package com.calberio.authentication.ui.profile.phone

import com.calberio.authentication.R
import com.calberio.authentication.ui.common.views.FormConverter
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem

/**
 * The new phone number and the code that confirms it; each step checks only its own field.
 */
class ChangePhoneForm : FormConverter<ChangePhoneForm.Request> {
    /**
     * Built as required, so an empty number fails the first step.
     */
    val phone = PhoneFormItem(required = true)
    val code = FormItem(error = R.string.error_invalid_format_code, hint = R.string.code)

    private var step = ChangePhoneStep.VALIDATE

    fun setStep(step: ChangePhoneStep) {
        this.step = step
    }

    fun validate(): Boolean = when (step) {
        ChangePhoneStep.VALIDATE -> phone.validate()
        ChangePhoneStep.CODE -> code.validate()
    }

    /** The code is null until one was typed. */
    override fun toRequest() = Request(phone.data, code.data.ifEmpty { null })

    data class Request(val phone: String, val code: String?)
}
