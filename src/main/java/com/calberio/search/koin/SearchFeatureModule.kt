/*
 * Exposes the search feature's four Koin modules through the shared KoinModuleInterface contract.
 */
package com.calberio.search.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class SearchFeatureModule : KoinModuleInterface {

    /**
     * Each call builds a new list holding the same four module values in this order.
     */
    override fun koinModules(): List<Module> = listOf(
        searchModule,
        updateLocalPlacesModule,
        deleteSearchItemByIdModule,
        recentItemsModule
    )
}
