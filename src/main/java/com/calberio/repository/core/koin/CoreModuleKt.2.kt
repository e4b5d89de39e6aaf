@file:JvmName("CoreModuleKt")

package com.calberio.repository.core.koin

import com.calberio.repository.core.layouts.koin.layoutsModules
import com.calberio.repository.core.zones.koin.zonesModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Modules are concatenated in this order; with override = false, a type declared twice across
 * these lists is rejected by Koin rather than silently replaced.
 */
val coreModules: List<Module> = keycloakModule + tokenModules + layoutsModules + zonesModules + module(
    createdAtStart = false,
    override = false,
    moduleDeclaration = coreModulesDefinition
)
