/*
 * Stateless singleton zero-argument callback; invoking it has no effect and yields Unit.
 */
package com.calberio.menu.menu.ui

internal object MenuCardSecondaryNoopAction : Function0<Unit> {
    override fun invoke() { }
}
