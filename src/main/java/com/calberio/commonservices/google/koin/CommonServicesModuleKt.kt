/*
 * Binds the API availability and task executor interfaces to their Google implementations as Koin
 * singletons, under a fixed JVM class name.
 */
@file:JvmName("CommonServicesModuleKt")

package com.calberio.commonservices.google.koin

import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.TaskExecutors
import com.calberio.commonservices.google.GoogleApiAvailability
import com.calberio.commonservices.google.GoogleTaskExecutors
import org.koin.dsl.module

internal val locationModule = module {
    single<ApiAvailability> { GoogleApiAvailability() }
    single<TaskExecutors> { GoogleTaskExecutors() }
}
