/*
 * Inflates the default item binding using the parent for layout parameters, without attaching it
 * to the parent.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.instantbase.rocket.databinding.RocketDefaultItemBinding

val DefaultBindingFactory : (LayoutInflater, ViewGroup) -> RocketDefaultItemBinding = { inflater, root ->
    RocketDefaultItemBinding.inflate(inflater, root, false)
}
