/*
 * Loads Koin modules into the running Koin context, one module at a time when given a list.
 */
package com.calberio.core.koin.util

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

fun tryLoadKoinModules(modules: List<Module>) = modules.forEach { tryLoadKoinModules(it) }

fun tryLoadKoinModules(module: Module) {
    loadKoinModules(module)
}
