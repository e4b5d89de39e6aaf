/*
 * Registers the useful-links dependencies with Koin. The view model is scoped to its owner, and
 * the repository, remote data source and use case are singletons. Each get() is resolved by type
 * when the object is first built.
 */
package com.`is`.android.views.usefullinks

import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.usefullinks.UsefulLinksRemoteDataSource
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import com.`is`.android.domain.usecases.GetUsefulLinkUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val usefulLinkModule = module {

    viewModel {
        UsefulLinkViewModel(get())
    }

    single {
        UsefulLinksRepository(get())
    }

    single {
        // The first argument is pinned to InstantCoreService; the second is resolved from the data
        // source's constructor type.
        UsefulLinksRemoteDataSource(get<InstantCoreService>(), get())
    }

    single {
        GetUsefulLinkUseCase(get())
    }
}
