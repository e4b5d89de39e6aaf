/*
 * Shows one journey's stops in a ListView inside a FrameLayout, with a text view for the empty
 * case. The data comes from the parent tab fragment: it is read from the parent's model once the
 * view exists, or pushed through show when the parent's load finishes.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.FrameLayout
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The stops of one vehicle journey with their times, the chosen stop marked; the journey is loaded
 * by the parent [JourneyTimetableTabFragment], which hands its [JourneyTimetableModel] here.
 */
class JourneyTimetableCourseFragment : NavigationFragment() {

    private var adapter: JourneyTimetableCurrentCourseAdapter? = null
    private var emptyText: TextView? = null

    init {
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The line and stop point ids come from the arguments set by newInstance.
        val adapter = JourneyTimetableCurrentCourseAdapter(requireActivity(), args.getString(ARG_LINE_ID), args.getString(ARG_STOP_POINT_ID), null)
        adapter.setDisplayLastMinutes(true)
        this.adapter = adapter
        val list = ListView(inflater.context).apply {
            this.adapter = adapter
            setBackgroundColor(Color.WHITE)
        }
        val empty = TextView(inflater.context).apply { visibility = View.GONE }
        emptyText = empty
        // The ListView shows this text view in its place while it has no rows.
        list.emptyView = empty
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(empty)
        }
    }

    /**
     * Covers a page created after the journey has loaded. If the parent's model is still null,
     * nothing is shown until the parent calls show.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? JourneyTimetableTabFragment)?.model?.let { show(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        emptyText = null
    }

    /** Shows the stops of the loaded journey; an empty journey shows the adapter's message. */
    fun show(model: JourneyTimetableModel) {
        // A call after onDestroyView finds no adapter and does nothing.
        val adapter = adapter ?: return
        // Marks the row whose stop point id equals the argument; no match gives -1.
        val selected = model.timetables.indexOfFirst { it.stoppointid == requireArguments().getString(ARG_STOP_POINT_ID) }
        adapter.setPositionSelected(selected)
        adapter.update(model.timetables)
        // Read after update, so the message fits the new rows.
        emptyText?.text = adapter.emptyListMessage
    }

    companion object {
        private const val ARG_LINE_ID = "line_id"
        private const val ARG_STOP_POINT_ID = "stop_point_id"

        fun newInstance(lineId: String?, stopPointId: String?) = JourneyTimetableCourseFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_LINE_ID, lineId)
                putString(ARG_STOP_POINT_ID, stopPointId)
            }
        }
    }
}
