/*
 * Routes Koin lookups to the application stored in KtuluKoinContext.
 */
package com.calberio.ktulu.shared

import com.calberio.ktulu.shared.annotation.InternalApi
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@InternalApi
public abstract class CustomKoinComponent : KoinComponent {
    /**
     * Throws NullPointerException while koinApp is null.
     */
    override fun getKoin(): Koin =
        KtuluKoinContext.koinApp!!.koin
}
