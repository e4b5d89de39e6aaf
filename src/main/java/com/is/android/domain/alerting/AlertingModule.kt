package com.`is`.android.domain.alerting

import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * To provide alerting manager interop dependency
 */
val alertingModule: Module = module {
    // A factory calls getInstance on every lookup; the cast fails if the manager does not
    // implement the interop.
    factory<AlertingManagerInterop> { AlertingManager.getInstance() as AlertingManagerInterop }
}
