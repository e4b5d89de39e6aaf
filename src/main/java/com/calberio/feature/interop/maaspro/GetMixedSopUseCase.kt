/*
 * Suspendable use case that returns a Result holding a list of SopItem for a transport mode.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maaspro.SopItem

interface GetMixedSopUseCase {
    suspend operator fun invoke(mode: Modes): Result<List<SopItem>>
}
