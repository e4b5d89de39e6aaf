/*
 * Loads the user's payment documents once, when the view model is created, and turns each into a
 * UserDocument. It publishes the resulting list and a loading flag through LiveData for the screen
 * to observe. The collection runs in viewModelScope, so it is tied to this view model's lifetime.
 * deleteIban sends a removal request through its own use case.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.data.profile.toUserDocument
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.payment.DeleteIbanUseCase
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.log.Timber
import com.calberio.model.payment.PaymentDocument
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onError
import com.`is`.android.sharedextensions.onLoading

import kotlinx.coroutines.flow.launchIn

class UserProfileDocumentViewModel(
    private val getDocuments: GetDocumentsUseCase,
    private val deleteIban: DeleteIbanUseCase,
) : ViewModel() {

    private val _ibanDeleted = MutableLiveData<Event<Unit>>()
    val ibanDeleted: LiveData<Event<Unit>> = _ibanDeleted

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _documents = MutableLiveData<List<UserDocument>>()
    val documents: LiveData<List<UserDocument>> = _documents

    init {
        getDocuments.invoke()
            .onLoading {
                _loading.postValue(true)
            }.onEachData {

                val documents = mutableListOf<UserDocument>()
                // A document that fails to convert is logged and skipped, so one bad entry does
                // not drop the whole list; for example, three documents with one failing post a
                // list of two.
                it.forEach { paymentDocument ->

                    try {
                        documents.add(paymentDocument.toUserDocument())
                    } catch (exception: Exception) {
                        Timber.parser(PaymentDocument::class.simpleName ?: "Unknown", paymentDocument, exception)
                    }
                }
                // postValue allows posting from any thread, and the loading flag is cleared only
                // after the list has been posted.
                _documents.postValue(documents)
                _loading.postValue(false)
            }.onError {
                // An error clears the loading flag but keeps any list posted earlier.
                _loading.postValue(false)
            }.launchIn(viewModelScope)
    }

    fun deleteIban(ibanId: String) {
        viewModelScope.task {
            // explicit invoke targets the use case, not this function
            request { deleteIban.invoke(ibanId) }
            success { }
            error { }
        }
    }
}
