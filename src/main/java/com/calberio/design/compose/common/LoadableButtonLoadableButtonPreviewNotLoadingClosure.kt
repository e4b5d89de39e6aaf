/*
 * A singleton Function0 whose invoke does nothing and returns Unit.
 */
package com.calberio.design.compose.common

internal object LoadableButtonLoadableButtonPreviewNotLoadingClosure : Function0<Unit> {
    override fun invoke() { }
}
