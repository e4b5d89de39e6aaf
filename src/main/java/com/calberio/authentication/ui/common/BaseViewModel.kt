/*
 * Base view model that exposes working text, error and loading LiveData to authentication
 * fragments. Loading turning true and setIsWorking both hide the current error but keep its
 * message id.
 */
package com.calberio.authentication.ui.common

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.authentication.R

abstract class BaseViewModel: ViewModel() {
    private val _working = MediatorLiveData<Int>()
    val workingText: LiveData<Int> = _working

    private val _errorMessage = MutableLiveData<AuthenticationError>()
    val errorMessage: LiveData<AuthenticationError> = _errorMessage

    val _loading = MutableLiveData<Boolean>()
    val loading:LiveData<Boolean> = _loading

    init {
        _working.value = R.string.authentication_login_waiting
        // MediatorLiveData observes its sources only while it has active observers, so this hide
        // happens only while workingText is observed.
        _working.addSource(loading) { isLoading ->
            if (isLoading){
                hideError()
            }
        }
    }

    protected fun setIsWorking(@StringRes workingTest: Int) {
        hideError()
        _working.value = workingTest
    }

    fun setError(messageRessource: Int) {
        _errorMessage.value =
            AuthenticationError(show = true, message = messageRessource)
    }

    fun hideError() {
        // copy keeps the message id, and if no error was ever set the value stays null.
        _errorMessage.value = _errorMessage.value?.copy(show = false)
    }
}
