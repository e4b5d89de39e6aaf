package com.calberio.authentication.ui.profile.display

import android.os.Bundle
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationProfileFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.profile.profileCardAdapter
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This fragment displays the user profile cards from [UserProfileViewModel]
 */
internal class UserProfileFragment : AuthenticationBaseFragment<AuthenticationProfileFragmentBinding, UserProfileViewModel>(
    R.layout.authentication_profile_fragment,
    true
) {

    // Shared with the parent fragment
    override val viewModel: UserProfileViewModel by lazy { requireParentFragment().getViewModel<UserProfileViewModel>() }
    /**
     * Only assigned in onViewCreated, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AsyncListDifferDelegationAdapter<ProfileCard>

    override fun UserProfileViewModel.registerUI() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model shared with the parent fragment outlives it.
        viewModel.profileCards.observe(viewLifecycleOwner) {
            adapter.items = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootScrollView.setBottomScrollingInsets()

        // The adapter must exist before loadProfileCards runs and before the profileCards observer
        // receives items. The cast throws if this fragment is not a NavigationFragment.
        adapter = profileCardAdapter(*viewModel.getProfileDelegates(this as NavigationFragment).toTypedArray())

        binding.profileCardsRecycler.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so returning to this screen (from a screen of the navigation or
        // from another activity, such as the vehicle screen) requests the cards again.
        viewModel.loadProfileCards()
    }
}
