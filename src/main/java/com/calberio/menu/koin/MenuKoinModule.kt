package com.calberio.menu.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.menu.bottommenu.koin.bottomMenuModule
import org.koin.core.module.Module

class MenuKoinModule : KoinModuleInterface {

    /**
     * Lists the menu repository, menu and bottom menu modules together so loading this class
     * registers every menu dependency at once.
     */
    override fun koinModules(): List<Module> {
        return listOf(
            menuRepositoryModule,
            menuModule,
            bottomMenuModule
        )
    }
}
