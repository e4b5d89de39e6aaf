package com.calberio.menu.koin

import com.calberio.menu.menu.MenuViewModel
import com.calberio.menu.menu.domain.DefaultMenuItemHandler
import com.calberio.menu.menu.domain.GetAccountForwardMenuUseCase
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.repository.menu.MenuLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val menuRepositoryModule = module {
    // single keeps one data source for the whole Koin context, reading from the application
    // resources rather than an activity.
    single { MenuLocalDataSource(androidContext().resources) }
}

val menuModule = module {
    viewModel {
        MenuViewModel(
            getMenuUseCase = get(),
            getAccountForwardUseCase = getOrNull(),
            appNetworkManager = get(),
            sdkTagManager = get(),
            displayContactsPickerUseCase = get(),
            startPhoneCallUseCase = get(),
            application = androidContext(),
            launchSearchUseCase = get(),
            getUserUseCase = getOrNull(),
            logOutUserUseCase = getOrNull(),
        )
    }
    // factory builds a new use case on every injection, so none is shared between view models.
    factory {
        GetMenuUseCase(
            context = androidContext(),
            menuItemHandler = get(),
            menuLocalDataSource = get(),
            appNetworkManager = get(),
            getUserUseCase = getOrNull(),
            getUnreadNotificationCountUseCase = getOrNull()
        )
    }
    // bind exposes this factory under MenuItemHandler, which is the type GetMenuUseCase asks for
    // with get().
    factory { DefaultMenuItemHandler() } bind MenuItemHandler::class

    factory {
        GetAccountForwardMenuUseCase(
            menuLocalDataSource = get(),
            getUserUseCase = getOrNull(),
            getMenuUseCase = get(),
            maasProMenuItemBuilder = getOrNull(),
        )
    }
}
