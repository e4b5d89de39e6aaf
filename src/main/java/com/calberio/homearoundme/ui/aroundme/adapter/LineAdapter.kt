/*
 * Builds a RecyclerView adapter for a list of Transport items with two row kinds: a line row
 * filled by data binding, and a "more lines" row that shows a generated icon. Each item goes to
 * the delegate whose type check it matches. List updates are diffed off the main thread through
 * TransportLineDiff. Both row kinds call the same argument-less callback, so the caller cannot
 * tell which row was tapped.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineMoreLinesBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBinding
import com.`is`.android.sharedextensions.getCompatColor

internal fun linesAdapter(context: Context, onClickListener: () -> Unit): AsyncListDifferDelegationAdapter<Transport> {
    val layoutInflater = LayoutInflater.from(context)

    // The diff callback and both delegates are registered before build, which inflates rows with
    // the inflater from the given context.
    return AdapterBuilder<Transport>().apply {
        diffCallback(TransportLineDiff)
        withDataView(lineDelegate(onClickListener))
        withView(moreLineDelegate(onClickListener))
    }.build(layoutInflater)
}

private fun lineDelegate(onClickListener: () -> Unit) =  AdapterDelegateDataBuilder<Transport.Line, Transport, AroundMeBottomSheetItemLineStopPointLinesBinding>().apply {
    whenViewMatches {
        it is Transport.Line
    }
    bindBinding { inflater, parent ->
        AroundMeBottomSheetItemLineStopPointLinesBinding.inflate(inflater, parent, false)
    }
    // Sets the whole Transport.Line as the layout's data-binding variable, so the layout's own
    // expressions draw the line.
    bindLayout { item, binding, _ ->
        binding.line = item
    }
    bindEvents { _, binding ->
        binding.root.setOnClickListener {
            onClickListener()
        }
    }
}

private fun moreLineDelegate(onClickListener: () -> Unit) =  AdapterDelegateBuilder<Transport.MoreLine, Transport, AroundMeBottomSheetItemLineMoreLinesBinding>().apply {
    whenViewMatches {
        it is Transport.MoreLine
    }
    bindBinding { inflater, parent ->
        AroundMeBottomSheetItemLineMoreLinesBinding.inflate(inflater, parent, false)
    }
    // The item is ignored, so every "more lines" row looks the same; the drawable is rebuilt on
    // each bind from grey_dark, white and the text "...".
    bindLayout { _, binding, _ ->
        binding.lineIcon.setImageDrawable(LineIconLoader.instance.getLineCustomDrawable(binding.root.context, binding.root.context.getCompatColor(R.color.grey_dark), Color.WHITE, "..."))
    }
    bindEvents { _, binding ->
        binding.root.setOnClickListener {
            onClickListener()
        }
    }
}
