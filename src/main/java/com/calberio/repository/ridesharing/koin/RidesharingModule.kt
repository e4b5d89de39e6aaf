/*
 * Exposes the ridesharing Koin module, built from its declaration closure.
 */
package com.calberio.repository.ridesharing.koin

import org.koin.core.module.Module
import org.koin.dsl.module

val ridesharingModule: Module = module(moduleDeclaration = RidesharingModuleRidesharingModuleClosure)
