// Stand-in for com.kennyc:multistateview, which is not served here: a frame that shows either its
// content or the view of one other state. The error, empty and loading views are layouts named by
// the attributes app:msv_errorView, app:msv_emptyView and app:msv_loadingView
// (src/main/res/values/attrs_libstubs.xml); app:msv_viewState sets the state shown first.
package com.kennyc.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.`is`.android.R

class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = SparseArray<View>()
    private var viewState = VIEW_STATE_CONTENT

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0)
        val inflater = LayoutInflater.from(context)
        listOf(
            VIEW_STATE_ERROR to R.styleable.MultiStateView_msv_errorView,
            VIEW_STATE_EMPTY to R.styleable.MultiStateView_msv_emptyView,
            VIEW_STATE_LOADING to R.styleable.MultiStateView_msv_loadingView
        ).forEach { (state, attr) ->
            val layout = a.getResourceId(attr, 0)
            if (layout != 0) stateViews.put(state, inflater.inflate(layout, this, false))
        }
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT)
        a.recycle()
        for (i in 0 until stateViews.size()) super.addView(stateViews.valueAt(i), -1, stateViews.valueAt(i).layoutParams)
        showState()
    }

    /** Children added from the layout are the content. */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child.visibility = if (viewState == VIEW_STATE_CONTENT) View.VISIBLE else View.GONE
    }

    /** Shows the view of [state] (one of the VIEW_STATE_ constants) and hides the others. */
    fun setViewState(state: Int) {
        // A state that has no view hides every child here, with no animation; MultiStateView
        // itself throws NullPointerException when told to show a state whose view it lacks.
        viewState = state
        showState()
    }

    /** The view shown in [state]: the content view, or the view the layout named for the state. */
    fun getView(state: Int): View? =
        if (state == VIEW_STATE_CONTENT) contentViews().firstOrNull() else stateViews.get(state)

    private fun contentViews() = (0 until childCount).map(::getChildAt).filter { stateViews.indexOfValue(it) < 0 }

    private fun showState() {
        contentViews().forEach { it.visibility = if (viewState == VIEW_STATE_CONTENT) View.VISIBLE else View.GONE }
        for (i in 0 until stateViews.size()) {
            stateViews.valueAt(i).visibility = if (stateViews.keyAt(i) == viewState) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val VIEW_STATE_CONTENT = 0
        const val VIEW_STATE_ERROR = 1
        const val VIEW_STATE_EMPTY = 2
        const val VIEW_STATE_LOADING = 3
    }
}
