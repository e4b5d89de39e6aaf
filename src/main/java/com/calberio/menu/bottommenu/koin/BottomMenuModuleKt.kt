/*
 * Koin definitions for the bottom bar. Each view model gets a freshly built GetBottomBarUseCase,
 * while the resource-backed BottomMenuLocalDataSource is created once and shared.
 */
package com.calberio.menu.bottommenu.koin

import com.calberio.menu.bottommenu.BottomMenuViewModel
import com.calberio.menu.bottommenu.domain.GetBottomBarUseCase
import com.calberio.repository.bottommenu.BottomMenuLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bottomMenuModule = module {

    factory { GetBottomBarUseCase(
        context = androidContext(),
        handler = get(),
        dataSource = get(),
        networkManager = get()
    ) }

    viewModel { BottomMenuViewModel(
        dispatcherProvider = get(),
        listenToUserConnection = getOrNull(),
        tagManager = get(),
        getBottomMenuItems = get()
    ) }

    single { BottomMenuLocalDataSource(androidContext().resources) }


}
