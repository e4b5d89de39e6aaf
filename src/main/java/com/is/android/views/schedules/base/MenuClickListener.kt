/*
 * Callback that row holders call with the clicked menu view and row position.
 */
package com.`is`.android.views.schedules.base

import android.view.View

interface MenuClickListener {
    fun onMenuClick(view: View, adapterPosition: Int)
}
