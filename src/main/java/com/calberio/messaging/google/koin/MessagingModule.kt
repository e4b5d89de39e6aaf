/*
 * Exposes the messaging Koin definitions through KoinModuleInterface, so whatever calls
 * koinModules() receives messagingModule.
 */
package com.calberio.messaging.google.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class MessagingModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(messagingModule)
}
