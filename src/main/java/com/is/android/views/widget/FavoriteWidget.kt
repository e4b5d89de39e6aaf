/*
 * Draws the favourite-departures widget from one page index kept in shared preferences and shared
 * by every instance of the widget. onUpdate and the previous, next and refresh broadcasts all
 * redraw every instance with that index. Each redraw is launched as a coroutine on the main thread
 * through FavoriteWidgetUpdateAppWidgetClosure, which receives the provider itself with the index.
 * The buttons' PendingIntents send those three actions back to this provider, so onReceive closes
 * the loop.
 */
package com.`is`.android.views.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.sharedextensions.getSharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home-screen widget of the favourite departures: one favourite at a time (previous and next
 * buttons page through them), its next four departures and the time of the last refresh.
 */
class FavoriteWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Missing preferences count as page 0.
        val index = context.getSharedPrefs()?.getInt(KEY_INDEX, 0) ?: 0
        appWidgetIds.forEach { updateAppWidget(context, appWidgetManager, it, index) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Called first, so the system's update broadcasts still reach onUpdate.
        super.onReceive(context, intent)
        val prefs = context.getSharedPrefs()
        val index = prefs?.getInt(KEY_INDEX, 0) ?: 0
        // Next adds one without checking the number of favourites, which this method does not
        // know. Previous stops at 0: from page 0 it stays on 0. Refresh keeps the page and only
        // redraws.
        val newIndex = when (intent.action) {
            ACTION_NEXT -> index + 1
            ACTION_PREVIOUS -> (index - 1).coerceAtLeast(0)
            ACTION_REFRESH -> index
            else -> return
        }
        // Saved before the redraw, so a later onUpdate shows the same page.
        prefs?.edit()?.putInt(KEY_INDEX, newIndex)?.apply()
        val manager = AppWidgetManager.getInstance(context)
        // Every instance is redrawn, because they all share the one index.
        manager.getAppWidgetIds(ComponentName(context, FavoriteWidget::class.java)).forEach {
            updateAppWidget(context, manager, it, newIndex)
        }
    }

    /** Rebuilds the widget for the favourite at [index] (the last one when past the end). */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, index: Int) =
        scope.launch { FavoriteWidgetUpdateAppWidgetClosure(context.applicationContext, appWidgetManager, appWidgetId, index, this@FavoriteWidget).invoke(this) }

    /** Opens the app on its schedules, to add favourites. */
    fun createOpenSchedulesIntent(context: Context): PendingIntent {
        // Falls back to an empty intent when the package has no launch activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Each action gets its own request code from its hash code, so the three buttons keep separate
     * PendingIntents.
     */
    private fun broadcast(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(context, action.hashCode(), Intent(context, FavoriteWidget::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /** The stop and line of the favourite shown, and the refresh button. */
    fun updateHeader(
        views: RemoteViews, index: Int, favorites: List<IFavoriteSchedule<*>>, current: IFavoriteSchedule<*>,
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {
        // A favourite is shown, so the empty view gives way to the departures.
        views.setViewVisibility(R.id.no_favorites_view, View.GONE)
        views.setViewVisibility(R.id.nextDepartures, View.VISIBLE)
        val line = current.line
        // Joins the line's short name and the destination, skipping a null one: "A" and "Centre"
        // give "A Centre", and a favourite without a line gives just "Centre".
        val title = listOfNotNull(line?.getsName(), current.destinationName).joinToString(" ")
        // The stop area's name is preferred, then the stop point's, then an empty text.
        views.setTextViewText(R.id.stop_name, current.stopArea?.name ?: current.stopPoint?.name ?: "")
        views.setContentDescription(R.id.line_info_layout, title)
        views.setTextViewText(R.id.title, context.getString(R.string.app_name) + " - " + title)
        views.setOnClickPendingIntent(R.id.refreshButton, broadcast(context, ACTION_REFRESH))
        views.setOnClickPendingIntent(R.id.nextDeparturesContainer, createOpenSchedulesIntent(context))
    }

    /** The page dots (up to five) and the previous / next buttons. */
    fun updatePager(
        views: RemoteViews, index: Int, context: Context, favorites: List<IFavoriteSchedule<*>>,
        appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {
        // Dots show only with two or more favourites, one per favourite up to five.
        PAGE_DOTS.forEachIndexed { dot, id ->
            views.setViewVisibility(id, if (dot < favorites.size && favorites.size > 1) View.VISIBLE else View.GONE)
            // The highlighted dot is capped at the last one: on page 7, dot 4 is fully opaque and
            // the others are dimmed to 96.
            views.setInt(id, "setImageAlpha", if (dot == index.coerceAtMost(PAGE_DOTS.size - 1)) 255 else 96)
        }
        // INVISIBLE keeps the buttons' space, so the layout does not shift. With 3 favourites on
        // page 2, only previous shows.
        views.setViewVisibility(R.id.previousButton, if (index > 0) View.VISIBLE else View.INVISIBLE)
        views.setViewVisibility(R.id.nextButton, if (index < favorites.size - 1) View.VISIBLE else View.INVISIBLE)
        views.setOnClickPendingIntent(R.id.previousButton, broadcast(context, ACTION_PREVIOUS))
        views.setOnClickPendingIntent(R.id.nextButton, broadcast(context, ACTION_NEXT))
    }

    /** The next four departures of [schedule], or the no-schedule text. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateNextDepartures(schedule: IFavoriteSchedule<*>, views: RemoteViews, context: Context) {
        val repository = FavoriteWidgetUpdateNextDeparturesRepoClosure().favRepo
        // Any failure of the fetch, run on the IO dispatcher, gives null, which is shown as no
        // departures.
        val response = runCatching {
            withContext(Dispatchers.IO) { FavoriteWidgetUpdateNextDeparturesNextDepartureClosure(repository, schedule as IFavoriteSchedule<Any>).invoke(this) }
        }.getOrNull()
        // Collects every time: the times of each line's directions, the line's own times and the
        // direct times of each stop area. They are sorted by wait and cut to the four rows.
        val departures = response?.stopAreas.orEmpty().flatMap { area ->
            area.lines.orEmpty().flatMap { line -> line.directions.orEmpty().flatMap { it.times.orEmpty() } + line.times.orEmpty() } +
                area.directs.orEmpty().mapNotNull { it.time }
        }.sortedBy { it.departurewait }.take(ROWS.size)
        views.setViewVisibility(R.id.noSchedules, if (departures.isEmpty()) View.VISIBLE else View.GONE)
        ROWS.forEachIndexed { row, ids ->
            val departure = departures.getOrNull(row)
            views.setViewVisibility(ids.layout, if (departure == null) View.GONE else View.VISIBLE)
            // Rows without a departure stay hidden.
            if (departure == null) return@forEachIndexed
            views.setTextViewText(ids.destination, departure.destinationdisplay)
            views.setTextViewText(ids.journeyName, departure.vehiclejourneyname)
            // The wait is in seconds and the division drops the rest: 150 s shows 2 minutes, while
            // 3700 s gives 61 and shows the departure hour instead.
            val minutes = departure.departurewait / 60
            views.setTextViewText(ids.time, if (minutes < 60) context.getString(R.string.widget_favorite_minutes, minutes) else departure.departureHour)
            val realtime = RealTimeStatus.tryFrom(departure.realtime) == RealTimeStatus.REALTIME
            views.setViewVisibility(ids.realtimeIcon, if (realtime) View.VISIBLE else View.GONE)
        }
    }

    /**
     * View ids of one departure row.
     */
    private class Row(val layout: Int, val destination: Int, val time: Int, val journeyName: Int, val realtimeIcon: Int)

    companion object {
        const val ACTION_NEXT = "com.is.android.widget.FAVORITE_NEXT"
        const val ACTION_PREVIOUS = "com.is.android.widget.FAVORITE_PREVIOUS"
        const val ACTION_REFRESH = "com.is.android.widget.FAVORITE_REFRESH"
        private const val KEY_INDEX = "WIDGET_INDEX"
        /**
         * Lives in the companion object because a new provider object can serve each broadcast.
         * SupervisorJob keeps one failed update from cancelling the others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        private val PAGE_DOTS = listOf(R.id.page_dot_0, R.id.page_dot_1, R.id.page_dot_2, R.id.page_dot_3, R.id.page_dot_4)
        private val ROWS = listOf(
            Row(R.id.realtime_layout_1, R.id.destination_text_1, R.id.time_text_1, R.id.vehicle_journey_name_text_1, R.id.real_time_icon_1),
            Row(R.id.realtime_layout_2, R.id.destination_text_2, R.id.time_text_2, R.id.vehicle_journey_name_text_2, R.id.real_time_icon_2),
            Row(R.id.realtime_layout_3, R.id.destination_text_3, R.id.time_text_3, R.id.vehicle_journey_name_text_3, R.id.real_time_icon_3),
            Row(R.id.realtime_layout_4, R.id.destination_text_4, R.id.time_text_4, R.id.vehicle_journey_name_text_4, R.id.real_time_icon_4)
        )
    }
}
