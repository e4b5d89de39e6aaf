/*
 * Loads ridesharing ads for the signed-in user by passing the user's id from the user repository
 * to the view model's ads use case.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.`is`.android.data.ridesharing.RidesharingAds
import com.`is`.android.sharedextensions.get

internal class HomeBottomSheetViewModelGetProposedTripsClosure1x1(private val viewModel: HomeBottomSheetViewModel) : suspend () -> Result<RidesharingAds> {
    /**
     * The cast throws unless the stored user is a UserInfo.Default.
     */
    override suspend fun invoke(): Result<RidesharingAds> = viewModel.ridesharingAdsUseCase("", (viewModel.userRepository.user.get().requireData() as UserInfo.Default).id)
}
