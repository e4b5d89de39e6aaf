package com.calberio.repository.journey.koin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for journey persistence, remote access and repository; definitions are supplied by
 * the closure objects in this package.
 */
val journeyModule: Module = module(moduleDeclaration = JourneyModuleJourneyModuleClosure)
