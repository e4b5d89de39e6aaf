/*
 * Supplies Koin with the authentication modules by returning authenticationModules from
 * koinModules.
 */
package com.calberio.authentication.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class AuthenticationServiceModules : KoinModuleInterface {
    override fun koinModules(): List<Module> = authenticationModules
}
