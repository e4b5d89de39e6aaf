/*
 * Exposes the legacy repository's nullable-token flow as a flow of Option values, converting
 * nothing until it is collected.
 */
package com.calberio.repository.core.data.token

import com.calberio.core.utilities.option.Option
import com.calberio.model.core.data.token.UserToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyTokenRepositoryReadUserTokenInvokeSuspendInlinedMapClosure1x1(
    private val flow: Flow<UserToken?>
) : Flow<Option<UserToken>> {
    override suspend fun collect(collector: FlowCollector<Option<UserToken>>) {
        // Upstream is collected once per downstream collection, through the legacy map collector.
        LegacyTokenRepositoryReadUserTokenMapCollector(collector)
            .let { flow.collect(it) }
    }
}
