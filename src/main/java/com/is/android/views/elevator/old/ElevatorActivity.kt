/*
 * Builds a screen from a toolbar and a list, then reads up to two stop ids from the intent and
 * requests each stop's elevators from the accessibility service at the same time. When both
 * answers are in, show() rebuilds the shared item list as one section per id that was given, and
 * the list's delegates draw headers, elevator rows and footers from it. A failed request and a
 * missing id both give no information, and the error text appears only when neither stop returned
 * any.
 */
package com.`is`.android.views.elevator.old

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.databinding.ElevatorActivityBinding
import com.`is`.android.databinding.ElevatorFragmentBinding
import com.`is`.android.domain.accessiblity.ElevatorInfo
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.elevator.old.delegate.ElevatorAdapterDelegate
import com.`is`.android.views.elevator.old.delegate.ElevatorFooterAdapterDelegate
import com.`is`.android.views.elevator.old.delegate.ElevatorHeaderAdapterDelegate
import com.`is`.android.views.elevator.old.model.ElevatorAdapterItem
import com.`is`.android.views.elevator.old.model.ElevatorAdapterItemInterface
import com.`is`.android.views.elevator.old.model.ElevatorFooterAdapterItem
import com.`is`.android.views.elevator.old.model.ElevatorHeaderAdapterItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import retrofit2.awaitResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The elevators of the departure stop of a public transport step (and of its arrival stop): each
 * one's state, with the wheelchair and booking tips of each stop.
 */
class ElevatorActivity : BaseActivity() {

    private lateinit var binding: ElevatorActivityBinding
    private lateinit var content: ElevatorFragmentBinding
    /**
     * The adapter is given this list, and show() refills it in place before notifying the adapter,
     * so it must remain the same instance.
     */
    private val items = ArrayList<ElevatorAdapterItemInterface>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElevatorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the toolbar is the screen's own: the window's action bar, if the theme has one, stays as it is
        binding.toolbar.title = getString(R.string.elevator_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        content = ElevatorFragmentBinding.inflate(layoutInflater, binding.container, true)
        // Each delegate draws one item type: the header, the elevator row or the footer.
        val delegates = AdapterDelegatesManager<List<ElevatorAdapterItemInterface>>()
            .addDelegate(ElevatorHeaderAdapterDelegate(this))
            .addDelegate(ElevatorAdapterDelegate(this))
            .addDelegate(ElevatorFooterAdapterDelegate(this))
        content.list.layoutManager = LinearLayoutManager(this)
        // The list starts empty and stays empty until load() has finished.
        content.list.adapter = ListDelegationAdapter(delegates).apply { setItems(this@ElevatorActivity.items) }
        load()
    }

    private fun load() {
        val fromId = intent.getStringExtra(EXTRA_FROM_ID)
        val toId = intent.getStringExtra(EXTRA_TO_ID)
        // Stop areas are the default when the extra is missing.
        val stopArea = intent.getBooleanExtra(EXTRA_IS_STOP_AREA, true)
        content.progressBar.visibility = View.VISIBLE
        content.textElevatorApiStatus.visibility = View.GONE
        // Runs in lifecycleScope, so the requests are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // Both requests start before either one is awaited, so they run side by side; a
            // missing id gives null without any request.
            val from = async { fromId?.let { fetch(it, stopArea) } }
            val to = async { toId?.let { fetch(it, stopArea) } }
            // The asked flags tell apart an id that was never given, which gets no section, from
            // one whose request failed, which gets a section with only its header.
            show(from.await(), to.await(), fromId != null, toId != null)
        }
    }

    /** The elevators of one stop, or null when the request fails. */
    private suspend fun fetch(id: String, stopArea: Boolean): ElevatorInfo? = runCatching {
        val service = Contents.get().instantServicev3
        val network = Parameters.getNetwork(this)
        // Today's date as eight digits, year then month then day; Locale.US keeps the digits ASCII
        // whatever the device language is.
        val date = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The id, network and date are the same either way; only the endpoint changes with the
        // kind of stop.
        val call = if (stopArea) service.getStopAreaAccesibilityInfo(network, id, date) else service.getStopPointAccesibilityInfo(network, id, date)
        val response = call.awaitResponse()
        // A non-successful status or an empty body gives null, and so does any exception caught by
        // runCatching.
        if (response.isSuccessful) response.body()?.elevatorinfo else null
    }.getOrNull()

    private fun show(from: ElevatorInfo?, to: ElevatorInfo?, askedFrom: Boolean, askedTo: Boolean) {
        content.progressBar.visibility = View.GONE
        // The list is rebuilt from scratch, so a second call replaces the earlier sections instead
        // of appending to them.
        items.clear()
        // For example, with both ids given, a from stop with 2 elevators and a failed to request
        // give 5 items: the from header, 2 rows and the from footer, then the to header alone.
        if (askedFrom) items += section(from, true)
        if (askedTo) items += section(to, false)
        content.list.adapter?.notifyDataSetChanged()
        // Shown only when neither stop returned information, which includes the case where no id
        // was given at all.
        if (from == null && to == null) {
            content.textElevatorApiStatus.setText(R.string.elevator_api_error)
            content.textElevatorApiStatus.visibility = View.VISIBLE
        }
    }

    /** A stop's header, its elevators and its tips; a stop without information only says so. */
    private fun section(info: ElevatorInfo?, start: Boolean): List<ElevatorAdapterItemInterface> =
        listOf<ElevatorAdapterItemInterface>(ElevatorHeaderAdapterItem(info, start)) +
            info?.elevators.orEmpty().map { ElevatorAdapterItem(it) } +
            listOfNotNull(info?.let { ElevatorFooterAdapterItem(it) })

    companion object {
        private const val EXTRA_FROM_ID = "elevator_from_id"
        private const val EXTRA_TO_ID = "elevator_to_id"
        private const val EXTRA_IS_STOP_AREA = "elevator_is_stop_area"

        // Lets Java callers call getIntent on the class directly, without going through Companion.
        @JvmStatic
        fun getIntent(context: Context, fromId: String?, toId: String?, isStopArea: Boolean): Intent =
            Intent(context, ElevatorActivity::class.java)
                .putExtra(EXTRA_FROM_ID, fromId)
                .putExtra(EXTRA_TO_ID, toId)
                .putExtra(EXTRA_IS_STOP_AREA, isStopArea)
    }
}
