/*
 * Binds a ride-sharing ad row. It sets the binding's data variable, writes the item's name as the
 * title and the capitalised ride-sharing mode name as the description, then loads the icon. The
 * icon load is queued with Coil, so the image arrives after this call returns.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding
import com.calberio.model.core.data.transport.Modes

internal class AroundMeAdapterRideSharingAdDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingAd, AroundMeBottomSheetItemRideSharingAdBinding>,
) : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
        holder.binding.data = holder.item
        holder.binding.title.text = holder.item.name
        holder.binding.description.text = Modes.RIDESHARING.getCapitalizedModeName(holder.binding.icon.context.resources)

        with(holder.binding.icon) {
            // The image at the item's URL is cropped to a circle; if it fails to load, the
            // ride-sharing circle drawable is shown instead.
            val imageRequest = ImageRequest.Builder(context)
                .data(holder.item.imageUrl)
                .target(this)
                .error(Modes.RIDESHARING.getDrawableCircle(holder.binding.icon.context))
                .transformations(CircleCropTransformation())
                .build()

            context.imageLoader.enqueue(imageRequest)
        }
    }
}
