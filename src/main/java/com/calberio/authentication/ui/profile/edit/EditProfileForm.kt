/*
 * Keeps the profile fields the edit screen binds to. Assigning profile copies a user's data into
 * them, and validate checks them before saving. The phone is set through its shown content rather
 * than its data. The birthdate is parsed from the account's format and shown in the app's own.
 * Birthdate is checked only when additionalFields contains it; address is never required.
 */
package com.calberio.authentication.ui.profile.edit

import android.content.Context
import android.util.Patterns
import androidx.databinding.ObservableField
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.ui.common.views.DateFormItem
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.authentication.ui.common.views.PhoneFormItem
import com.calberio.model.authentication.data.user.UserInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The user's profile as an editable form; setting profile fills every field from it. The birthdate
 * is asked for only when registration_fields lists it.
 */
class EditProfileForm(
    private val additionalFields: List<AdditionalUserFields>,
    private val context: Context
) {
    val email = FormItem(regex = Patterns.EMAIL_ADDRESS.toRegex(), error = R.string.error_invalid_email, hint = R.string.authentication_email)
    val phone = PhoneFormItem()
    val firstName = FormItem(hint = R.string.authentication_firstname)
    val lastName = FormItem(hint = R.string.authentication_lastname)
    /**
     * Built as not required; validate adds the birthdate check only when additionalFields lists
     * it.
     */
    val birthdate = DateFormItem(false, R.string.authentication_birthdate)
    val address = FormItem(isRequired = false, hint = R.string.address)
    /**
     * Not an input field; it only carries the picture address for display.
     */
    val imageUrl = ObservableField<String>()

    /**
     * Assigning null stores it but leaves every field as it was.
     */
    var profile: UserInfo.Default? = null
        set(value) {
            field = value
            value ?: return
            email.data = value.email
            // The field shows content; its change fills country and number through data.
            phone.content.set(value.phone.orEmpty())
            firstName.data = value.firstName
            lastName.data = value.lastName
            // A profile without an address shows an empty field.
            address.data = value.address?.formatted.orEmpty()
            imageUrl.set(value.imageUrl)
            // The account service keeps the birthdate as day-month-year; it is shown in the app's
            // date format.
            birthdate.date = value.birthdate?.let { runCatching { SimpleDateFormat(userBirthdateFormat, Locale.FRANCE).parse(it) }.getOrNull() }
            // An absent or unparsable birthdate leaves both the date and the text empty. A parsed
            // date is formatted with the date_format_ymd pattern in the device locale.
            birthdate.data = birthdate.date?.let { SimpleDateFormat(context.getString(R.string.date_format_ymd), Locale.getDefault()).format(it) }.orEmpty()
        }

    /**
     * Short-circuits, so checking stops at the first failing field; the phone number is optional.
     */
    fun validate() = email.validate() && (phone.data.isEmpty() || phone.validate()) &&
        firstName.validate() && lastName.validate() &&
        (AdditionalUserFields.BIRTHDATE !in additionalFields || birthdate.validate())
}
