/*
 * Loads the user's profile on creation to prefill the address form. On change it validates the
 * form and sends a new address built from the form's three fields. A successful change emits an
 * event that the fragment uses to navigate back. A failure of either request sets a
 * string-resource error through the base view model.
 */
package com.calberio.authentication.ui.profile.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.sdk.result.Event

class ChangeAddressViewModel(
    private val changeAddress: ChangeAddressUseCase,
    private val publicProfile: GetUserUseCase
) : BaseViewModel() {

    val form =
        ChangeAddressForm()

    private val _addressChangedEvent = MutableLiveData<Event<Unit>>()
    val addressChangedEvent: LiveData<Event<Unit>>
        get() = _addressChangedEvent

    /**
     * Fetching in init runs once per view model instance, not each time the view is recreated.
     */
    init {
        fetchProfile()
    }

    private fun fetchProfile() {
        viewModelScope.task {
            request { publicProfile() }
            success {
                form.currentAddress = it.address
            }
            error {
                setError(R.string.authentication_generic_error)
            }
        }
    }

    fun change() {
        // Invalid input returns before any request, so neither the loading state nor an error is
        // set.
        if (form.validate().not()) {
            return
        }

        // Only this request passes _loading, so the initial profile fetch does not update it.
        viewModelScope.task(loading = _loading) {
            request {
                // Only address, postal code and city come from the form; the second and fifth
                // constructor arguments are sent as null.
                changeAddress(
                    UserAdress(
                        form.address.data,
                        null,
                        form.postalCode.data,
                        form.city.data,
                        null
                    )
                )
            }
            success {
                _addressChangedEvent.value = Event(Unit)
            }
            error {
                setError(R.string.error_invalid_address)
            }
        }
    }
}
