/*
 * Shows the guidance card in the IDE preview, inside the app theme, using the shared sample
 * lambda.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun GuidanceCardPreview() {
    InstantTheme(content = ComposableLambdas.GuidanceWidgetKt.lambda_1)
}
