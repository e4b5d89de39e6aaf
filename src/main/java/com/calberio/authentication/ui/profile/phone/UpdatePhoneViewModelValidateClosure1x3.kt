/*
 * Turns a failed validation result into a view model error: type INVALID_CODE shows the
 * invalid-code string, and any other type shows the generic error.
 */
package com.calberio.authentication.ui.profile.phone

import com.calberio.authentication.R
import com.calberio.core.utilities.result.Result

internal class UpdatePhoneViewModelValidateClosure1x3(
  private val viewModel: UpdatePhoneViewModel
) : suspend (Result.Error) -> Unit {

  override suspend fun invoke(error: Result.Error) {
    if(error.type == "INVALID_CODE")
      viewModel.setError(R.string.invalid_code)
    else
      viewModel.setError(R.string.authentication_generic_error)
  }
}
