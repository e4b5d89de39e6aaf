/*
 * Supplies the vehicles card for the profile. `getAdapterItems` fetches the user with a blocking
 * call, and `getFilter` and `type` match the resulting `UserVehiclesProfile`. The custom delegate
 * binds that user to the vehicle view.
 */
package com.`is`.android.views.user.profile

import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.sdk.data.commons.NoDataException
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.`is`.android.Contents
import com.`is`.android.databinding.UserVehicleItemViewBinding
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

/**
 * The user's vehicles on the profile: the vehicles view in edit mode, whose add button and rows
 * open the vehicle screen. The user is read from the account service each time the cards load
 * (the cards run on the IO dispatcher).
 */
class UserVehiclesProfileDelegate : ProfileCardDelegate {

    /**
     * Matches the default `order` of `UserVehiclesProfile`.
     */
    override fun order(): Int = 1

    /**
     * The call blocks until it returns. A thrown exception and a null body both end as
     * `Result.Error(NoDataException())`.
     */
    override suspend fun getAdapterItems(): Result<UserVehiclesProfile> =
        runCatching { Contents.get().userService.me().execute().body() }.getOrNull()
            ?.let { Result.Success(UserVehiclesProfile(user = it)) }
            ?: Result.Error(NoDataException())

    override fun getFilter(item: ProfileCard): Boolean = item is UserVehiclesProfile

    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> = listOf(
        adapterDelegateViewBinding<UserVehiclesProfile, ProfileCard, UserVehicleItemViewBinding>(
            viewBinding = { inflater, parent -> UserVehicleItemViewBinding.inflate(inflater, parent, false) }
        ) {
            // Each bind passes the card's current user to the vehicle view.
            bind { binding.vehicleView.setVehicle(item.user) }
        }
    )

    override val type: KClass<UserVehiclesProfile>
        get() = UserVehiclesProfile::class
}
