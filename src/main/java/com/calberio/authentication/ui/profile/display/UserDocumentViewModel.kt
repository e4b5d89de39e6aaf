/*
 * Exposes a user document's status and the outcome of its upload to a view as LiveData. Each
 * public method starts a task in viewModelScope that calls one use case and passes the result to a
 * success or an error handler. Both methods share one error stream, so an observer cannot tell
 * which call failed.
 */
package com.calberio.authentication.ui.profile.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.sdk.result.Event

import okhttp3.MultipartBody

internal class UserDocumentViewModel(
    private val getDocumentStatus: GetUserDocumentStatusUseCase,
    private val uploadDocument: UploadUserDocumentUseCase
) : ViewModel() {

    private val _userDocumentStatus = MutableLiveData<UserDocumentStatus>()
    val userDocumentStatus: LiveData<UserDocumentStatus> = _userDocumentStatus

    /**
     * Setting value on these LiveData fields requires the task handlers to run on the main thread.
     */
    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> = _onError

    private val _onUploadSuccess = MutableLiveData<Event<Unit>>()
    val onUploadSuccess: LiveData<Event<Unit>> = _onUploadSuccess

    fun fetchUserDocumentStatus() {
        task<UserDocumentStatus>(viewModelScope) {
            request { getDocumentStatus() }
            // Each new status replaces the previous one, and observers get only the latest value.
            success { _userDocumentStatus.value = it }
            error { _onError.value = Event(Unit) }
        }
    }

    /**
     * Each call starts a separate task, so repeated calls can overlap, and each one emits its own
     * success or error event.
     */
    fun uploadUserDocument(payload: MultipartBody.Part) {
        task<Unit>(viewModelScope) {
            request { uploadDocument(payload) }
            success { _onUploadSuccess.value = Event(Unit) }
            error { _onError.value = Event(Unit) }
        }
    }
}
