/*
 * Suspendable lookup of the sources of payment available for a transport mode.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maaspro.SourceOfPayment

interface FetchAvailableSOP {
    suspend operator fun invoke(mode: Modes): List<SourceOfPayment>
}
