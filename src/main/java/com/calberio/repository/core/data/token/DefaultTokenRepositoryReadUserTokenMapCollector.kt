/*
 * Converts each nullable token into an Option and forwards it downstream, so consumers never
 * receive null.
 */
package com.calberio.repository.core.data.token

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.model.core.data.token.UserToken

import kotlinx.coroutines.flow.FlowCollector

class DefaultTokenRepositoryReadUserTokenMapCollector(
    private val collector: FlowCollector<Option<UserToken>>
) : FlowCollector<UserToken?> {
    /**
     * For example, a token becomes some(token) and null becomes none(), emitted in upstream order.
     */
    override suspend fun emit(value: UserToken?) {
        (value?.some() ?: none())
            .let { collector.emit(it) }
    }
}
