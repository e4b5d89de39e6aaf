/*
 * Defines a store contract: dispatch actions in, observe state and side effects out.
 */
package com.calberio.ktulu.shared.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface Store<S : State, A : Action, E : Effect> {
    public fun observeState(): StateFlow<S>
    public fun dispatch(action: A)
    public fun observeSideEffect(): Flow<E>
}
