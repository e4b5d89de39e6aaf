/*
 * Backs a profile-editing screen by loading the current user into a form, validating and
 * submitting edits, and signalling the screen to leave once the save succeeds. fetchProfile fills
 * both form.profile and currentUser from one response. update sends a request only after
 * form.validate() passes, reporting progress through the inherited _loading and failures through
 * setError. updatePhoto hands its work to a closure that receives this view model. Property order
 * matters: additionalFields is built from a resource array before form, which depends on it.
 */
package com.calberio.authentication.ui.profile.edit

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.domain.profile.ChangeImageUseCase
import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.setNullIfBlank
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class EditUserProfileViewModel(
    private val editProfile: EditProfileUseCase,
    internal val changeImage: ChangeImageUseCase,
    private val publicProfile: GetUserUseCase,
    private val context: Context
) : BaseViewModel() {

    /**
     * Update wraps each success in a new Event, so observers can treat leaving the edit view as a
     * one-shot signal.
     */
    internal val _leaveEditViewEvent = MutableLiveData<Event<Unit>>()
    val leaveEditViewEvent: LiveData<Event<Unit>>
        get() = _leaveEditViewEvent

    // Configured field names that are not known fields are logged and skipped
    val additionalFields = context.resources.getTextArray(R.array.registration_fields).mapNotNull {
        try {
            AdditionalUserFields.valueOf(it.toString())
        } catch (e: Exception) {
            // A field name with no matching enum constant raises an exception that valueOf does
            // not handle, so it is logged here with the CharSequence type name as its label.
            Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, e)
            null
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so additionalFields must stay above this
     * line or the form would receive null.
     */
    val form = EditProfileForm(additionalFields, context)

    /**
     * Stays null until a fetchProfile call succeeds; a failed fetch leaves it unchanged.
     */
    var currentUser: UserInfo.Default? = null
        private set

    fun fetchProfile() {
        viewModelScope.task<UserInfo.Default> {
            request {
                publicProfile()
            }
            success {
                form.profile = it
                currentUser = it
            }
            error {
                setError(R.string.authentication_generic_error)
            }
        }
    }

    fun update() {
        // An invalid form stops here, before any request is made or loading state is set.
        if (!form.validate()) {
            return
        }
        viewModelScope.task<Unit>(loading = _loading) {
            request {
                editProfile(
                    email = form.email.data,
                    phone = form.phone.data.setNullIfBlank(),
                    firstName = form.firstName.data,
                    lastName = form.lastName.data,
                    birthdate = form.birthdate.date?.let {
                        // A set birthdate is formatted day-month-year, for example "05-03-1990",
                        // while a null date is passed on as null.
                        LocaleHelper.attemptFormat(
                            it,
                            SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getCurrentLocale(context)),
                            Locale.FRANCE
                        )
                    }
                )
            }
            success {
                _leaveEditViewEvent.value = Event(Unit)
            }
            error {
                setError(R.string.user_profile_update_generic_error)
            }
        }
    }

    fun updatePhoto(tempImage: Bitmap) {
        viewModelScope.task(loading = _loading, builder = EditUserProfileViewModelUpdatePhotoClosure(tempImage, this))
    }

    fun updateBirthdate(time: Date) {
        // Only changes the form; nothing is sent until update runs.
        form.birthdate.date = time
    }

    companion object {
        /**
         * A quality value on the 0 to 100 scale that Bitmap.compress accepts.
         */
        const val BITMAP_COMPRESS_QUALITY = 70
    }

}
