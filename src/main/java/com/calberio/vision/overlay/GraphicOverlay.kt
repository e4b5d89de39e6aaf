package com.calberio.vision.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview on which a vision processor shows its results.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
