/*
 * Registers the location Koin module as this component's only module.
 */
package com.calberio.commonservices.google.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class CommonServicesModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(locationModule)
}
