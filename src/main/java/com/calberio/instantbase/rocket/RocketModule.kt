/*
 * Koin bindings for the rocket feature: the view helper and hub items delegate are shared
 * singletons, use cases are built anew on each request, and both view models are created per
 * owner.
 */
package com.calberio.instantbase.rocket

import com.calberio.core.feature.rocket.IRocketHubItemsDelegate
import com.calberio.instantbase.rocket.ui.RocketHubItemsDelegate
import com.calberio.instantbase.rocket.ui.RocketHubViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rocketModule = module {

    single<RocketView> { RocketViewImpl() }

    factory { GetRocketListUseCase(get()) }

    // getAll supplies every registered definition of that parameter's type.
    viewModel { RocketHubViewModel(androidContext(), get(), get(), getAll(), get()) }

    single<IRocketHubItemsDelegate> { RocketHubItemsDelegate() }

    factory { GetRocketItemUseCase(get()) }

    viewModel {
        RocketItemDetailViewModel(
            it.get(),
            get()
        )
    }
}
