/*
 * Saves the user's pass subscriptions only when the current selection differs from a starting
 * snapshot. It reads the user once, compares itinerary ids with the snapshot, and maps the save
 * result to a SaveStatus.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.SaveUserPasses
import kotlinx.coroutines.flow.first

class SaveSubscriptions(
    private val save: SaveUserPasses?,
    private val getUser: GetUserUseCase
) {

    suspend operator fun invoke(initialState: Set<String> = setOf()): SaveStatus {
        // Sorting makes order irrelevant but keeps duplicates, so ids a, a differ from the set
        // {a}. A null user counts as no ids, which matches an empty snapshot.
        val isUnchanged = getUser().first()?.transitPassesItinerary?.map { it.itineraryId }.orEmpty().sorted() == initialState.sorted()
        return if (isUnchanged) SaveStatus.NoChanges
        else {
            val response = save?.invoke()
            return when (response) {
                is Result.Success -> SaveStatus.Success
                is Result.Error -> SaveStatus.Failed
                // A missing saver is reported as a failure, not as no changes.
                null -> SaveStatus.Failed
            }
        }
    }

    enum class SaveStatus {
        Failed,
        Success,
        NoChanges
    }
}
