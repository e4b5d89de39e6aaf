/*
 * Fills one plan row from the holder's item: an info line built from the URL extension, size and
 * last-modified month, the plan label, and the action icon. The download state switches between
 * two views. While downloading, the action icon fades out, and only when the fade ends is it
 * swapped for the progress view. Otherwise the progress view is hidden and the icon fades back in.
 * The holder is the only state read or changed, and the list passed to invoke is never read.
 */
package com.calberio.feature.transport.networkplans.ui

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.PlanSingleItemBinding
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.`is`.android.sharedextensions.asTimestampToDate
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Locale

internal class NetworkPlansAdapterPlanDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<NetworkPlan.PlanItem, PlanSingleItemBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        // Keeps the text after the last dot, so "plans/map.pdf" gives "pdf". A URL with no dot
        // yields the whole URL, because split returns at least one element.
        val fileFormat = holder.item.plan.url.split(".").lastOrNull()

        // Sizes below 1 MB are shown in kilobytes, larger ones in megabytes
        val size = holder.item.plan.sizeInMb
            ?.let { value -> (value * 1000).toInt() }
            ?.let { value ->
                if (value in 0..999) {
                    // Example: 0.25 MB becomes 250 and is shown as kilobytes. Fractions are
                    // truncated, so 0.9995 MB becomes 999 and still counts as kilobytes.
                    holder.getString(R.string.size_kilobytes, "$value")
                } else {
                    // The !! holds because this branch is reached only through a let on a non-null
                    // sizeInMb. Here 1.5 MB (1500) shows the original 1.5.
                    holder.getString(R.string.size_megabytes, holder.item.plan.sizeInMb!!)
                }
            } ?: holder.getString(R.string.empty)

        // Gives the full month name and year in the device's default locale, or null when
        // lastModifiedAt is null.
        val date = holder.item.plan.lastModifiedAt
            ?.asTimestampToDate()
            ?.let { SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(it) }

        // The view swap waits for the fade-out's end action, so the progress view appears only
        // after the icon has faded.
        if (holder.item.isDownloading) {
            holder.binding.planSingleItemDownloadOrView
                .animate()
                .alpha(0f)
                .withEndAction {
                    showDownloading(holder)
                }
        } else {
            // Undoes both steps of the downloading path: visibility is restored first, so the
            // alpha fade back to 1 can be seen.
            holder.binding.planSingleItemDownloading.visibility = View.GONE
            holder.binding.planSingleItemDownloadOrView.apply {
                visibility = View.VISIBLE
            }.animate()
                .alpha(1f)
        }

        // A null saved file name selects the download icon. Any other value selects the view icon.
        holder.binding.planSingleItemDownloadOrView.apply {
            setImageResource(
                if (holder.item.plan.savedFileName == null)
                    R.drawable.ic_baseline_vertical_align_bottom_24
                else
                    R.drawable.ic_baseline_visibility_24
            )
        }

        // listOfNotNull drops missing parts, so a null extension or date leaves no dangling " - "
        // separator.
        holder.binding.planSingleItemInfo.text = listOfNotNull(
            fileFormat?.uppercase(Locale.getDefault()), size.setNullIfBlank(), date.setNullIfBlank()
        ).joinToString(" - ")

        holder.binding.planSingleItemName.text = holder.item.plan.label
    }

    /**
     * This runs only from the fade-out end action.
     */
    private fun showDownloading(holder: AdapterDelegateViewBindingViewHolder<NetworkPlan.PlanItem, PlanSingleItemBinding>) {
        holder.binding.planSingleItemDownloadOrView.visibility = View.GONE
        holder.binding.planSingleItemDownloading.visibility = View.VISIBLE
    }
}
