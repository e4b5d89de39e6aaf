/*
 * Formatting and layout helpers for roadmap timeline step rows. The text builders turn step and
 * stop data into styled text: a bold "hour - station" part, a grey locality suffix, a grey prefix
 * label and accessibility icons on a second line. The position helpers turn laid-out view geometry
 * into vertical pixel coordinates relative to the item view's parent. They return
 * Integer.MIN_VALUE or null when views are missing or not measured yet. The object keeps no state,
 * so calls can come in any order, but the geometry helpers only give useful values after layout.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.Resources
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.core.util.date.CoreFormatTools
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdk.tools.Makeup
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.StringTools

object TimelineViewHolderHelper {

    @JvmStatic
    fun formatDuration(duration: Int, res: Resources): String {
        return CoreFormatTools.formatDurationToDisplay(duration.toLong(), res).toString()
    }

    @JvmStatic
    fun formatSubtitle(timelineSubtitle: CharSequence?): CharSequence? {
        // A null or empty subtitle gives null, so callers get nothing to show. Otherwise the
        // roadmap_to_label string, tinted grey_roadmap, is joined to the subtitle with one space.
        return if (TextUtils.isEmpty(timelineSubtitle)) {
            null
        } else TextUtils.concat(
            Makeup.create()
                .append(ISApp.getAppContext().getString(R.string.roadmap_to_label))
                .color(ISApp.getAppContext().resources.getColor(R.color.grey_roadmap))
                .apply(),
            " ",
            timelineSubtitle
        )
    }

    @JvmStatic
    fun getArrivalInfos(step: Step, withoutLocality: Boolean = false): CharSequence? {
        // Arrival text reuses the departure builder with the arrival hour and destination stop.
        // When withoutLocality is true, a null city is passed, which drops the grey city suffix.
        return getDepartureInfos(step.getArrivalHour(), step.getToStop().getName(), if (withoutLocality) null else step.getToStop().getCity())
    }

    @JvmStatic
    fun getDepartureInfos(timelineStepInterface: TimelineStepInterface, withoutLocality: Boolean = false): CharSequence? {
        return getDepartureInfos(timelineStepInterface.getTimelineDepartureHour(), timelineStepInterface.getTimelineDepartureLocation(), if (withoutLocality) null else timelineStepInterface.getTimelineDepartureLocality())
    }

    @JvmStatic
    fun getDepartureInfos(departureHour: String?, stationName: String?, cityName: String?): CharSequence? {
        // For hour "08:15", station "Gare" and city "Lyon", the result is "08:15 - Gare" in bold
        // followed by ", Lyon" in grey. With no hour, the text starts with " - Gare".
        val departureInfosBuilder: StringBuilder = StringBuilder()
        if (!StringTools.isEmpty(departureHour)) {
            departureInfosBuilder.append(departureHour)
        }
        if (!StringTools.isEmpty(stationName)) {
            departureInfosBuilder.append(" - ").append(stationName)
        }
        // If both hour and station are empty, the result is null even when a city is given, since
        // the city alone is never shown.
        if (TextUtils.isEmpty(departureInfosBuilder.toString())) {
            return null
        }
        val makeup: Makeup.PartialMakeup = Makeup.create().append(departureInfosBuilder.toString()).bold()
        if (!StringTools.isEmpty(cityName)) {
            makeup.append(", ").append(cityName).color(ISApp.getAppContext().resources.getColor(R.color.grey_roadmap))
        }
        return makeup.apply()
    }

    @JvmStatic
    fun getDeparturePointY(itemView: View?, stepHeaderTitle: View?): Int {
        var result: Int = Integer.MIN_VALUE
        if (itemView != null && stepHeaderTitle != null) {
            // Gives the centre of the header's content area. For example, item top 100, header top
            // 20, height 60, padding 10 and 6 gives 100 + 20 + (60 - 10 - 6) / 2 = 142.
            result = itemView.getTop() + stepHeaderTitle.getTop() + ((stepHeaderTitle.getHeight() - stepHeaderTitle.getPaddingTop()) - stepHeaderTitle.getPaddingBottom()) / 2
        }
        return result
    }

    fun getEndStepPoint(itemView: View?, stepHeaderTitle: View?): Int {
        var result: Int = Integer.MIN_VALUE
        if (itemView != null && stepHeaderTitle != null) {
            // Unlike getDeparturePointY, this is the header's top edge with no centring.
            result = itemView.getTop() + stepHeaderTitle.getTop()
        }
        return result
    }

    @JvmStatic
    fun getIntermediatesPointsY(itemView: View?, stepIntermediateStepsLayout: ViewGroup?): IntArray? {
        // A gone, empty or not-yet-measured (height 0) container yields null instead of an array
        // of meaningless zeros.
        if (itemView == null || stepIntermediateStepsLayout == null || stepIntermediateStepsLayout.visibility == View.GONE || stepIntermediateStepsLayout.childCount == 0 || stepIntermediateStepsLayout.height == 0) {
            return null
        }
        val result: IntArray = IntArray(stepIntermediateStepsLayout.childCount)
        run {
            var i: Int = 0
            val len: Int = stepIntermediateStepsLayout.childCount
            while (i < len) {
                val child: View? = stepIntermediateStepsLayout.getChildAt(i)
                // Entries for null or zero-height children stay at the array default of 0.
                if (child != null && child.height != 0) {
                    // Each child's content centre is offset by its summed top through any nested
                    // parents, so children inside wrappers are placed correctly.
                    result[i] = itemView.top + (child.height - child.paddingTop - child.paddingBottom) / 2 + getRelativeTop(child, itemView)
                }
                i++
            }
        }
        return result
    }

    @JvmStatic
    fun getIntermediatesPointsYVisibility(itemView: View?, stepIntermediateStepsLayout: ViewGroup?): FloatArray? {
        // Uses the same guards and the same child indexing as getIntermediatesPointsY, so index i
        // in both arrays refers to the same child.
        if (itemView == null || stepIntermediateStepsLayout == null || stepIntermediateStepsLayout.visibility == View.GONE || stepIntermediateStepsLayout.childCount == 0 || stepIntermediateStepsLayout.height == 0) {
            return null
        }
        val result: FloatArray = FloatArray(stepIntermediateStepsLayout.childCount)
        run {
            var i: Int = 0
            val len: Int = stepIntermediateStepsLayout.childCount
            while (i < len) {
                val child: View? = stepIntermediateStepsLayout.getChildAt(i)
                if (child != null && child.height != 0) {
                    result[i] = child.alpha
                }
                i++
            }
        }
        return result
    }

    // Sums the tops of the view hierarchy up to parentView
    @JvmStatic
    fun getRelativeTop(myView: View, parentView: View): Int {
        // Recurses up the parent chain adding each top. parentView must be an ancestor of myView,
        // otherwise the walk leaves the View hierarchy.
        return if (myView.parent === parentView) myView.top else myView.top + getRelativeTop(myView.parent as View, parentView)
    }

    @JvmStatic
    fun getAccessibilitiesIconsAsString(stop: Stop?): CharSequence? {
        var result: CharSequence? = null
        if (stop != null) {
            if (stop.getWheelchairboarding() != null) {
                // Only the three listed wheelchair values map to icons; any other value leaves the
                // result null at this point.
                when (stop.getWheelchairboarding()) {
                    "YES" -> result = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair)
                    "WITH_ASSISTANCE" -> result = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair_assist)
                    "WITH_RESERVATION" -> result = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair_assist_2)
                }
            }
            if (stop.hasElevatorRealTimeOnStop()) {
                val elevatorRealTimeSpannable: SpannableString = StringTools.getIconAsSpannableString(R.drawable.ic_route_equip)
                // The elevator icon is appended after a space when a wheelchair icon already
                // exists; otherwise it stands alone.
                result = if (result == null) elevatorRealTimeSpannable else TextUtils.concat(result, " ", elevatorRealTimeSpannable)
            }
        }
        return result
    }

    @JvmStatic
    fun formatEndTitle(step: Step, showPMRIcons: Boolean, withoutLocality: Boolean = false): CharSequence? {
        val endTitle: CharSequence? = getArrivalInfos(step, withoutLocality)
        // Icons come from the destination stop and are only computed when showPMRIcons is true.
        val pmrInfos: CharSequence? = if (showPMRIcons) getAccessibilitiesIconsAsString(step.getToStop()) else null
        // Icons go on a new line below the title. Without icons, the title is returned as is,
        // which can be null.
        return if (!TextUtils.isEmpty(pmrInfos)) TextUtils.concat(endTitle, "\n", pmrInfos) else endTitle
    }

    @JvmStatic
    fun formatHeaderTitle(step: Step, showPMRIcons: Boolean, withoutLocality: Boolean = false): CharSequence? {
        var headerTitle: CharSequence? = getDepartureInfos(step, withoutLocality)
        // Mirrors formatEndTitle but takes icons from the step's origin stop.
        val pmrInfos: CharSequence? = if (showPMRIcons) getAccessibilitiesIconsAsString(step.getFrom()) else null
        return if (!TextUtils.isEmpty(pmrInfos)) TextUtils.concat(headerTitle, "\n", pmrInfos) else headerTitle
    }

    @JvmStatic
    fun hideTextViewIfEmpty(textView: TextView) {
        // GONE rather than INVISIBLE, so an empty view takes no layout space.
        textView.setVisibility(if (textView.text.length > 0) View.VISIBLE else View.GONE)
    }
}
