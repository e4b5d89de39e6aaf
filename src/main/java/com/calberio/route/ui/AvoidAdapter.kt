/*
 * Builds the list adapter for avoidable items, with one delegate for lines and one for stops,
 * picked by the item's subtype, and AvoidDiff deciding list updates. Line rows show a mode icon
 * and a line badge loaded through LineIconLoader, while stop rows show only the stop name. Both
 * kinds of row pass a tap on their root layout to the caller's onItemClicked.
 */
package com.calberio.route.ui

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.route.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.databinding.AvoidItemLineBinding
import com.calberio.route.databinding.AvoidItemStopBinding
import com.`is`.android.sharedextensions.parseColor

/**
 * The context supplies the LayoutInflater given to build and is also kept by the line delegate for
 * drawables and badge loading.
 */
fun avoidAdapter(context: Context, onItemClicked: (AvoidItem) -> Unit): AsyncListDifferDelegationAdapter<AvoidItem> =
    AdapterBuilder<AvoidItem>().apply {
        diffCallback(AvoidDiff)

        // The two match checks test different subtypes, so no item matches both delegates.
        withView(avoidLine(context, onItemClicked))
        withView(avoidStop(onItemClicked))
    }.build(LayoutInflater.from(context))

private fun avoidLine(
    context: Context,
    onItemClicked: (AvoidItem) -> Unit,
) = AdapterDelegateBuilder<AvoidItem.AvoidLine, AvoidItem, AvoidItemLineBinding>().apply {
    whenViewMatches { it is AvoidItem.AvoidLine }
    bindBinding { inflater, view ->
        AvoidItemLineBinding.inflate(inflater, view, false)
    }
    bindLayout { item, view, _ ->
        view.modeIcon.setImageDrawable(item.mode.getDrawableCircle(context))

        // The badge is built from the item's id, image name, timestamp, name and two colours, each
        // colour parsed with networkPrimaryColor passed to parseColor.
        LineIconLoader.getInstance().loadLineDrawable(
            context = context,
            lineId = item.id,
            lineImageTimestamp = item.imageTimestamp,
            lineImageName = item.imageName,
            backgroundColor = item.lineColor.parseColor(R.color.networkPrimaryColor),
            lineTextColor = item.lineTextColor.parseColor(R.color.networkPrimaryColor),
            lineNumber = item.name,
            imageView = view.lineIcon,
        )
    }
    bindEvents { item, view ->
        view.rootLayout.setOnClickListener {
            // Because item() is called inside the listener, the item is read when the tap happens,
            // not when the row is bound.
            onItemClicked(item())
        }
    }
}

private fun avoidStop(onItemClicked: (AvoidItem) -> Unit) =
    AdapterDelegateBuilder<AvoidItem.AvoidStop, AvoidItem, AvoidItemStopBinding>().apply {
        whenViewMatches { it is AvoidItem.AvoidStop }
        bindBinding { inflater, view ->
            AvoidItemStopBinding.inflate(inflater, view, false)
        }
        bindLayout { item, view, _ ->
            view.stopName.text = item.name
        }
        bindEvents { item, view ->
            view.rootLayout.setOnClickListener {
                onItemClicked(item())
            }
        }
    }
