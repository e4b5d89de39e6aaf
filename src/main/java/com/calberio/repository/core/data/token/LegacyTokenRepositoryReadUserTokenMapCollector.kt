/*
 * Forwards each upstream token to the downstream collector as an Option, turning null into none().
 */
package com.calberio.repository.core.data.token

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.model.core.data.token.UserToken

import kotlinx.coroutines.flow.FlowCollector

class LegacyTokenRepositoryReadUserTokenMapCollector(
    private val collector: FlowCollector<Option<UserToken>>
) : FlowCollector<UserToken?> {
    /**
     * The downstream emit is awaited, so upstream pauses until each value has been handled.
     */
    override suspend fun emit(value: UserToken?) {
        (value?.some() ?: none())
            .let { collector.emit(it) }
    }
}
