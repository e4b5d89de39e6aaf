/*
 * Builds the server action views Koin setup as a list of two modules: one from
 * ServerActionViewsModuleServerActionViewModulesClosure, followed by maasRelatedModule.
 */
package com.`is`.android.views.serveractionviews

import org.koin.core.module.Module
import org.koin.dsl.module

val serverActionViewModules: List<Module> =
    module(override = false, moduleDeclaration = ServerActionViewsModuleServerActionViewModulesClosure) + maasRelatedModule()

fun maasRelatedModule(): Module = module(override = false, moduleDeclaration = ServerActionViewsModuleMaasRelatedModuleClosure)
