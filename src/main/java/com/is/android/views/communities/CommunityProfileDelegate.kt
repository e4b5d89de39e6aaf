/*
 * Supplies the community card to the profile screen. getAdapterItems builds the CommunityProfile
 * from two blocking service calls. getFilter and type tie the card to this delegate, and
 * getCustomDelegates binds it to its row with the edit action.
 */
package com.`is`.android.views.communities

import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.sdk.data.commons.NoDataException
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.UserProfileCommunityBinding
import com.`is`.android.domain.network.NetworkOptions
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

/**
 * The user's community on the profile, on networks with communities: its name, and the edit icon
 * that opens the communities to join or leave. Read from the account service each time the cards
 * load (the cards run on the IO dispatcher).
 */
class CommunityProfileDelegate : ProfileCardDelegate {

    /**
     * The same value as CommunityProfile's default order.
     */
    override fun order(): Int = 2

    override suspend fun getAdapterItems(): Result<CommunityProfile> {
        // Without the communities option, the delegate returns NoDataException instead of a card.
        if (!Contents.get().network.hasOption(NetworkOptions.ENABLE_COMMUNITIES)) return Result.Error(NoDataException())
        val service = Contents.get().userService
        // execute() runs the request on the calling thread. Any thrown exception or empty body
        // ends in NoDataException.
        val user = runCatching { service.me().execute().body() }.getOrNull() ?: return Result.Error(NoDataException())
        // A missing communityId or a failed community fetch is not an error: the card still comes
        // back, with a null name that the row shows as profile_no_community.
        val community = user.communityId?.let { id -> runCatching { service.getCommunity(id).execute().body() }.getOrNull() }
        return Result.Success(CommunityProfile(name = community?.name))
    }

    override fun getFilter(item: ProfileCard): Boolean = item is CommunityProfile

    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> = listOf(
        adapterDelegateViewBinding<CommunityProfile, ProfileCard, UserProfileCommunityBinding>(
            viewBinding = { inflater, parent -> UserProfileCommunityBinding.inflate(inflater, parent, false) }
        ) {
            // Passes null where the authentication flow passes itself as the Loginable.
            binding.ivCommunityEdit.setOnClickListener { fragment.findNavController().navigate(CommunitiesFragment.newInstance(null)) }
            bind {
                binding.tvCommunityName.text = item.name ?: getString(R.string.profile_no_community)
            }
        }
    )

    override val type: KClass<CommunityProfile>
        get() = CommunityProfile::class
}
