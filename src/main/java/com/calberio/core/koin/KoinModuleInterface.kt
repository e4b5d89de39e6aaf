/*
 * Contract for any class that supplies its own list of Koin modules.
 */
package com.calberio.core.koin

import org.koin.core.module.Module

interface KoinModuleInterface {
    fun koinModules(): List<Module>
}
