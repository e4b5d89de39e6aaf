/*
 * Hands Koin the homeAroundMeMapModule bindings as a one-module list through KoinModuleInterface.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

/**
 * Koin entry point for AroundMe
 */

class HomeAroundMeMapModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(homeAroundMeMapModule)
}
