/*
 * Shows the user profile as a tabbed pager, with a photo-and-name header bound to the view model
 * inside the toolbar, and an options menu for logout, account deletion and password editing.
 * onCreate turns on the menu and sets the pager layout, hasToolbar builds the header, and
 * onViewCreated subscribes to the view model's account-deleted and error events. Which menu items
 * and which tabs appear depends on boolean resources and on the view model's wallet and loyalty
 * checks. Logout and deletion reach the view model only after the user confirms a dialog.
 */
package com.calberio.authentication.ui.profile.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes

import com.calberio.authentication.R
import com.calberio.authentication.databinding.UserPhotoNameViewBinding
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment
import com.calberio.core.util.Feature
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.design.tools.alert
import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class UserProfileTabFragment : UserProfileFragment() {

    private val viewModel: UserProfileViewModel by viewModel()
    private val tagManager: SDKTagManager by inject()

    /**
     * Assigned only in hasToolbar, so reading it before the toolbar options are requested throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfoView: View

    override fun hasToolbar(): ToolbarOptions {
        // Every call inflates a fresh header and overwrites userInfoView with it.
        userInfoView = setUserHeaderView(LayoutInflater.from(requireContext()))
        return ToolbarOptions(title = getString(R.string.user_profile_title), customView = userInfoView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setLayout(setPagerView())
    }

    open fun setUserHeaderView(inflater: LayoutInflater): View {
        return UserPhotoNameViewBinding.inflate(inflater).apply {
            // Without a lifecycle owner, data binding does not observe LiveData, so the name and
            // photo would not update.
            lifecycleOwner = this@UserProfileTabFragment
            this.viewModel = this@UserProfileTabFragment.viewModel
        }.root
    }

    /**
     * Subclasses can override this to supply a different pager layout.
     */
    open fun setPagerView() = R.layout.user_profile_tab_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here ties the observers to viewLifecycleOwner, so they are removed when the
        // view is destroyed and added again if it is recreated.
        viewModel.registerUI()
    }

    private fun UserProfileViewModel.registerUI() {
        accountDeletedEvent.observeEvent(viewLifecycleOwner) {
            val context = this@UserProfileTabFragment.context
            // If the fragment is detached when the event arrives, the event is consumed with no
            // toast and no navigation.
            if (context != null) {
                Toast.makeText(context, R.string.user_profile_deleted_account, Toast.LENGTH_SHORT)
                    .show()
                // With mandatory login, the screen is replaced by the authentication feature's
                // main class so the user cannot stay signed out; otherwise the app just goes back.
                if (context.resources.getBoolean(R.bool.has_login_mandatory)) {
                    findNavController().replace(
                        Feature.Authentication.getMainClass(context)
                    )
                } else {
                    findNavController().popBack()
                }
            }
        }
        showErrorEvent.observeEvent(viewLifecycleOwner) { message ->
            val context = this@UserProfileTabFragment.context
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.user_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        with(menu) {
            val size = menu.size()
            // Only the delete and password items are changed; all other items keep the visibility
            // set in the menu resource.
            repeat(size) {
                val item = menu.getItem(it)
                if (item.itemId == R.id.delete_cpt) {
                    item.isVisible = requireContext().resources.getBoolean(R.bool.has_deletable_account)
                }
                if (item.itemId == R.id.edit_password) {
                    item.isVisible = requireContext().resources.getBoolean(R.bool.has_keycloak_authent)
                }
            }
        }
    }

    /**
     * Returns true for the three handled ids so the event stops here, and passes any other item to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == R.id.logout -> {
            confirmLogout()
            true
        }
        item.itemId == R.id.delete_cpt -> {
            confirmDeleteCpt()
            true
        }
        item.itemId == R.id.edit_password -> {
            editPassword()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun editPassword() {
        findNavController().navigate(
            KeycloakUserProfileFragment.newInstance(KeycloakProfileMode.PASSWORD_EDIT)
        )
    }

    private fun confirmDeleteCpt() {
        // When the fragment has no activity, alert is never called and no dialog appears.
        activity?.alert {
            setTitleResource(R.string.user_profile_delete_account_alert)
            setMessageResource(R.string.user_profile_delete_account_alert_message)
            positiveButton(R.string.yes) {
                viewModel.delete()
            }
            negativeButton(R.string.no) {
                it.dismiss()
            }
        }?.show()
    }

    private fun confirmLogout() {
        activity?.alert {
            setTitleResource(R.string.logout)
            positiveButton(R.string.yes) {
                // The analytics event is sent on confirmation, before the logout call starts.
                tagManager.track {
                    mixpanel(Events.PROFILE_LOGOUT.value)
                }
                // The callback pops back only when login is optional; when it is mandatory, this
                // method does not navigate.
                viewModel.logout {
                    if (!requireContext().resources.getBoolean(R.bool.has_login_mandatory)) {
                        findNavController().popBack()
                    }
                }
            }
            negativeButton(R.string.no) {
                it.dismiss()
            }
        }?.show()
    }

    /**
     * Tabs are always ordered USER, PAYMENT, WALLET, LOYALTY, with USER always present. For
     * example, with card management off, a wallet and no loyalty points, the list is [USER,
     * WALLET]. A null context leaves PAYMENT out.
     */
    override fun buildAdapter(): ViewPagerTabFragment.NavigationAdapter {
        val tabs = mutableListOf<Tab>()
        tabs.add(Tab.USER)
        if (context?.resources?.getBoolean(R.bool.has_cards_managment_feature) == true) {
            tabs.add(Tab.PAYMENT)
        }
        if (viewModel.hasWallet()) {
            tabs.add(Tab.WALLET)
        }
        if (viewModel.hasLoyaltyPoints()) {
            tabs.add(Tab.LOYALTY)
        }
        return getPagerAdapter(tabs)
    }

    /**
     * Open so that subclasses can supply their own adapter for the same tab list.
     */
    open fun getPagerAdapter(tabs: List<Tab>) =
        UserProfilePagerAdapter(childFragmentManager, tabs, requireContext())

    /**
     * Each tab holds the string resource for its title.
     */
    enum class Tab(@StringRes val resId: Int) {
        USER(R.string.user_profile_title),
        PAYMENT(R.string.user_payment_title),
        WALLET(R.string.user_wallet_title),
        LOYALTY(R.string.user_points_title)
    }
}
