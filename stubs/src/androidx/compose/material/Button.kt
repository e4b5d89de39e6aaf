// Stand-in for androidx.compose.material (compose material), which is not served here: Button,
// OutlinedButton and TextButton, drawn by material3's buttons in this package's colours, shapes,
// elevation and button text style.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Background and content colours of a button, enabled and disabled. */
@Immutable
class ButtonColors internal constructor(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color
) {
    internal fun toMaterial3() = androidx.compose.material3.ButtonColors(
        backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor
    )
}

/** Shadow elevation of a button in each of its states. */
@Immutable
class ButtonElevation internal constructor(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val focusedElevation: Dp,
    private val hoveredElevation: Dp,
    private val disabledElevation: Dp
) {
    @Composable
    internal fun toMaterial3() = androidx.compose.material3.ButtonDefaults.buttonElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation
    )
}

object ButtonDefaults {
    /** Padding between a button's edges and its content. */
    val ContentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)

    /**
     * This stub makes it internal, whereas compose material's ButtonDefaults exposes
     * TextButtonContentPadding publicly.
     */
    internal val TextButtonContentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)

    /** A contained button: 2dp at rest, raised to 8dp while pressed, flat when disabled. */
    @Composable
    fun elevation(): ButtonElevation = ButtonElevation(2.dp, 8.dp, 4.dp, 4.dp, 0.dp)

    /** Colours of a contained button filled with [backgroundColor]. */
    @Composable
    fun buttonColors(backgroundColor: Color = MaterialTheme.colors.primary): ButtonColors {
        // Only the background can be chosen here. Compose material's buttonColors also takes the
        // content colour and both disabled colours, defaulting to the values below.
        val colors = MaterialTheme.colors
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColorFor(backgroundColor),
            disabledBackgroundColor = colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface),
            disabledContentColor = colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
    }

    /** Colours of an outlined button: its content in [contentColor] over the surface. */
    @Composable
    fun outlinedButtonColors(contentColor: Color = MaterialTheme.colors.primary): ButtonColors {
        val colors = MaterialTheme.colors
        return ButtonColors(
            backgroundColor = colors.surface,
            contentColor = contentColor,
            disabledBackgroundColor = colors.surface,
            disabledContentColor = colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
    }

    /** Colours of a text button: its content in [contentColor], no background. */
    @Composable
    fun textButtonColors(contentColor: Color = MaterialTheme.colors.primary): ButtonColors =
        ButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        )
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // The button is drawn by material3's Button, so its minimum size is material3's, not compose
    // material's 64 by 36 dp.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors.toMaterial3(),
        elevation = elevation?.toMaterial3(),
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        ProvideTextStyle(MaterialTheme.typography.button) { content() }
    }
}

/**
 * Compose material's OutlinedButton also accepts enabled, interactionSource, elevation, shape and
 * contentPadding. This stub leaves them at Button's defaults, with no elevation.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f)),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        border = border,
        colors = colors,
        content = content
    )
}

/**
 * This stub takes only onClick, colors and content. Compose material's TextButton also accepts a
 * modifier, an enabled flag, a shape, a border and padding.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        elevation = null,
        colors = colors,
        contentPadding = ButtonDefaults.TextButtonContentPadding,
        content = content
    )
}
