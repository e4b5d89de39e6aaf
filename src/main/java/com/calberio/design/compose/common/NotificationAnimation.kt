/*
 * Shows a notification block: an animation from a raw resource, a centered message from a string
 * resource, then optional caller content, stacked from the top in a padded column. The preview
 * renders it inside the app theme.
 */
package com.calberio.design.compose.common

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme

/**
 * The caller's modifier is applied before the 16dp padding. The empty default for bottomContent
 * means nothing is drawn below the message.
 */
@Composable
fun NotificationAnimation(
    @RawRes compositionRes: Int,
    @StringRes messageRes: Int,
    modifier: Modifier = Modifier,
    bottomContent : @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the height is fixed here, at 100dp.
        ISLottieAnimation(
            compositionRes = compositionRes,
            modifier = Modifier
                .height(100.dp)
        )
        // fillMaxWidth lets TextAlign.Center center the message even though the column aligns its
        // children to the start.
        Text(
            text = stringResource(id = messageRes),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Drawn last, below the message, and start-aligned like the column's other children.
        bottomContent()
    }
}

@Preview
@Composable
fun ISNotificationAnimation() {
    InstantTheme {
        NotificationAnimation(
            compositionRes = R.raw.anim_permission,
            messageRes = R.string.app_name
        )
    }
}
