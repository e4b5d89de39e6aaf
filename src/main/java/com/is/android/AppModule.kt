package com.`is`.android

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app module's own definitions: location, lines, trip history, disruptions, user, the image
 * loader and the remote-config pages; the declarations are in [AppModuleAppModuleClosure].
 */
val appModule: Module = module(moduleDeclaration = AppModuleAppModuleClosure)
