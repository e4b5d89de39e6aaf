/*
 * Draws a menu category heading as one full-width row: the label in uppercase light sans-serif
 * text and, when asked for, a small info icon button after it. Both children are centred
 * vertically, though the row itself aligns to the top. Clicks go to the caller's onInfoClicked,
 * which does nothing by default.
 */
package com.calberio.menu.menu.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.menu.R
import java.util.Locale

@Composable
fun MenuCategoryHeader(
    text: String,
    @DrawableRes icon: Int?,
    hasInfoButton: Boolean,
    modifier: Modifier = Modifier,
    onInfoClicked: () -> Unit = {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterVertically),

            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif
        )
        // The icon argument is only read in this branch, so it has no effect when hasInfoButton is
        // false.
        if (hasInfoButton) {
            IconButton(
                modifier = Modifier
                    .padding(4.dp)
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                onClick = { onInfoClicked() }
            ) {
                Icon(
                    painterResource(icon ?: R.drawable.ic_info_black_24dp),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
@Preview
fun MenuCategoryHeaderPreview() {
    // Passing null for icon previews the fallback drawable.
    MenuCategoryHeader(
        text = "Header",
        icon = null,
        hasInfoButton = true
    )
}
