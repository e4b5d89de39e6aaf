/*
 * Singleton () -> Unit callback whose invoke runs no code at all.
 */
package com.calberio.core.util.dialog

internal object DialogsHelperShowActivateProviderAlertClosure : () -> Unit {
    override fun invoke() {}
}
