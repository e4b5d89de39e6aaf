/*
 * Row-scoped composable content that emits one Text with the fixed label Button!, for use inside a
 * Row.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletonsLoadableButtonKtClosure: @Composable RowScope.() -> Unit = {
    Text("Button!")
}
