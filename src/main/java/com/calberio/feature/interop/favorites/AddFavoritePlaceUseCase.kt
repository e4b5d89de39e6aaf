/*
 * Suspending action that saves an Address, possibly null, as a favourite place and returns a
 * Result.
 */
package com.calberio.feature.interop.favorites

import android.location.Address
import com.calberio.core.utilities.result.Result

interface AddFavoritePlaceUseCase {
    suspend operator fun invoke(address: Address?) : Result<*>
}
