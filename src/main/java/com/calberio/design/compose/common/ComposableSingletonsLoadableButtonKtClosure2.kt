/*
 * Row-scoped composable content that emits one Text whose label is a fixed string written entirely
 * as Unicode escapes.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletonsLoadableButtonKtClosure2: @Composable RowScope.() -> Unit = {
    Text("(\u256f\u00b0\u25a1\u00b0\uff09\u256f\ufe35 \u253b\u2501\u253b)")
}
