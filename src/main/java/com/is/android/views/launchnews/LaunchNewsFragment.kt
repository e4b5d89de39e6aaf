/*
 * Shows one launch news item without a toolbar and dismisses it by popping the navigation stack.
 * When the view model emits the item, the observer records it with LaunchNewsManager, binds the
 * picture and buttons, and schedules an automatic close on the main looper. The close runnable is
 * shared by the timer, the close button and the more-info path, and onDestroy cancels any pending
 * timer.
 */
package com.`is`.android.views.launchnews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.calberio.core.util.CoreFragment
import com.`is`.android.R
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.databinding.LaunchNewsFragmentBinding
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

class LaunchNewsFragment : CoreFragment<LaunchNewsFragmentBinding, LaunchNewsViewModel>() {

    override val viewModel: LaunchNewsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinViewModel<LaunchNewsViewModel>()
    }

    private var handler: Handler? = null
    private var runnable = Runnable {
        close()
    }

    override fun hasToolbar(): ToolbarOptions? = null

    /**
     * A value of zero means no animation, so the screen appears without one and slides down when
     * it leaves or is popped.
     */
    override fun transactionOptions() = FragNavTransactionOptions.Builder()
        .customAnimations(0, R.anim.slide_down, 0, R.anim.slide_down)
        .build()

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LaunchNewsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun LaunchNewsViewModel.registerUI() {
        viewModel.singleNews.observe(viewLifecycleOwner){ news ->
            LaunchNewsManager.insert(news)
            // The more-info button is hidden when the link or its url is null or empty.
            binding.moreInfoButton.visibleOrGone(!news.moreInfoLink?.url.isNullOrEmpty())
            binding.closeButton.setOnClickListener { close() }
            binding.moreInfoButton.setOnClickListener { onMoreInfoClicked(news) }
            binding.imgAds.load(news.picture)
            // Closes the news automatically once its display time (in seconds) has elapsed
            handler?.removeCallbacks(runnable)
            // The callback is cancelled just before this, so only one close stays pending if the
            // item is emitted again. A displayTime of 5 gives a 5000 ms delay.
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed(
                    runnable,
                    (news.displayTime * 1000).toLong()
                )
            }
        }
    }

    override fun onDestroy() {
        // This stops the timer from popping navigation after the fragment has been destroyed.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    private fun close() {
        findNavController().popBack()
    }

    private fun onMoreInfoClicked(launchNews: LaunchNews) {
        startActivity(
            Intent(context, BaseContentWebViewActivity::class.java).apply {
                putExtra("INTENT_HTML", launchNews.moreInfoLink?.url)
                putExtra("OPEN_EXTERNAL", false)
            }
        )
        // The news is dismissed as soon as the web page activity has been started.
        close()
    }
}
