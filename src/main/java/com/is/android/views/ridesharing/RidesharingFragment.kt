/*
 * Shows the ridesharing menu as a column of rows, one per RidesharingItem, and routes taps on
 * them. onViewCreated builds the rows once, then rebuilds them whenever the shared UserViewModel
 * reports a notification count, so the notifications row carries that number. Building fills
 * ridesharingList through initItems, which subclasses may override, then appends one inflated
 * RidesharingMenuItemBinding per entry to the section container with this fragment as listener.
 * onItemClicked starts an activity, pushes a fragment or opens search, depending on the item's
 * action.
 */
package com.`is`.android.views.ridesharing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calberio.core.util.features.launchSearch
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingItem
import com.`is`.android.databinding.RidesharingFragmentBinding
import com.`is`.android.databinding.RidesharingMenuItemBinding
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class RidesharingFragment : NavigationFragment(), RidesharingItemListener {

    /**
     * Activity-scoped, so the count is shared with other screens of the same activity.
     */
    private val userViewModel: UserViewModel by sharedViewModel()

    /**
     * Reused across rebuilds and cleared before each fill.
     */
    private val ridesharingList = ArrayList<RidesharingItem>()
    private lateinit var binding: RidesharingFragmentBinding

    /**
     * 0 until the first count arrives; initItems copies it into the notifications item.
     */
    protected var userNotificationCount = 0


    override fun hasToolbar(): ToolbarOptions {
        // Null when the fragment has no context, and then passed on as null.
        val toolbarColor = context?.let { ContextCompat.getColor(it, R.color.networkPrimaryColor) }
        val contentColor = context?.let { ContextCompat.getColor(it, R.color.white) }
        return ToolbarOptions(
            title = getString(R.string.nav_carpooling),
            color = contentColor,
            iconColor = contentColor,
            bgColor = toolbarColor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return RidesharingFragmentBinding.inflate(inflater, container, false).apply {
            // Needed by inflateItemView, which therefore runs only after this.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRidesharingItems()

        userViewModel.notificationCount.observe(viewLifecycleOwner) { notificationCount ->
            this.userNotificationCount = notificationCount
            refreshRidesharingItems()
        }
    }

    override fun onResume() {
        super.onResume()
        // Changed only while resumed; onPause sets it back.
        activity?.clearLightStatusBar()
    }

    override fun onPause() {
        super.onPause()
        activity?.setLightStatusBar()
    }

    private fun setupRidesharingItems() {
        ridesharingList.clear()
        ridesharingList.initItems()
        inflateItemView(ridesharingList)
    }

    private fun refreshRidesharingItems() {
        // Rows are appended, so without this each refresh would add another copy of every row.
        view?.findViewById<ViewGroup>(R.id.container_ridesharing_section)?.removeAllViews()
        setupRidesharingItems()
    }

    open fun MutableList<RidesharingItem>.initItems() {
        add(RidesharingMenuItem.trips)
        add(RidesharingMenuItem.routePropose)
        // Without this option the menu has three rows: trips, routePropose, notifications.
        if (Contents.get().network.hasOption("ENABLE_COMMUNITIES")) {
            add(RidesharingMenuItem.events)
        }
        add(RidesharingMenuItem.notifications.apply { notificationCount = userNotificationCount })
    }

    private fun inflateItemView(list: List<RidesharingItem>) {
        list.forEach {
            binding.containerRidesharingSection.addView(
                RidesharingMenuItemBinding
                    .inflate(LayoutInflater.from(context))
                    .apply {
                        this.item = it
                        this.listener = this@RidesharingFragment
                    }.root
            )
        }
    }

    override fun onItemClicked(item: RidesharingItem) {
        when (item.action) {
            RidesharingItem.Action.ACTIVITY -> {
                // activityClass wins over intent; with neither set the tap does nothing.
                item.activityClass?.let {
                    startActivity(Intent(context, it.java))
                } ?: item.intent?.let {
                    startActivity(it)
                }
            }
            RidesharingItem.Action.SWITCH_FRAGMENT -> {
                // newInstance needs a public no-argument constructor on that fragment class.
                item.fragmentClass?.let { findNavController().navigate(it.java.newInstance()) }
            }
            RidesharingItem.Action.LAUNCH_SEARCH -> {
                launchSearch()
            }
            null -> Unit
        }
    }
}
