package com.calberio.authentication.ui.profile

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.model.authentication.data.profile.ProfileCard

/**
 * The list of the profile screen: one card per ProfileCardDelegate, drawn by the delegates the
 * card delegates provide; cards compare themselves.
 */
fun profileCardAdapter(vararg delegates: AdapterDelegate<List<ProfileCard>>): AsyncListDifferDelegationAdapter<ProfileCard> =
    AsyncListDifferDelegationAdapter(
        object : DiffUtil.ItemCallback<ProfileCard>() {
            override fun areItemsTheSame(oldItem: ProfileCard, newItem: ProfileCard) = oldItem.isTheSameAs(newItem)
            override fun areContentsTheSame(oldItem: ProfileCard, newItem: ProfileCard) = oldItem.hasTheSameContentAs(newItem)
        },
        *delegates
    )
