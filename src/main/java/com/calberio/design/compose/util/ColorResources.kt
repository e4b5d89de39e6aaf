/*
 * Converts a ColorResource into a Compose Color during composition, resolving it against the
 * current Android Context.
 */
package com.calberio.design.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.calberio.model.core.data.type.ColorResource

@Composable
fun colorResource(res: ColorResource): Color {
    val context = LocalContext.current
    return Color(res.getColor(context))
}
