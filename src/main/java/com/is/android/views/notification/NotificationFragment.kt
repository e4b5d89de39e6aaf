/*
 * Fragment showing the notifications inbox as a plain list. onCreateView adds a RecyclerView and
 * the empty notice to the inflated frame. onViewCreated loads the notifications, fills the private
 * adapter and shows the notice by child index when there are none. It then broadcasts a refresh so
 * the unread count is read again.
 */
package com.`is`.android.views.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import com.`is`.android.R
import com.`is`.android.data.notification.model.NotificationItem
import com.`is`.android.databinding.NotificationFragmentBinding
import com.`is`.android.databinding.NotificationItemBinding
import com.`is`.android.databinding.NotificationNonotificationsLayoutBinding
import com.`is`.android.domain.usecases.GetNotificationsUseCase
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The notifications inbox: the network's messages to the user, newest first as the server lists
 * them, or a notice when there is none. Opening it reads them, so the unread badge is refreshed.
 */
class NotificationFragment : NavigationFragment() {

    private val getNotifications: GetNotificationsUseCase by inject()

    /**
     * Created with the fragment, not the view, so it outlives a view rebuild and keeps its items
     * until the next load.
     */
    private val adapter = NotificationAdapter()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.notifications_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = NotificationFragmentBinding.inflate(inflater, container, false).root
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NotificationFragment.adapter
        }
        val empty = NotificationNonotificationsLayoutBinding.inflate(inflater, root, false).apply {
            summaryText.setText(R.string.notifications_empty)
            // The notice stays hidden until the load finishes, so it does not flash for a user who
            // has notifications.
            this.root.isVisible = false
        }
        // onViewCreated finds the notice by child index, so these two addView calls must keep this
        // order.
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(empty.root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle scope cancels the load when the view is destroyed, so the views
        // below are not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = getNotifications(fetch = true)
            adapter.items = items
            // Without diffing, the whole list is redrawn after each swap.
            adapter.notifyDataSetChanged()
            (view as ViewGroup).getChildAt(1).isVisible = items.isEmpty()
            // The inbox was read: whoever shows the unread count asks for it again.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(UserViewModel.NOTIFICATION_REFRESH_ACTION))
        }
    }

    private class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.Holder>() {
        /**
         * The fragment swaps this list whole and must call a notify method after each swap.
         */
        var items: List<NotificationItem> = emptyList()

        class Holder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Every row inflates the shared notification layout and hides its other parts once, since
         * binding never shows them again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // An inbox message is only its text.
                fromto.isVisible = false
                date.isVisible = false
                trash.isVisible = false
                userPhoto.isVisible = false
                arrow.isVisible = false
            })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Only content is set; no other NotificationItem field appears.
            holder.binding.textView.text = items[position].content
        }

        override fun getItemCount() = items.size
    }
}
