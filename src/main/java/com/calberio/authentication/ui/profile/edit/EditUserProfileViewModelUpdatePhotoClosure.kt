/*
 * Supplies the task setup for a profile photo update by registering a request step that runs an
 * inner photo closure. Success fires an event asking the edit screen to close, and an error shows
 * the generic update message.
 */
package com.calberio.authentication.ui.profile.edit

import android.graphics.Bitmap

import com.calberio.authentication.R
import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.sdk.result.Event

internal class EditUserProfileViewModelUpdatePhotoClosure(
    private val tempImage: Bitmap,
    private val viewModel: EditUserProfileViewModel
) : (CoroutineResultBuilder<Unit>) -> Unit {

    /**
     * Only registers the three callbacks; the builder decides when each body runs.
     */
    override fun invoke(resultBuilder: CoroutineResultBuilder<Unit>) {
        resultBuilder.request {
            EditUserProfileViewModelUpdatePhotoClosure1x1(tempImage, viewModel).invoke()
        }
        resultBuilder.success {
            viewModel._leaveEditViewEvent.value = Event(Unit)
        }
        resultBuilder.error {
            viewModel.setError(R.string.user_profile_update_generic_error)
        }
    }
}
