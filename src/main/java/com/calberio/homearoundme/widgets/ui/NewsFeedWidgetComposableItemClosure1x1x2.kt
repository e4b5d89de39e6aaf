/*
 * Renders one news item as a vertical card: a cropped image whose size follows the screen width,
 * then a title, subtitle and description, each clipped with an ellipsis. The class is a composable
 * function value holding a NewsFeedWidget.News, so a caller can pass it wherever a @Composable ()
 * -> Unit is expected and invoke it during composition.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/**
 * Reads nothing but the wrapped item and composition locals, so the same instance draws the same
 * content each time it is invoked.
 */
internal class NewsFeedWidgetComposableItemClosure1x1x2(private val newsItem: NewsFeedWidget.News) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 16dp bottom padding is the gap that separates this card from whatever is laid out
        // below it.
        Column(
            modifier = Modifier
                .padding(
                    bottom = 16.dp
                ),
        ) {
            val newsItem = newsItem

            // Density converts between dp and px, both for the width below and for the image size.
            val density = LocalDensity.current
            val configuration = LocalConfiguration.current
            // Image spans the screen width minus 60dp, with a 16:9 ratio
            val screenWidth = density.run {
                (configuration.screenWidthDp.dp - 60.dp).toPx()
            }

            // The px width is turned back into dp, so a 400dp screen gives a 340dp wide image that
            // is 340 * 9 / 16 = 191.25dp tall, and Crop fills that box whatever the source aspect
            // ratio.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(newsItem.imageUrl)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.size(
                    width = density.run { screenWidth.toDp() },
                    height = density.run { (screenWidth * 9 / 16).toDp() }
                ),
                contentScale = ContentScale.Crop
            )
            // The title keeps to one line and sits 16dp below the image.
            Text(
                text = newsItem.title,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2,
            )
            // Has no top padding, so it sits directly under the title, bold over the caption
            // style.
            Text(
                text = newsItem.subTitle,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                ),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
            // Shows up to four lines before the ellipsis.
            Text(
                text = newsItem.description,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
