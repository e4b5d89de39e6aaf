/*
 * Binds one CommunityModel to a list row, creating the view binding once per holder so that reused
 * rows skip the view lookups.
 */
package com.`is`.android.views.communities

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.CommunityItemBinding

/**
 * A community of the list: its name, and a check when the user is a member.
 */
class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = CommunityItemBinding.bind(view)

    fun bind(model: CommunityModel) {
        binding.cardCommunityTxt.text = model.community.name
        // When the user is not a member, the check is hidden with GONE, not just made invisible.
        binding.checkButton.isVisible = model.userHasThisCommunity()
    }
}
