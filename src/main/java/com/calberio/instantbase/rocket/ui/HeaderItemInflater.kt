/*
 * Returns a layout inflater built from the parent view's context.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup

val HeaderItemInflater: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
