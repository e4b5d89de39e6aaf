/*
 * Holds one field's text in an observable and checks it against a regex. It publishes an error
 * message resource through hasError, where form_empty_error means no error. Editing the text
 * clears the error at once, and validate sets it again.
 */
package com.calberio.authentication.ui.common.views

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.calberio.authentication.R

open class FormItem(open val isRequired: Boolean = true,
                    val regex: Regex = Regex(".*\\S.*"),
                    val content: ObservableField<String> = ObservableField(""),
                    val error: Int = R.string.error_field_required,
                    open val hint : Int, open val hasError: ObservableInt = ObservableInt(R.string.form_empty_error)) {

    open fun validate(): Boolean {
        // Optional fields pass without touching hasError.
        if (!isRequired) return true
        val match = regex.matches(data)
        // Empty content shows the required message, and non-empty content that fails the regex
        // shows error. The result is the regex match alone: with the default regex, "   " shows
        // error and returns false.
        hasError.set(
                if (content.get()?.isEmpty() == false) {
                    if (match) {
                        R.string.form_empty_error
                    } else {
                        error
                    }
                } else {
                    R.string.error_field_required
                }
        )
        return match
    }

    init {
        content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hasError.set(R.string.form_empty_error)
            }
        })
    }

    private var dataValue: String = ""

    /**
     * Reads and writes go through content, so setting data also fires the change callback in init.
     */
    open var data: String
        get() = content.get().orEmpty()
        set(value) {
            dataValue = value
            content.set(value)
        }
}
