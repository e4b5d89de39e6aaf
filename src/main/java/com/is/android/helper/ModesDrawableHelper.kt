/*
 * Maps transport modes to their drawable icons through the getDrawable extension, where a resource
 * id of 0 stands for "no icon"; callers get 0 or null for that case instead of an error.
 */
package com.`is`.android.helper

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.model.core.data.transport.Modes
import org.koin.core.context.GlobalContext

/**
 * Icons of transport modes for the schedules lists.
 */
object ModesDrawableHelper {

    /**
     * The icon of the line's mode shown beside a departure leaving now; 0 for an unknown mode.
     */
    @JvmStatic
    @DrawableRes
    fun getDepartureNowIcon(lineMode: String?): Int =
        Modes.fromEnumNullable(lineMode)?.getDrawable() ?: 0

    /**
     * The mode's icon as a view, or null for a mode without one.
     */
    @JvmStatic
    fun getImageView(mode: Modes): ImageView? {
        // A 0 id means no icon, so no view is created for it.
        val icon = mode.getDrawable().takeIf { it != 0 } ?: return null
        // Built on the application context taken from Koin rather than on an activity, so the view
        // carries no activity theme.
        return ImageView(GlobalContext.get().get<Context>()).apply { setImageResource(icon) }
    }
}
