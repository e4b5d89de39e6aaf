package com.`is`.android.domain.alerting

import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * To provide alerting manager interop dependency
 */
val alertingModule: Module = module {
    // A factory calls getInstance on every lookup.
    factory<AlertingManagerInterop> { AlertingManager.getInstance() }
}
