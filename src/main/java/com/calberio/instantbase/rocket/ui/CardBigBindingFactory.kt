/*
 * Inflates the big card binding using the parent for layout parameters, without attaching it to
 * the parent.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.instantbase.rocket.databinding.RocketCardBigItemBinding

val CardBigBindingFactory : (LayoutInflater, ViewGroup) -> RocketCardBigItemBinding = { inflater, root ->
    RocketCardBigItemBinding.inflate(inflater, root, false)
}
