package com.`is`.android.views.ridesharing

import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.communities.CommunitiesViewModel
import com.`is`.android.views.communities.CommunityProfileDelegate
import com.`is`.android.views.user.profile.UserVehiclesProfileDelegate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val rideSharingISModule = module {
    // A new fragment instance is created on every resolution, since Koin factory scope never
    // reuses it.
    factory { RidesharingFragment() }

    viewModel {
        CommunitiesViewModel(get())
    }

    // the my ads list's disable and delete calls, on the started network
    viewModel { AdViewModel(AdRepository.getInstance(get<AppNetworkManager>().id), get()) }

    // the profile's ridesharing cards, listed with the other ProfileCardDelegate cards: the user's vehicles and community
    factory { UserVehiclesProfileDelegate() } bind ProfileCardDelegate::class
    factory { CommunityProfileDelegate() } bind ProfileCardDelegate::class
}
