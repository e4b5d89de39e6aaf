/*
 * Declares the internal Koin module that binds Mixpanel to one shared GoogleMixpanel, which other
 * code reaches only through MixpanelModule.
 */
@file:JvmName("AirshipModuleKt")

package com.calberio.mixpanel.google.koin

import com.calberio.feature.interop.mixpanel.Mixpanel
import com.calberio.mixpanel.google.GoogleMixpanel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val mixpanelModule: Module = module {
    single<Mixpanel> { GoogleMixpanel() }
}
