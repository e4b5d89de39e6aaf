/*
 * Adapter for the useful links list. `update` replaces the whole list, and each bound row sets its
 * data binding variable and a click listener. The listener builds an intent for the link and
 * starts it from the button's context.
 */
package com.`is`.android.views.usefullinks

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.databinding.UsefulLinkItemListBinding
import com.`is`.android.views.base.BaseContentWebViewActivity

/**
 * Rows of useful links: title, description and a button that opens the link, in the app's web
 * view or, when the link asks for it (open method "external"), in the browser.
 */
class UsefulLinkAdapter : RecyclerView.Adapter<UsefulLinkAdapter.ViewHolder>() {

    private var links: List<UsefulLink> = emptyList()

    fun update(links: List<UsefulLink>) {
        this.links = links
        // Redraws every row; no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(UsefulLinkItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(links[position])

    class ViewHolder(private val binding: UsefulLinkItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(link: UsefulLink) {
            binding.item = link
            // Applies the binding now, so a recycled row never shows the previous link's text.
            binding.executePendingBindings()
            // Set again on each bind; it replaces the earlier listener and captures the current
            // link.
            binding.moreInfoAction.setOnClickListener {
                val context = it.context
                // The comparison ignores case, so "EXTERNAL" also opens the browser; any other
                // value uses the in-app web view.
                val intent = if (link.openMethod.equals("external", ignoreCase = true)) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                } else {
                    // An explicit intent, passing the URL and title as extras.
                    Intent(context, BaseContentWebViewActivity::class.java)
                        .putExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL, link.url)
                        .putExtra(Feature.InstantBase.BaseContentWebView.INTENT_TITLE_STRING, link.title)
                }
                context.startActivity(intent)
            }
        }
    }
}
