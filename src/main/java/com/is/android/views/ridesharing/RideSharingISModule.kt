package com.`is`.android.views.ridesharing

import com.`is`.android.views.communities.CommunitiesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rideSharingISModule = module {
    // A new fragment instance is created on every resolution, since Koin factory scope never
    // reuses it.
    factory { RidesharingFragment() }

    viewModel {
        CommunitiesViewModel(get())
    }
}
