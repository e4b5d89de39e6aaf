/*
 * Koin definitions for the main menu, plus the class that hands them to the app. MenuKoinModule
 * returns the repository module, the menu module and bottomMenuModule together, so loading it
 * registers the shared menu data source, the menu view model, its use cases and the bottom bar.
 * Dependencies fetched with getOrNull are optional and arrive as null when no module defines them.
 */
package com.calberio.menu.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.menu.bottommenu.koin.bottomMenuModule
import com.calberio.menu.menu.MenuViewModel
import com.calberio.menu.menu.domain.DefaultMenuItemHandler
import com.calberio.menu.menu.domain.GetAccountForwardMenuUseCase
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.repository.menu.MenuLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val menuRepositoryModule = module {
    // A single definition, so every consumer asking for MenuLocalDataSource shares one instance
    // built from the application resources.
    single { MenuLocalDataSource(androidContext().resources) }
}

val menuModule = module {
    viewModel {
        MenuViewModel(
            getMenuItems = get(),
            getAccountForwardMenuUseCase = getOrNull(),
            networkManager = get(),
            sdkTagManager = get(),
            displayContacts = get(),
            startPhoneCall = get(),
            context = androidContext(),
            launchSearchUseCase = get(),
            getUser = getOrNull(),
            logout = getOrNull(),
        )
    }
    factory {
        GetMenuUseCase(
            context = androidContext(),
            handler = get(),
            dataSource = get(),
            networkManager = get(),
            user = getOrNull(),
            getNotificationCount = getOrNull()
        )
    }
    // bind also registers this factory under MenuItemHandler, so each request for that interface
    // yields a new DefaultMenuItemHandler.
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

class MenuKoinModule : KoinModuleInterface {

    override fun koinModules(): List<Module> {
        return listOf(
            menuRepositoryModule,
            menuModule,
            bottomMenuModule
        )
    }
}
