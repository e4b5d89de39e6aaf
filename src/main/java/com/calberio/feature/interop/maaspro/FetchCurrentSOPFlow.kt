/*
 * Invocable contract that streams the current source-of-payment list as a Flow.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.model.maaspro.SourceOfPayment
import kotlinx.coroutines.flow.Flow

interface FetchCurrentSOPFlow {
    operator fun invoke(): Flow<List<SourceOfPayment>>
}
