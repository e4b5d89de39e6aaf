/*
 * Adapts LoginViewModel to a no-argument suspend function that returns the ride-sharing profile
 * result from getRideSharingProfile, always passing true.
 */
package com.calberio.authentication.ui.login

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo

internal class LoginViewModelLoadRideSharingProfileClosure1x1(
    private val viewModel: LoginViewModel
) : suspend () -> Result<UserInfo.RideSharing> {

    override suspend fun invoke(): Result<UserInfo.RideSharing> {
        return viewModel.getRideSharingProfile(true)
    }
}
