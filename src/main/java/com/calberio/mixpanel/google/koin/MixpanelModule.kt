/*
 * Hands the internal mixpanelModule to callers of koinModules(), wrapped in a one-element list.
 */
package com.calberio.mixpanel.google.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class MixpanelModule:KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return listOf(mixpanelModule)
    }
}
