/*
 * Shows a fixed-size tiled schematic map and, at most once, a zoom hint popup. onCreateView builds
 * the TileView with five detail levels, and onViewCreated centers it after layout. onResume
 * records the scale and starts a 3-second wait; if the scale is unchanged by then, the hint
 * appears and closes on tap or after 5 seconds. onPause cancels a pending wait, and each resume
 * also sends a page-view tracking event.
 */
package com.calberio.feature.transport.networkplans.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.calberio.feature.transport.R
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.ncapdevi.fragnav.NavigationFragment
import com.qozix.tileview.TileView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NetworkSchematicPlanFragment : NavigationFragment(false), View.OnClickListener {

    /**
     * Assigned only in onResume while the hint is still pending; onPause cancels it.
     */
    private lateinit var showZoomLayoutJob: Job
    /**
     * Cleared once a wait completes, so a pause before 3 seconds makes the next resume start a
     * fresh wait.
     */
    private var shouldShowZoomLayout = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        configureTileView()
        return tileView
    }

    companion object {

        private const val MAP_TILES_FOLDER = "map_tiles/"
        private const val MAP_TILES_WIDTH = 512
        private const val MAP_TILES_HEIGHT = 512
        /**
         * 8192 equals 16 tiles of 512 pixels, the column count of folder 16 used at scale 1.
         */
        private const val MAP_WIDTH = 8192
        private const val MAP_HEIGHT = 8192
        private const val MAX_ZOOM = 16

        fun newInstance(): NetworkSchematicPlanFragment {
            return NetworkSchematicPlanFragment()
        }

    }

    private lateinit var tileView: TileView
    private var initScale = 0.0f

    private var popupWindow: PopupWindow? = null
    private val viewModel: NetworkSchematicPlanViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NetworkSchematicPlanViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        frameToCenter()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the scale is read after the view has been laid out and after the centering
        // posted from onViewCreated.
        tileView.post { initScale = tileView.scale }
        if (shouldShowZoomLayout) {
            showZoomLayoutJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(3000)
                shouldShowZoomLayout = false
                // A changed scale means the user zoomed during the wait, so no hint is shown.
                if (initScale == tileView.scale) {
                    openZoomLayout()
                }
            }
        }
        viewModel.sdkTagManager.track(XitiEvents.MAP_WELCOME.value) {
            xiti {
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.CONSULT_MAP.value
                chapter2 = XitiChapters.MAP.value
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending wait so no hint opens while paused.
        showZoomLayoutJob.cancel()
    }

    private fun configureTileView() {
        tileView = TileView(requireContext())
        tileView.setSize(MAP_WIDTH, MAP_HEIGHT)
        // One detail level per zoom factor, each read from its own tile folder
        for (zoomFactor in intArrayOf(1, 2, 4, 8, MAX_ZOOM)) {
            addDetailLevel(zoomFactor)
        }
        tileView.setScale(0.0f)
        // Starts at the lower scale limit of 0, zoomed out as far as allowed, with 3 as the upper
        // limit.
        tileView.setScaleLimits(0.0f, 3.0f)

        tileView.setShouldRenderWhilePanning(true)
    }

    private fun openZoomLayout() {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, and the popup itself is sized to match the parent in both
        // directions.
        val layout = inflater.inflate(R.layout.popup_zoom_schematic_plan_layout, null)
        popupWindow = PopupWindow(
                layout,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layout.setOnClickListener(this)
        popupWindow?.showAsDropDown(tileView, 0, 0)
        // Closes the hint after 5 seconds unless a tap already did; the isShowing check avoids a
        // second dismiss.
        Handler().postDelayed({
            popupWindow?.let { if (it.isShowing) it.dismiss() }
        }, 5000)
    }

    private fun addDetailLevel(zoomFactor: Int) {
        // For zoomFactor = 4: scale 0.25 and imageColumns 4, giving the pattern
        // "map_tiles/4/4_%d_%d.png"; zoomFactor = 16 gives scale 0.0625 and folder 1.
        val scale = 1.0f / zoomFactor
        // Folder index and file prefix of the tiles for this zoom factor
        val imageColumns = MAX_ZOOM / zoomFactor

        // TileView fills the two %d placeholders for each tile it loads.
        tileView.addDetailLevel(scale, MAP_TILES_FOLDER + imageColumns + "/" + imageColumns + "_%d_%d.png", MAP_TILES_WIDTH, MAP_TILES_HEIGHT)
    }

    private fun frameToCenter() {
        // Post to allow time for the view to be measured.

        tileView.post { tileView.scrollToAndCenter(0.5, 0.5) }
    }

    override fun onClick(v: View) {
        popupWindow?.let { if (it.isShowing) it.dismiss() }
    }
}
