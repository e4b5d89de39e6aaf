/*
 * Suspendable realm lookup by code, returned as a Result.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.result.Result
import com.calberio.model.maaspro.Realm

interface GetRealmUseCase {
    suspend operator fun invoke(code: String): Result<Realm>
}
