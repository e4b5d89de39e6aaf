/*
 * A switch built in code, inside a padded frame on the theme's background colour, that bind()
 * connects to a FavoriteLineDisruptionViewModel. A tap asks the view model to add or remove the
 * line, and the view model's live data then drive the switch's checked and enabled states, its
 * dialogs and its toasts. favoriteId is the shared state: it is read from the refreshed favourites
 * list, and it decides whether the next tap removes or adds. Each add or remove event triggers a
 * new refresh, which updates favoriteId in turn.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel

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

    /**
     * Set on each tap of the switch; nothing in this layout clears it.
     */
    var isToggle = false

    /** The activity showing this layout, whose lifecycle bounds the favourite requests. */
    val activity: FragmentActivity?
        get() = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? FragmentActivity }

    private val switch = SwitchCompat(context).apply { setText(R.string.favorite_line_alerts) }
    /**
     * Null means the line is not among the favourites; a non-null value is the id that the removal
     * request needs.
     */
    private var favoriteId: String? = null

    init {
        // Converts sixteen density-independent pixels to pixels. At density 2.0 this gives 32, so
        // the sides get 32 pixels and the top and bottom get 16.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        val background = TypedValue()
        // Resolves the theme's colorBackground with references followed, and its data is then used
        // directly as the frame's colour.
        context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        setBackgroundColor(background.data)
        addView(switch, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows whether [line] is a favourite, as [viewModel] reads it, and hands the user's taps to it
     * while [owner] lives: its confirmations show as a dialog, its errors as a toast.
     */
    fun bind(owner: LifecycleOwner, line: Line, viewModel: FavoriteLineDisruptionViewModel) {
        // Each bind replaces the click listener, so only the latest line and view model receive
        // the taps.
        switch.setOnClickListener {
            isToggle = true
            // The switch has already flipped when this runs; the favourites and toggling observers
            // set it back to the real state afterwards.
            favoriteId?.let { viewModel.onFavoriteLineRemove(this, line, it) } ?: viewModel.onFavoriteLineAdd(this, line)
        }
        // A resource without data leaves favoriteId as it was, while a list that lacks this line's
        // id clears it to null.
        viewModel.favoriteLines.observe(owner) { resource ->
            resource?.data?.let { favorites -> favoriteId = favorites.firstOrNull { it.id == line.id }?.favoriteId }
            switch.isChecked = favoriteId != null
        }
        viewModel.favoriteTogglingInProgress.observe(owner) { inProgress ->
            switch.isEnabled = !inProgress
            // a refused request leaves the switch as the favourites are
            if (!inProgress) switch.isChecked = favoriteId != null
        }
        viewModel.displayDialog.observe(owner) { dialog ->
            AlertDialog.Builder(context).setTitle(dialog.title).setMessage(dialog.message).setPositiveButton(android.R.string.ok, null).show()
        }
        viewModel.displayToast.observe(owner) { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        // After an add or remove the favourites are reloaded, which is how favoriteId picks up the
        // new id or becomes null.
        viewModel.favoriteLineAdded.observe(owner, EventObserver { viewModel.refreshFavoriteLines() })
        viewModel.favoriteLineRemoved.observe(owner, EventObserver { viewModel.refreshFavoriteLines() })
        // Starts the first load, so the switch shows the line's state before any tap.
        viewModel.refreshFavoriteLines()
    }
}
