/*
 * Singleton () -> Unit callback; invoking it has no effect.
 */
package com.calberio.core.util.dialog

internal object DialogsHelperShowLoginNeededAlertClosure : () -> Unit {
    override fun invoke() {}
}
