/*
 * Gives the current realm as an Option, either observed through asFlow or read once by a
 * suspending invocation.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option
import com.calberio.model.maaspro.Realm
import kotlinx.coroutines.flow.Flow

interface GetCurrentRealmUseCase {
    fun asFlow(): Flow<Option<Realm>>
    suspend operator fun invoke(): Option<Realm>
}
