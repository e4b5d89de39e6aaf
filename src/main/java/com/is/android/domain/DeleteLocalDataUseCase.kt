/*
 * Clears locally stored user data by running whichever of the four deletion use cases were
 * supplied.
 */
package com.`is`.android.domain

import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.feature.interop.transport.DeleteAllPlansUseCase

class DeleteLocalDataUseCase(
    private val deleteFavoritesUseCase: DeleteFavoritesUseCase?,
    private val deleteAllProfiles: DeleteAllProfiles?,
    private val deleteSearchHistoryUseCase: DeleteAllSearchHistoryUseCase?,
    private val deleteAllPlansUseCase: DeleteAllPlansUseCase?
) {
    /**
     * A null dependency is skipped. The calls run one after another in this order, so if one
     * throws, the ones after it do not run.
     */
    suspend operator fun invoke() {
        deleteFavoritesUseCase?.invoke()
        deleteSearchHistoryUseCase?.invoke()
        deleteAllPlansUseCase?.invoke()
        deleteAllProfiles?.invoke()
    }
}
