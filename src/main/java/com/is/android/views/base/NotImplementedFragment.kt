/*
 * Builds its whole screen in code as one centred TextView, so it needs no layout file and no
 * arguments.
 */
package com.`is`.android.views.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.`is`.android.R

/**
 * Stands in a tab or page whose screen this build does not have: it only says so.
 */
class NotImplementedFragment : Fragment() {
    /**
     * The TextView itself is the root, and CENTER gravity puts the text in the middle of the size
     * the container gives it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.not_implemented)
        }
}
