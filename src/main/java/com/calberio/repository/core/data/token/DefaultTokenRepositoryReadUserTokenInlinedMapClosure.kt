/*
 * Wraps a nullable-token flow so that each collection yields Option values instead of nulls.
 */
package com.calberio.repository.core.data.token

import com.calberio.core.utilities.option.Option
import com.calberio.model.core.data.token.UserToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultTokenRepositoryReadUserTokenInlinedMapClosure(
    private val flow: Flow<UserToken?>
) : Flow<Option<UserToken>> {
    override suspend fun collect(collector: FlowCollector<Option<UserToken>>) {
        // Each collection subscribes upstream anew, wrapping the downstream collector so the
        // conversion runs per element.
        DefaultTokenRepositoryReadUserTokenMapCollector(collector)
            .let { flow.collect(it) }
    }
}
