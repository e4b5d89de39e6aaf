/*
 * Draws a fixed-height account header for a menu: an account icon, the given text in bold and,
 * when hasLoggedInActions is true, a trailing more-options icon. A single onClick callback goes
 * either to the whole card or only to that trailing icon, depending on hasLoggedInActions, so only
 * one tap target calls it at a time.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.instantColors
import com.calberio.menu.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MenuUserHeader(
    text: String,
    hasLoggedInActions: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The card is enabled only when there are no logged-in actions, and the onClick guard repeats
    // that check, so tapping the card body never calls onClick once the trailing icon has taken
    // over that role.
    Card(
        modifier = modifier.requiredHeight(64.dp),
        enabled = hasLoggedInActions.not(),
        shape = RectangleShape,
        backgroundColor = MaterialTheme.instantColors.lightGreySurface,
        elevation = 1.dp,
        onClick = { if (hasLoggedInActions.not()) onClick() }
    ) {
        Row(Modifier.padding(horizontal = 24.dp).fillMaxHeight()) {
            Image(
                painter = painterResource(R.drawable.ic_account_circle),
                contentDescription = null,
                modifier = Modifier
                    .requiredWidth(24.dp)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) makes the text fill the space between the icons, which pushes the
            // optional trailing icon to the right edge.
            Text(
                text,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp)
            )
            // When hasLoggedInActions is true, this icon is the only way to reach onClick, because
            // the card itself is disabled then.
            if (hasLoggedInActions) {
                Image(
                    painter = painterResource(R.drawable.ic_more_vert_black_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredWidth(24.dp)
                        .clickable { onClick() }
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

@Preview
@Composable
fun MenuUserHeaderPreview() {
    // Passing true makes the preview show the trailing more-options icon.
    MenuUserHeader(text = "Jean Paul", true)
}
