/*
 * Reads its parameters from one parcelable argument, picks one of three timesheet requests from
 * them and loads today's timesheet. The best-matching schedule in the answer is drawn as table
 * rows built in code, one per hour with a cell per minute, followed by the first and last
 * departures and the notes. Every failure or empty result goes through showError, whose retry flag
 * decides whether the refresh button, which calls load again, is shown.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.databinding.SchedulesTimesheetFragmentBinding
import com.`is`.android.domain.schedules.timesheet.TimesheetSchedule
import com.`is`.android.domain.schedules.timesheet.TimesheetV2
import com.`is`.android.views.schedules.DestinationDisplaysLayout
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.ncapdevi.fragnav.NavigationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The timesheet of the day of a line at a stop (in one direction, or to a second stop): one row
 * per hour with its minutes, the first and last departures, and the legend of the destinations.
 */
class JourneyTimetableTimesheetFragment : NavigationFragment() {

    val sharedScheduleViewModel: SharedSchedulesViewModel by lazy {
        JourneyTimetableTimesheetFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke() as SharedSchedulesViewModel
    }
    /**
     * Unparcelled again on each access. Without arguments every field has its default, and request
     * then returns null.
     */
    private val params: JourneyTimetableTimesheetParams
        get() = arguments?.getParcelable(ARG_PARAMS) ?: JourneyTimetableTimesheetParams()
    val lineId: String? get() = params.lineId
    val lineMode: String? get() = params.lineMode

    private var binding: SchedulesTimesheetFragmentBinding? = null
    private var call: Call<TimesheetV2>? = null

    init {
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SchedulesTimesheetFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        sharedScheduleViewModel.sdkTagManager.track { xiti(JourneyTimetableTimesheetFragmentOnCreateViewClosure2x1(this@JourneyTimetableTimesheetFragment)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.refreshButton.setOnClickListener { load() }
        binding.dateTimeText.text = SimpleDateFormat.getDateInstance().format(Date())
        // Until the timesheet arrives, the label uses the chosen direction's display, then the
        // destination, then the stop point direction; show may replace it later.
        binding.dir.text = params.currentScheduleDirection?.display ?: params.destdisplay ?: params.stopPointDirection
        binding.destName.text = params.stopPointSelectedName
        binding.layoutStopPointDirection.visibility = View.GONE
        // Loads on every view creation, so a recreated view fetches again.
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling makes the pending call end in onFailure, which returns at its isCanceled
        // check; show and showError also do nothing once binding is null.
        call?.cancel()
        binding = null
    }

    private fun request(): Call<TimesheetV2>? {
        val service = Contents.get().instantServicev3
        val network = Parameters.getNetwork(requireContext())
        val lineId = params.lineId ?: return null
        // The day always uses US digits, as year, month and day with no separators.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The selected direction takes precedence over the argument direction; both may be null.
        val direction = params.currentScheduleDirection?.direction ?: params.stopPointDirection
        val stopAreaId = params.stopareaid
        val toStopAreaId = params.directToStopAreaId
        val stopPointId = params.stopPointId ?: params.stopPoint?.id
        // The first matching branch wins. Two stop areas give the between-stops timesheet;
        // otherwise a stop point gives the one-direction timesheet; otherwise a stop area alone
        // gives the stop timesheet. A missing line id or no stop at all gives null.
        return when {
            stopAreaId != null && toStopAreaId != null -> service.getTwoStopsTimesheet(network, lineId, stopAreaId, toStopAreaId, day)
            stopPointId != null -> service.getStopDirectionTimesheet(network, lineId, stopPointId, direction, day)
            stopAreaId != null -> service.getStopTimesheet(network, lineId, stopAreaId, day)
            else -> null
        }
    }

    private fun load() {
        val binding = binding ?: return
        // Without a request, the screen shows no timetables and offers no retry.
        val request = request() ?: return showError(R.string.no_timetables, retry = false)
        call = request
        binding.progressBar.visibility = View.VISIBLE
        binding.errorMessage.visibility = View.GONE
        binding.errorImage.visibility = View.GONE
        binding.refreshButton.visibility = View.GONE
        request.enqueue(object : Callback<TimesheetV2> {
            override fun onResponse(call: Call<TimesheetV2>, response: Response<TimesheetV2>) {
                val body = response.body()
                // A 404 means no timetables and offers no retry; any other failing code, or an
                // empty body, shows the generic error with retry.
                if (response.isSuccessful && body != null) show(body)
                else showError(if (response.code() == 404) R.string.no_timetables else R.string.error_generic, retry = response.code() != 404)
            }

            override fun onFailure(call: Call<TimesheetV2>, t: Throwable) {
                if (call.isCanceled) return
                // Unknown host, timeout and socket errors are treated as no connection; other
                // throwables show the generic error. Both offer retry.
                val offline = t is UnknownHostException || t is SocketTimeoutException || t is SocketException
                showError(if (offline) R.string.error_network_not_connected else R.string.error_generic, retry = true)
            }
        })
    }

    /** The schedule of the asked direction, else of the asked destination, else the first. */
    private fun scheduleOf(timesheet: TimesheetV2): TimesheetSchedule? =
        timesheet.getScheduleForDirection(params.currentScheduleDirection)
            ?: timesheet.directions.orEmpty().firstOrNull { it.direction?.direction == params.stopPointDirection }
            ?: timesheet.getScheduleForDestination(params.destdisplay)
            ?: timesheet.directions.orEmpty().firstOrNull()

    private fun show(timesheet: TimesheetV2) {
        val binding = binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.tableTimesheet.removeAllViews()
        binding.tableNotes.removeAllViews()
        val schedule = scheduleOf(timesheet)
        // Hours without minutes are dropped, so every kept hour has a first and last minute for
        // the first and last departure line.
        val hours = schedule?.hours.orEmpty().filter { !it.minutes.isNullOrEmpty() }
        // A timesheet with no matching schedule, or with no minutes at all, counts as having no
        // timetables.
        if (schedule == null || hours.isEmpty()) return showError(R.string.no_timetables, retry = false)
        // Keeps the earlier label when the schedule has neither a direction display nor a
        // destination.
        binding.dir.text = schedule.direction?.display ?: schedule.destinationDisplay ?: binding.dir.text
        // Destinations without a display text are left out of the legend, so they never get a
        // letter.
        val legend = schedule.destinationDisplays.orEmpty().filter { !it.display.isNullOrEmpty() }
        binding.layoutDestinationDisplays.setDestinationDisplays(legend)
        hours.forEach { hour ->
            binding.tableTimesheet.addView(TableRow(requireContext()).apply {
                addView(cell(String.format(Locale.US, "%02dh", hour.hour)))
                // A minute gets its destination's letter only when the legend holds at least two
                // destinations and the minute's destination is among them. For example, hour 7
                // gives "07h", and minute 5 of the second destination gives "05" followed by the
                // letter for index 1.
                hour.minutes.forEach { minute ->
                    val letter = legend.indexOfFirst { it.display == minute.destinationDisplay }
                        .takeIf { legend.size > 1 && it >= 0 }?.let { DestinationDisplaysLayout.letterOf(it) }.orEmpty()
                    addView(cell(String.format(Locale.US, "%02d", minute.departure) + letter, bold = minute.isNextDepartureTime))
                }
            })
        }
        // A first hour of 6 with a first minute of 5 gives "06:05"; the last departure uses the
        // last minute of the last hour.
        val first = hours.first().let { String.format(Locale.US, "%02d:%02d", it.hour, it.minutes.first().departure) }
        val last = hours.last().let { String.format(Locale.US, "%02d:%02d", it.hour, it.minutes.last().departure) }
        binding.firstLastDepartureInfoText.text = getString(R.string.schedules_timesheet_first_last, first, last)
        timesheet.notes.orEmpty().forEach { note ->
            binding.tableNotes.addView(TableRow(requireContext()).apply {
                addView(cell(note.code.orEmpty()))
                addView(cell(note.description.orEmpty()))
            })
        }
    }

    private fun cell(value: String, bold: Boolean = false) = TextView(requireContext()).apply {
        text = value
        gravity = Gravity.CENTER
        // Integer division, so a 30 px dimension gives 7 px on each side.
        val padding = resources.getDimensionPixelSize(R.dimen.tod_detail_sheet_padding) / 4
        setPadding(padding, padding, padding, padding)
        if (bold) setTypeface(typeface, android.graphics.Typeface.BOLD)
    }

    private fun showError(text: Int, retry: Boolean) {
        val binding = binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.tableTimesheet.removeAllViews()
        binding.errorMessage.setText(text)
        binding.errorMessage.visibility = View.VISIBLE
        // The image and the refresh button show only when retrying can help.
        binding.errorImage.visibility = if (retry) View.VISIBLE else View.GONE
        binding.refreshButton.visibility = if (retry) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_PARAMS = "timesheet_params"

        fun newInstance(params: JourneyTimetableTimesheetParams) = JourneyTimetableTimesheetFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }
}
