package com.calberio.repository.authentication.data

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.model.authentication.data.user.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the ride sharing user of each data response as the repository's legacy user.
 */
internal class DefaultUserRepositoryInvokeSuspendInlinedCollectClosure2x1(private val repository: DefaultUserRepository) : FlowCollector<StoreResponse<Option<UserInfo.RideSharing?>>> {
    /**
     * Only Data responses set the legacy user; loading or error responses, and a None option, all
     * reset it to null.
     */
    override suspend fun emit(value: StoreResponse<Option<UserInfo.RideSharing?>>) {
        repository._legacyUser = (value as? StoreResponse.Data)?.value?.orNull()
    }
}
