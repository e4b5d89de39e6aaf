/*
 * Draws a transport-mode icon as a Compose Image. The public overloads take either a
 * schedule-model Mode, which is converted with toLegacy, or a Modes value, plus an optional icon
 * name, commercial mode or operator brand. Every overload funnels into the private Mode, which
 * picks one painter source and applies a fixed height. When a remote image fails to load, the
 * mode's local circle drawable is shown instead.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.BucketHelper
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.toLegacy

@Composable
fun Mode(mode: Mode, modifier: Modifier = Modifier, small: Boolean = false) =
    Mode(mode.toLegacy(), iconName = null, brand = null, modifier = modifier, small = small)

/**
 * A null commercialMode gives a null iconName, so the icon falls through to the local drawable;
 * otherwise the icon named by commercialMode.iconName() is loaded remotely.
 */
@Composable
fun Mode(
    mode: Mode,
    commercialMode: CommercialMode?,
    modifier: Modifier = Modifier,
    small: Boolean = false
) =
    Mode(mode.toLegacy(), iconName = commercialMode?.iconName(), brand = null, modifier = modifier, small = small)

/**
 * The brand is passed positionally, which resolves to the public Modes-and-operator overload,
 * because the private overload expects a Modifier in second place.
 */
@Composable
fun Mode(
    mode: Mode,
    brand: AppNetwork.Operator,
    modifier: Modifier = Modifier,
    small: Boolean = false
) =
    Mode(mode.toLegacy(), brand, modifier = modifier, small = small)

@Composable
fun Mode(mode: Modes, modifier: Modifier = Modifier, small: Boolean = false) = Mode(
    mode,
    iconName = null,
    brand = null,
    modifier = modifier,
    small = small,
)

@Composable
fun Mode(
    mode: Modes,
    iconName: String,
    modifier: Modifier = Modifier,
    small: Boolean = false
) = Mode(
    mode,
    iconName = iconName,
    brand = null,
    modifier = modifier,
    small = small,
)

@Composable
fun Mode(
    mode: Modes,
    brand: AppNetwork.Operator,
    modifier: Modifier = Modifier,
    small: Boolean = false,
) = Mode(
    modes = mode,
    iconName = null,
    brand = brand,
    modifier = modifier,
    small = small,
)

/**
 * If both iconName and brand are non-null, iconName takes priority and brand is ignored.
 */
@Composable
private fun Mode(
    modes: Modes,
    modifier: Modifier = Modifier,
    iconName: String? = null,
    brand: AppNetwork.Operator? = null,
    small: Boolean = false
) {
    // For example, small = true gives an icon 20 dp tall and at least 20 dp wide; the default is
    // 32 dp for both.
    val size = if (small) 20 else 32

    // Remote icon (by name, then operator logo) falls back to the mode's local circle drawable
    val icon: Painter
    when {
        iconName != null -> {
            icon = rememberImagePainter(
                data = BucketHelper.getModeIconUrl(iconName),
                builder = {
                    error(modes.getDrawableCircle(LocalContext.current))
                }
            )
        }

        brand != null -> {
            icon = rememberImagePainter(
                data = brand.logoUrl,
                builder = {
                    error(modes.getDrawableCircle(LocalContext.current))
                }
            )
        }

        else -> {
            // With neither an icon name nor a brand, no remote load happens and the drawable is
            // painted directly.
            icon = rememberDrawablePainter(modes.getDrawableCircle(LocalContext.current))
        }
    }

    // The capitalized mode name serves as the content description for accessibility. FillHeight
    // scales the image to the fixed height while keeping its aspect ratio.
    Image(
        painter = icon,
        contentDescription = modes.getCapitalizedModeName(LocalContext.current.resources),
        modifier = modifier
            .height(size.dp)
            .defaultMinSize(minWidth = size.dp),
        contentScale = ContentScale.FillHeight
    )
}

/**
 * The two previews show the bus mode at the default size and at the small size.
 */
@Preview
@Composable
fun ModePreview() {
    Mode(Modes.BUS)
}

@Preview
@Composable
fun SmallModePreview() {
    Mode(Modes.BUS, small = true)
}
