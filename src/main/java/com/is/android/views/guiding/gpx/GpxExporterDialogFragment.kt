/*
 * Builds a GPX track from a journey's stops or from raw coordinates passed in the arguments, shows
 * it as text, and lets the user copy it to the clipboard or save it as a file in the app's
 * external files directory. newInstance packs the journey, stops and points into the arguments
 * bundle. The lazy properties unpack them the first time onViewCreated reads them. The text is
 * built once in onViewCreated, and both button listeners capture that same string.
 */
package com.`is`.android.views.guiding.gpx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.maps.model.LatLng
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.GpxExporterFragmentBinding
import com.`is`.android.tools.Tools
import java.io.File

class GpxExporterDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: GpxExporterFragmentBinding by autoClearedValue()

    private val journey: Journey? by lazy {
        arguments?.getParcelable(EXTRA_JOURNEY)
    }

    private val stops: ArrayList<Stop> by lazy {
        // A missing key yields an empty list, and that emptiness is what onViewCreated uses to
        // pick the source.
        arguments?.getParcelableArrayList<Stop>(EXTRA_STOPS) ?: arrayListOf()
    }

    private val points: ArrayList<LatLng> by lazy {
        arguments?.getParcelableArrayList<LatLng>(EXTRA_POINTS) ?: arrayListOf()
    }

    /**
     * Used both as the GPX track name and as the base of the saved file name; a journey from "A"
     * to "B" gives "A_B".
     */
    private val gpxName: String by lazy {
        journey?.from?.displayName + "_" + journey?.to?.displayName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GpxExporterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle("GPX Exporter")
        // Stops take priority over points. If neither was passed, an empty string is shown, copied
        // and saved.
        val gpxAsString = if (stops.isNotEmpty()) {
            GpxHelper.Companion.getGpxAsString(
                journeyName = gpxName,
                stops = stops,
            )
        } else if (points.isNotEmpty()) {
            // The helper takes plain pairs, so each LatLng is mapped to a latitude-then-longitude
            // pair, the order getPointsTrkpt writes them in.
            GpxHelper.Companion.getPointsGpxAsString(
                journeyName = gpxName,
                points = points.map { it.latitude to it.longitude },
            )
        } else {
            ""
        }

        binding.gpxText.setText(gpxAsString)
        binding.gpxCopyBT.setOnClickListener {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //The ClipData is just a container.
            val clip = ClipData.newPlainText("gpx", gpxAsString)
            clipboard.setPrimaryClip(clip)
            Tools.toast(activity, "Copied")
        }
        binding.gpxSaveBT.setOnClickListener {
            // The file name takes the journey names with path separators replaced, so the same
            // journey overwrites its earlier export.
            val fileName = "GPX_" + gpxName.replace(File.separatorChar, '_') + ".gpx"
            // getExternalFilesDir(null) is the app-specific external directory, so writing there
            // needs no storage permission.
            val myfile = File(requireContext().getExternalFilesDir(null), fileName)
            if (!myfile.exists()) {
                myfile.createNewFile()
            }
            // Opening the writer truncates any existing file, and Kotlin's bufferedWriter encodes
            // in UTF-8, matching the encoding the XML header declares.
            myfile.bufferedWriter().use { out ->
                out.write(gpxAsString)
            }
            Tools.toast(activity, "File saved in:" + myfile.absolutePath)
        }
    }

    companion object {

        private const val EXTRA_JOURNEY = "extra_journey"
        private const val EXTRA_STOPS = "extra_stops"
        private const val EXTRA_POINTS = "extra_points"

        @JvmOverloads
        fun newInstance(
            journey: Journey,
            stops: List<Stop> = emptyList(),
            points: List<LatLng> = emptyList(),
        ) = GpxExporterDialogFragment().apply {
            arguments = bundleOf(
                EXTRA_JOURNEY to journey
            ).apply {
                // Stops are stored only when there are more than two. With one or two stops the
                // key is absent, so onViewCreated falls back to points, or to empty text.
                if (stops.size > 2) {
                    putParcelableArrayList(EXTRA_STOPS, ArrayList(stops))
                }
                if (points.isNotEmpty()) {
                    putParcelableArrayList(EXTRA_POINTS, ArrayList(points))
                }
            }
            // Applied to the new instance before it is shown, since a DialogFragment's style must
            // be set before its dialog is created.
            setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog_MinWidth)
        }
    }


}
