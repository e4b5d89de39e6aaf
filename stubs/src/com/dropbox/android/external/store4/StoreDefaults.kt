// Stand-in for store4 4.0.5's StoreDefaults (the last store4 served): its compiled class builds the
// 24-hour cache TTL with Duration.Companion.hours(Int), a function the Kotlin 2 stdlib no longer
// has, so every Store failed to start. Same members and values, built with the current Duration
// API; it comes before the store4 jar on the classpath.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

internal object StoreDefaults {

    val cacheTTL: Duration = 24.hours

    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
