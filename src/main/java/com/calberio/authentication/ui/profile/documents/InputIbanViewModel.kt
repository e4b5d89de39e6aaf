/*
 * Backs a form that collects bank details for a payment document. Each update method replaces the
 * single held Iban with a copy carrying one changed field, then re-runs validate, which publishes
 * an Event telling observers whether the form is complete. sendIban submits whatever Iban is held
 * at that moment through the use case and signals the outcome as one-off events.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.payment.SendIbanUseCase
import com.calberio.model.payment.Iban
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.sdk.result.Event
import java.util.Locale

class InputIbanViewModel(private val sendIbanUseCase: SendIbanUseCase) : ViewModel() {

    /**
     * Form state shared by every update method and by sendIban; fields start unset and fill in as
     * the user types.
     */
    private var iban: Iban? = Iban("iban", status = PaymentDocumentStatus.EMPTY)

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _enableValidation: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val enableValidation: LiveData<Event<Boolean>> = _enableValidation

    private val _savedIban: MutableLiveData<Event<Unit>> = MutableLiveData()
    val savedIban: LiveData<Event<Unit>> = _savedIban

    private val _error: MutableLiveData<Event<Unit>> = MutableLiveData()
    val error: LiveData<Event<Unit>> = _error

    fun validate() {
        iban?.let { requestedIban ->
            val requiredValues = listOf(
                requestedIban.iban,
                requestedIban.address,
                requestedIban.postCode,
                requestedIban.city,
                requestedIban.countryCode,
            )
            // One null, empty or whitespace-only field fails the whole check, e.g. city "  " gives
            // Event(false) even when the other four are filled.
            val hasAllValues = requiredValues.none { value -> value.isNullOrBlank() }
            _enableValidation.value = Event(hasAllValues)
        }?: run { _enableValidation.value = Event(false) }
    }

    fun updateIban(iban: String?) {
        this.iban = this.iban?.copy(iban = iban)
        validate()
    }

    fun updateAddress(address: String?) {
        this.iban = this.iban?.copy(address = address)
        validate()
    }

    fun updatePostCode(postCode: String?) {
        this.iban = this.iban?.copy(postCode = postCode)
        validate()
    }

    fun updateCity(city: String?) {
        this.iban = this.iban?.copy(city = city)
        validate()
    }

    fun updateCountry(country: String?) {
        val code = getCountryCode(country)
        // An unmatched name leaves the previous countryCode in place, but validate still runs so
        // observers receive a fresh event.
        if (code != null) {
            this.iban = this.iban?.copy(countryCode = code)
        }
        validate()
    }

    private fun getCountryCode(countryName: String?): String? {
        val countryCodes = Locale.getISOCountries()
        for (code in countryCodes) {
            val locale = Locale("", code)
            // Exact, case-sensitive match against the name in the device's default locale, e.g.
            // under English "France" yields FR while "france" yields null.
            if (locale.displayCountry == countryName) {
                return code
            }
        }
        return null
    }

    fun sendIban() {
        iban?.let {
            // Passes _loading to the task helper; results use postValue, so savedIban or error
            // fires once per send.
            viewModelScope.task(
                loading = _loading,
            ) {
                request { sendIbanUseCase(it) }
                success { _savedIban.postValue(Event(Unit)) }
                error { _error.postValue(Event(Unit)) }
            }
        }
    }
}
