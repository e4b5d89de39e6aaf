/*
 * Extension functions that turn a Transport into its display name, icon, circle drawable and
 * colors. Each one checks whether the value is a Poi or a Mode and hands the call to that wrapped
 * object's own lookup of the same kind. The functions at the end expose three of these lookups as
 * top-level functions that take the transport as an ordinary parameter.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable

import com.calberio.model.core.data.transport.Transport

fun Transport.getCapitalizedName(resources: Resources): String {
    return when (this) {
        is Transport.Poi -> {
            poi.getCapitalizedName(resources)
        }

        is Transport.Mode -> {
            mode.getCapitalizedModeName(resources)
        }

        is Transport.Step -> TODO()
    }
}

fun Transport.getDrawableCircle(context: Context): LayerDrawable? {
    return when (this) {
        is Transport.Poi -> {
            poi.getDrawableCircle(context)
        }

        is Transport.Mode -> {
            mode.getDrawableCircle(context)
        }

        is Transport.Step -> TODO()
    }
}

fun Transport.getDrawable(): Int? {
    return when (this) {
        is Transport.Poi -> {
            poi.getDrawable()
        }

        is Transport.Mode -> {
            mode.getDrawable()
        }

        is Transport.Step -> TODO()
    }
}

fun Transport.getColorRes(): Int? {
    return when (this) {
        is Transport.Poi -> {
            poi.getColorRes()
        }

        is Transport.Mode -> {
            mode.getColorRes()
        }

        is Transport.Step -> TODO()
    }
}

fun Transport.getColor(context: Context): ColorStateList {
    return when (this) {
        is Transport.Poi -> {
            poi.getColor(context)
        }

        is Transport.Mode -> {
            mode.getColor(context)
        }

        is Transport.Step -> TODO()
    }
}

/**
 * A Poi answers with its plain name resource, while a Mode answers with its mode-specific name.
 */
fun Transport.getModeName(): Int? {
    return when (this) {
        is Transport.Poi -> poi.getName()
        is Transport.Mode -> mode.getModeName()
        is Transport.Step -> TODO()
    }
}

/**
 * A Poi has no timeline color of its own, so it reuses its ordinary color resource; a Mode has a
 * separate timeline color.
 */
fun Transport.getRoadmapTimeLineColorRes(): Int? {
    return when (this) {
        is Transport.Poi -> poi.getColorRes()
        is Transport.Mode -> mode.getRoadmapTimeLineColorRes()
        is Transport.Step -> TODO()
    }
}

/* Static forms of the transport's icon and name, as the facade's callers reach them. */

@JvmName("drawableOfTransport")
fun getDrawable(transport: Transport): Int? = transport.getDrawable()

@JvmName("modeNameOfTransport")
fun getModeName(transport: Transport): Int? = transport.getModeName()

@JvmName("drawableCircleOfTransport")
fun getDrawableCircle(transport: Transport, context: Context): LayerDrawable? = transport.getDrawableCircle(context)
