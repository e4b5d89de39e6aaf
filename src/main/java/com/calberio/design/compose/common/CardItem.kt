/*
 * Draws a clickable list row as a Material card, plus a placeholder version for loading states.
 * Both are laid out as a left slot, a weighted text column and a right slot. CardItem and
 * CardItemShimmer share the same minimum height and inner padding constants, so a placeholder
 * takes roughly the space of a loaded row. The shimmer variant replaces the text with bars painted
 * with ComposeShimmerBrush and takes no click handler.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calberio.design.compose.ui.ComposeShimmerBrush
import com.calberio.design.compose.ui.InstantTheme

/**
 * Constants
 */
private val cardMinHeight = 62.dp
/**
 * Inner padding on all four sides of the row; with the 62.dp minimum height this leaves 30.dp of
 * content height before the card grows past its minimum.
 */
private val cardContentPadding = 16.dp

/**
 * Card Item composable
 * This composable represent one item
 * of a list
 *
 * @param title title of item
 * @param onClick called when the card is clicked
 * @param subTitle subtitle of item
 * @param titleStyle style of title
 * @param subTitleStyle style of subtitle
 * @param elevation of card
 * @param modifier compose modifier
 * @param leftContent composable to display left of item
 * @param rightContent composable to display right of item */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.typography.subtitle1,
    subTitle: String? = null,
    subTitleStyle: TextStyle = MaterialTheme.typography.body1,
    elevation: Dp = 1.dp,
    leftContent: (@Composable () -> Unit) = { },
    rightContent: (@Composable () -> Unit) = {
        Image(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_right_arrow)),
            contentDescription = "Right arrow"
        )
    }
) {
    // The caller's modifier comes first in the chain, then the minimum height and full width; the
    // card can grow taller than 62.dp when the title or subtitle wraps.
    Card(
        modifier = modifier
            .defaultMinSize(minHeight = cardMinHeight)
            .fillMaxWidth(),
        elevation = elevation,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(cardContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            leftContent()

            // Weight 1 gives the text column all the width left after leftContent and rightContent
            // are measured, so long text is ellipsized instead of pushing the right slot out of
            // the row.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Titles longer than two lines are cut with an ellipsis.
                Text(
                    text = title,
                    style = titleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Only a non-null subtitle adds a second Text; the explicit 12.sp fontSize
                // overrides any size in subTitleStyle, so only the style's other attributes take
                // effect.
                if (subTitle != null) {
                    Text(
                        text = subTitle,
                        fontSize = 12.sp,
                        style = subTitleStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }

            // By default this is the arrow vector; passing an empty lambda removes it.
            rightContent()
        }
    }
}

/**
 * Mirrors CardItem's layout without text or click handling; subTitle chooses whether a second,
 * thinner bar appears, matching a CardItem that has a subtitle.
 */
@Composable
fun CardItemShimmer(
    modifier: Modifier = Modifier,
    subTitle: Boolean = false,
    leftContent: (@Composable () -> Unit) = { },
    rightContent: (@Composable () -> Unit) = { }
) {
    // The 8.dp padding follows the minimum-height and width modifiers in the chain, so the 62.dp
    // minimum is measured including this outer padding.
    Card(
        modifier = modifier
            .defaultMinSize(minHeight = cardMinHeight)
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(cardContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            leftContent()

            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 16.dp-high bar stands in for the title across the full column width.
                Spacer(
                    modifier = Modifier
                        .background(ComposeShimmerBrush())
                        .height(16.dp)
                        .fillMaxWidth()
                )

                if (subTitle) {
                    // A 1.dp gap separates the title bar from the 12.dp subtitle bar.
                    Spacer(modifier = Modifier.size(1.dp))
                    Spacer(
                        modifier = Modifier
                            .background(ComposeShimmerBrush())
                            .height(12.dp)
                            .fillMaxWidth()
                    )
                }
            }

            // Both slots default to empty here, so only the bars show unless callers pass
            // placeholder slot content.
            rightContent()
        }
    }
}

/**
 * Preview with a sample title and a letter badge on the left; no subtitle is given, so only the
 * title line renders.
 */
@Preview
@Composable
fun CardItemPreview() {
    InstantTheme {
        CardItem(
            title = "1005",
            modifier = Modifier.padding(8.dp),
            onClick = { },
            leftContent = { DefaultLetterLine("1H", modifier = Modifier.padding(end = 16.dp)) },
            rightContent = {
                Image(
                    painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_right_arrow)),
                    contentDescription = "Right arrow"
                )
            }
        )
    }
}

/**
 * Preview with the subtitle bar on and the right arrow tinted with onSurface at overlay alpha,
 * dimming it to suit a placeholder.
 */
@Preview
@Composable
fun CardItemShimmerPreview() {
    InstantTheme {
        CardItemShimmer(
            subTitle = true,
            leftContent = { LetterLineShimmer(modifier = Modifier.padding(end = 16.dp)) },
            rightContent = {
                Image(
                    painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_right_arrow)),
                    contentDescription = "right_image",
                    colorFilter = ColorFilter.tint(
                        MaterialTheme.colors.onSurface
                            .copy(alpha = ContentAlpha.overlay)
                    )
                )
            }
        )
    }
}
