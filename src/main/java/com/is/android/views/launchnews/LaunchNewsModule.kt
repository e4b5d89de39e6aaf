/*
 * Declares the Koin bindings for the launch-news screen: the view model is scoped to its owner,
 * the use case is built anew on every injection, and the repository and remote data source are
 * each created once and shared.
 */
package com.`is`.android.views.launchnews

import com.`is`.android.data.launchnews.LaunchNewsRemoteDataSource
import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.domain.usecases.GetLaunchNewsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val launchNewsModule = module {
    viewModel {
        LaunchNewsViewModel(
            getNews = get(),
            dispatcherProvider = get()
        )
    }
    factory {
        GetLaunchNewsUseCase(newsRepository = get())
    }
    single {
        LaunchNewsRepository()
    }
    single {
        LaunchNewsRemoteDataSource(
            service = get(),
            network = get()
        )
    }
}
