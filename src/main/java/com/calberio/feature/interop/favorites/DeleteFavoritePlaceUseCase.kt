/*
 * Suspending action that removes a favourite place by id and returns a Result.
 */
package com.calberio.feature.interop.favorites

import com.calberio.core.utilities.result.Result

interface DeleteFavoritePlaceUseCase {
    suspend operator fun invoke(id: String): Result<*>
}
