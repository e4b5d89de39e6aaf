/*
 * Holds the Koin application that Ktulu.init assigns and CustomKoinComponent reads.
 */
package com.calberio.ktulu.shared

import com.calberio.ktulu.shared.annotation.InternalApi
import org.koin.core.KoinApplication

@InternalApi
public object KtuluKoinContext {
    public var koinApp: KoinApplication? = null
}
