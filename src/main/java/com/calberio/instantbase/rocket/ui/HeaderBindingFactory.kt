/*
 * Inflates the header binding using the parent for layout parameters, without attaching it to the
 * parent.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.instantbase.rocket.databinding.RocketHeaderItemBinding

val HeaderBindingFactory : (LayoutInflater, ViewGroup) -> RocketHeaderItemBinding = { inflater, root ->
    RocketHeaderItemBinding.inflate(inflater, root, false)
}
