/*
 * Supplies the pass-row delegate's LayoutInflater, taken from the parent's context.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object SubscriptionValueInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
