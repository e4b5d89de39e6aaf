package com.calberio.design.compose.common

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Displays a [LoaderWithPill] inside the hosting container if [loading] is set to true.
 *
 * @param loading a boolean determining if the loader should be displayed
 * @param modifier a modifier to apply to the loader
 */
@Composable
fun LoaderWithPill(loading: Boolean, modifier: Modifier = Modifier) {
    // Int.MAX_VALUE iterations keep the animation looping for as long as loading stays true; it is
    // removed from composition once loading turns false.
    if (loading) {
        ISLottieAnimation(compositionRes = R.raw.anim_loader_inline_with_pill, modifier = modifier, iterations = Int.MAX_VALUE)
    }
}
/**
 * Displays a [DefaultLoader] inside the hosting container if [loading] is set to true.
 *
 * @param loading a boolean determining if the loader should be displayed
 * @param modifier a modifier to apply to the loader
 */
@Composable
fun DefaultLoader(loading: Boolean, modifier: Modifier = Modifier) {
    if (loading) {
        ISLottieAnimation(compositionRes = R.raw.anim_loader_inline, modifier = modifier, iterations = Int.MAX_VALUE)
    }
}

/**
 * A [Button] that shows a loader on its start when [loading], and that optionally hides its content accordingly.
 * @param loading a boolean indicating that the button should display a loader or not.
 * @param onClick click event triggered by the user
 * @param modifier modifier for this composable
 * @param showContentOnLoad whether or not the button's content should be displayed while the button is loading
 * @param enabled controls whether or not the button responds to touch, a disabled button will be grayed out and will not respond. Note that a disabled button will also be disabled if it's loading.
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s for this button.
 * @param elevation elevation for the button in different states.
 * @param shape defines the shape for the button
 * @param border border to draw around the button
 * @param colors [ButtonColors] that will be used to resolve the background and content color for this button in different states.
 * @param contentPadding the spacing values to apply internally between the container and the content
 * @param loader the loader to display while [loading]. Defaults to a [DefaultLoader].
 * @param content scope content to be laid out in this composable
 */
@Composable
fun LoadableButton(
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showContentOnLoad: Boolean = true,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    loader: @Composable (RowScope.() -> Unit) = { DefaultLoader(loading = loading, modifier = Modifier.aspectRatio(1f)) },
    content: @Composable RowScope.() -> Unit
) {
    // The spacer between loader and content grows to 24dp only while loading with content still
    // shown, and animates back to 0dp otherwise, so the content slides rather than jumps when the
    // loader appears or disappears.
    val animation by animateDpAsState(targetValue = (if (loading && showContentOnLoad) 24 else 0).dp)
    // A min intrinsic height bounds the row, so a loader drawn with aspectRatio(1f) takes the
    // content's height as a square instead of stretching the button.
    Button(
        onClick = onClick,
        modifier = modifier.height(IntrinsicSize.Min),
        enabled = enabled && !loading,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The loader is always invoked; the default one renders nothing unless loading, so a
        // custom loader must check loading itself or it stays visible.
        loader()
        Spacer(modifier = Modifier.width(animation))
        // Content is hidden only when loading and showContentOnLoad is false; in every other case
        // it is shown, so the button keeps just the loader while it loads.
        if ((showContentOnLoad && loading) || !loading) {
            content()
        }
    }
}

@Preview
@Composable
fun LoadableButtonPreviewNotLoading() {
    LoadableButton(
        loading = false,
        onClick = {}
    ) {
        Text(text = "This is split !")
    }
}


@Preview
@Composable
fun LoadableButtonLoading() {
    // Holds loading in state so tapping the preview in interactive mode toggles between the
    // loading and idle looks.
    val (loading, setLoading) = remember {
        mutableStateOf(true)
    }
    LoadableButton(
        loading = loading,
        onClick = { setLoading(!loading) },
        loader = {
            LoaderWithPill(loading = loading)
        },
        content = {
            Text(text = "This is split !")
        }
    )
 }
