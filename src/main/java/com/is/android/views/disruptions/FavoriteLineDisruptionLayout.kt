package com.`is`.android.views.disruptions

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.calberio.instantbase.model.line.Line

/**
 * A line's favourite switch: it asks its [FavoriteLineActionListener] to add or remove the line
 * and is [isToggle] while that request runs.
 */
class FavoriteLineDisruptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface FavoriteLineActionListener {
        fun onFavoriteLineAdd(view: FavoriteLineDisruptionLayout, line: Line)
        fun onFavoriteLineRemove(view: FavoriteLineDisruptionLayout, line: Line, favoriteId: String)
    }

    var isToggle = false

    /** The activity showing this layout, whose lifecycle bounds the favourite requests. */
    val activity: FragmentActivity?
        get() = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? FragmentActivity }
}
