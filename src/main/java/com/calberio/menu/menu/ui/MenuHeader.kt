/*
 * Shows a logo, loaded by Coil from a URL that may be null, at full width and a fixed 48dp height,
 * inside a row padded on the sides and bottom. The request uses the loader from LocalImageLoader,
 * so caching and fetching follow whatever loader the composition provides.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.calberio.menu.R

@Composable
fun MenuHeader(
    logoUrl: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The toolbar icon stands in while loading, on error and when there is no logo URL
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(logoUrl)
                .apply {
                    placeholder(R.drawable.ic_toolbar)
                    error(R.drawable.ic_toolbar)
                    // A null logoUrl is the case that fallback covers.
                    fallback(R.drawable.ic_toolbar)
                }
                .build(),
            imageLoader = LocalImageLoader.current
        )
        // A null contentDescription marks the logo as decorative for accessibility, and
        // requiredHeight keeps it at 48dp even if the parent's constraints differ.
        Image(painter = painter, contentDescription = null, modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp))
    }
}

@Composable
@Preview
internal fun MenuHeaderPreview() {
    // With a null URL, the preview shows the toolbar drawable and does no network fetch.
    MenuHeader(null)
}
