/*
 * Draws a placeholder card for one section: a full-width row holding the section's icon followed
 * by its title. The card is inset 16 dp from both sides. The content depends only on the section
 * passed in, not on the LazyItemScope.
 */
package com.calberio.homearoundme.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.util.stringResource
import com.calberio.model.feature.homearoundme.PlaceHolderSection

/**
 * Card showing the icon and title of a [PlaceHolderSection] in a row.
 */
internal class HomeWidgetsFragmentPlaceholderSectionClosure(
    private val section: PlaceHolderSection
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        item: LazyItemScope
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            val centerVertically = Alignment.CenterVertically
            // The row is at least 96 dp tall even when its content is smaller. The icon takes 48
            // dp plus 16 dp padding above and below, 80 dp in all, so placeholders share the same
            // minimum height. A two-line title can still make the row taller.
            val modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 96.dp)

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = centerVertically
            ) {
                // With a null contentDescription, accessibility services skip the icon and rely on
                // the title text.
                Image(
                    painter = painterResource(id = section.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(48.dp)
                )

                // The title has 16 dp end padding to match the icon's padding, and alpha 0.6 shows
                // it at 60% opacity. Text beyond two lines is cut off.
                Text(
                    text = stringResource(section.title),
                    fontStyle = FontStyle.Italic,
                    fontSize = 12.sp,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .alpha(0.6f)
                )
            }
        }
    }

}
