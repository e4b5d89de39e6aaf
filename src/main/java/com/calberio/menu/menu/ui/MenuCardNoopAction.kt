/*
 * Shared singleton callback taking no arguments whose invoke does nothing and returns Unit.
 */
package com.calberio.menu.menu.ui

internal object MenuCardNoopAction : Function0<Unit> {
    override fun invoke() { }
}
