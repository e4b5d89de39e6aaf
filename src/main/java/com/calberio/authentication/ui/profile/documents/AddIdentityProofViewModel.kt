/*
 * Holds the front and back identity-proof image URIs, checks each picked file's size, and sends
 * the proofs as an identity-proof document. The fragment calls setFrontProof and setBackProof as
 * images are picked, and each call posts either a too-large event or a validation event. sendProof
 * then copies the non-null URIs to files and submits them, reporting loading, success and failure
 * through LiveData. Every update uses postValue, so these calls may run off the main thread.
 */
package com.calberio.authentication.ui.profile.documents

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.FileUtils
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.payment.SendProofUseCase
import com.calberio.log.Timber
import com.calberio.model.payment.PaymentDocumentType
import com.calberio.sdk.result.Event
import java.io.File

/**
 * View model used by [AddIdentityProofFragment].
 */
class AddIdentityProofViewModel(
    internal val sendProofUseCase: SendProofUseCase,
    private val applicationContext: Context
) : ViewModel() {

    /**
     * Compared with FileUtils.getSize using a strict greater-than, so a size of exactly 7 passes
     * and 8 is rejected.
     */
    private val maximumFileSize = 7

    /**
     * Null until an image is picked, and null entries are dropped when sending.
     */
    internal var frontUri: Uri? = null

    internal var backUri: Uri? = null

    private val _errorFileTooLarge = MutableLiveData<Event<Unit>>()
    val errorFileTooLarge: LiveData<Event<Unit>>
        get() = _errorFileTooLarge

    private val _enableValidation = MutableLiveData<Event<Unit>>()
    val enableValidation: LiveData<Event<Unit>>
        get() = _enableValidation

    internal val _proofSent = MutableLiveData<Event<Unit>>()
    val proofSent: LiveData<Event<Unit>>
        get() = _proofSent

    internal val _error = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>>
        get() = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    fun setFrontProof(uri: Uri) {
        frontUri = uri
        checkSize(uri)
    }

    fun setBackProof(uri: Uri) {
        backUri = uri
        checkSize(uri)
    }

    /**
     * Exactly one of the two events is posted for each pick, and the URI is stored even when it is
     * rejected.
     */
    private fun checkSize(uri: Uri) {
        if (FileUtils.getSize(applicationContext, uri) > maximumFileSize) {
            _errorFileTooLarge.postValue(Event(Unit))
        } else {
            _enableValidation.postValue(Event(Unit))
        }
    }

    fun sendProof(context: Context) {
        viewModelScope.task(loading = _loading) {
            // writeToFile runs inside the request block, so copying happens as part of the
            // request.
            request {
                sendProofUseCase(
                    type = PaymentDocumentType.IDENTITY_PROOF,
                    files = writeToFile(listOf(frontUri, backUri), context)
                )
            }
            success {
                _proofSent.postValue(Event(Unit))
            }
            error {
                _error.postValue(Event(Unit))
            }
        }
    }

    /**
     * Each file is handled on its own; a copy failure is logged and rethrown so the send fails.
     */
    @Suppress("TooGenericExceptionCaught")
    internal fun writeToFile(files: List<Uri?>, context: Context): List<File> {
        val result = mutableListOf<File>()
        // Order is kept, so the front file comes before the back file when both are present.
        files.filterNotNull().forEach { proof ->
            try {
                val imageFile = FileUtils.saveFileIntoExternalStorageByUri(context, proof)
                // The size is checked again on the source URI after copying, so an over-limit
                // proof is still copied but is left out of the result, and only the too-large
                // event is posted.
                if (FileUtils.getSize(context, proof) > maximumFileSize) {
                    _errorFileTooLarge.postValue(Event(Unit))
                } else {
                    result.add(imageFile)
                }
            } catch (e: Exception) {
                Timber.w(e)
                throw e
            }
        }
        // May be empty if every proof was null or too large; the send still proceeds.
        return result
    }
}
