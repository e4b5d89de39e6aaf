/*
 * Singleton callback that does nothing when invoked.
 */
package com.calberio.instantbase.actions

internal object ActionErrorHandlerRepositoryProcessAuthErrorClosure5 : () -> Unit {
    override fun invoke() {
        // No Op
    }
}
