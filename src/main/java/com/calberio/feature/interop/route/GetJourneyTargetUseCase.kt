/*
 * Resolves a journey id, marked as recent or not, to an optional pair of a String and a Bundle.
 */
package com.calberio.feature.interop.route

import android.os.Bundle
import com.calberio.core.utilities.result.Result

interface GetJourneyTargetUseCase {
    suspend operator fun invoke(uuid: String, isRecentJourney: Boolean): Result<Pair<String, Bundle>?>
}
