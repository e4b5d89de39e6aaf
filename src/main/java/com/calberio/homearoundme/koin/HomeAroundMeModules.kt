/*
 * Collects the proximity, home AroundMe, place and home widget Koin modules into one list that is
 * exposed through KoinModuleInterface.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.repository.place.koin.placeModule
import com.calberio.repository.proximity.koin.proximityModule
import org.koin.core.module.Module

/**
 * Koin entry point for HomeAroundMe
 */
class HomeAroundMeModules : KoinModuleInterface {
    /**
     * Koin's plus operator joins these into a List<Module> in the order written.
     */
    override fun koinModules(): List<Module> =
        proximityModule + homeAroundMeModule + placeModule + homeWidgets
}
