/*
 * Shows a mission code and a lane label next to an embedded UpcomingDepartureView, with the
 * children centred vertically. setMissionInfo fills both labels and forwards the timing data to
 * that view's setSchedule.
 */
package com.calberio.core.ui.transport

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calberio.core.R
import com.calberio.core.databinding.UpcomingMissionCodesBinding
import com.calberio.model.core.data.place.RealTimeStatus

class UpcomingMissionCodesView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private lateinit var binding: UpcomingMissionCodesBinding

    init {
        inflate(context, R.layout.upcoming_mission_codes, this)
        binding = UpcomingMissionCodesBinding.bind(rootView)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Backed directly by the mission-code label's visibility, so it holds no separate state.
     */
    var isCodeVisible: Boolean
        get() = binding.missionCodePlatformName.isVisible
        set(value) {
            binding.missionCodePlatformName.isVisible = value
        }

    fun setMissionInfo(
        missionCode: String,
        lane: String,
        realTimeStatus: RealTimeStatus,
        info: String?,
        departureWait: Long?,
        departureHour: String? = null
    ) {
        binding.missionCodePlatformName.text = missionCode
        binding.missionCodeLaneName.text = lane
        // Only REALTIME forces a minutes countdown. Other statuses show departureHour, which
        // defaults to null; that yields empty text, which hides the departure view's content.
        binding.missionCodeUpcomingDeparture.setSchedule(
            realTimeMode = realTimeStatus,
            info = info,
            departureWait = departureWait,
            departureHour = departureHour,
            forceDisplayAsMinutes = realTimeStatus == RealTimeStatus.REALTIME

        )

    }
}
