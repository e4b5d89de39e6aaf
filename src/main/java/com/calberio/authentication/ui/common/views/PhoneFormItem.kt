/*
 * A phone field that keeps the number and the selected country as separate observables, and
 * assembles them into one international string through data. Each content change is pushed through
 * the data setter, which splits a known leading prefix into country and number. The base class
 * listener fires on the same change and clears the error.
 */
package com.calberio.authentication.ui.common.views

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.calberio.authentication.R
import com.calberio.authentication.common.isValidPhone

class PhoneFormItem(required: Boolean = false) :
    FormItem(
        required,
        "^(\\+[0-9]{2}[0-9]{9,10})|([0-9]{10})$".toRegex(),
        hint = R.string.prompt_mobile,
        error = R.string.user_phone_validation_phone_error
    ) {

    init {
        content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                data = content.get().orEmpty()
            }
        })
    }

    private var phoneData: String = ""

    val country: ObservableField<CountryCode> = ObservableField(CountryCode.FRANCE)
    val number: ObservableField<String?> = ObservableField("")

    override var data: String
        get() {
            var dataNumber = number.get()
            if (dataNumber.isNullOrEmpty()) dataNumber = ""
            else if (!dataNumber.startsWith("+")) {
                dataNumber = if (dataNumber.startsWith("0"))
                    country.get()?.code + dataNumber.substring(1)
                else
                    country.get()?.code + dataNumber
            }
            return dataNumber
        }
        set(value) {
            phoneData = value
            // Four-character codes such as "+351" and "+352" are tried before three-character ones;
            // values whose prefix matches no code leave country and number untouched.
            if (value.startsWith("+") && value.length >= 3) {
                // For "+33612345678", "+336" is no code, so "+33" is used. Country becomes FRANCE
                // and number becomes "612345678".
                val countryCode = if (value.length >= 4 && CountryCode.fromCode(value.substring(0, 4)) != null)
                    value.substring(0, 4) else value.substring(0, 3)
                CountryCode.fromCode(countryCode)?.run {
                    country.set(this)
                    number.set(value.substring(countryCode.length))
                }
            } else {
                number.set(value)
            }
        }

    /**
     * Overrides the base check: an empty number passes when the field is optional, otherwise the
     * assembled number must be a valid phone.
     */
    override fun validate(): Boolean {
        val phoneValid = (!isRequired && data.isEmpty()) || data.isValidPhone()
        if (!phoneValid) {
            hasError.set(error)
        } else {
            hasError.set(R.string.form_empty_error)
        }
        return phoneValid
    }
}
