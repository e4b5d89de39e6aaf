/*
 * Wraps the declaration closures into two Koin modules, which must be loaded before their
 * definitions resolve.
 */
package com.`is`.android.views.home.koin

import org.koin.dsl.module

val journeysModule = module(moduleDeclaration = HomeBottomSheetModuleJourneysModuleClosure)

val bottomSheetModule = module(moduleDeclaration = HomeBottomSheetModuleBottomSheetModuleClosure)
