/*
 * Declares the Koin module that binds the Messaging and Installation interfaces to their Google
 * implementations.
 */
@file:JvmName("MessagingModuleKt")

package com.calberio.messaging.google.koin

import com.calberio.installation.Installation
import com.calberio.messaging.Messaging
import com.calberio.messaging.google.GoogleInstallation
import com.calberio.messaging.google.GoogleMessaging
import org.koin.core.module.Module
import org.koin.dsl.module

public val messagingModule: Module = module {
    // single keeps one instance per Koin container, so every Messaging injection shares the same
    // GoogleMessaging.
    single<Messaging> { GoogleMessaging() }
    single<Installation> { GoogleInstallation() }
}
